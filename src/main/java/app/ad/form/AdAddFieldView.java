/*
 * Builds one input widget for an ad form field and keeps the field's AdField value in step with
 * what the user does. The constructor picks a builder from the field's type code and adds the
 * result to the container. From then on, text watchers, click handlers and spinner listeners write
 * edits into the AdField. pushInputToField copies the current text in before getFieldAfterSync or
 * getValidatedValue read it. The view fields are set only by the builder that inflates them, so
 * applyChoice, fetchChoicesFor and showValidationError assume the matching layout exists. Type 8
 * fields can reload their choices: fetchChoicesFor sends a FieldOptionsRequest with this object as
 * the callback, and onCallObtained stores the result and posts restoreSelectedValue.
 */
package app.ad.form;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import com.google.android.flexbox.FlexboxLayout;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.AdFieldUnit;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import util2.Logger;
import util2.StringUtils;

import resources.ResourceStrings;

import fieldoptions.FieldOptionsRequest;
import fieldoptions.FieldOptionsResponse;
import fieldoptions.FieldOptionsService;

import errors.ServiceError;

/**
 * Acts as its own network callback, so a choices request started by fetchChoicesFor reports back
 * to onCallObtained or onError on this instance.
 */
public class AdAddFieldView implements ResponseCallback {
    /**
     * Holds the value being edited. Every builder and handler reads and writes this object, and
     * getFieldAfterSync hands the same instance back.
     */
    private final AdField field;
    private final LayoutInflater inflater;
    /**
     * The builders inflate against this parent without attaching to it, so the constructor alone
     * decides where the built view goes.
     */
    private final ViewGroup container;
    private final Context context;

    ///Views to manage
    private TextView selectedValueView;
    /**
     * Holds whichever edit text was built last. For type 8 it is the custom "other" input from
     * createOtherEditText.
     */
    private EditText inputField;
    private TextView titleView;
    private ImageButton clearButton;
    /**
     * Decides whether clearButton clears the current choice or opens the options screen.
     */
    private boolean hasSelection;
    /**
     * Used only for type 8. pushInputToField reads its visibility to decide whether to keep or
     * drop the custom value.
     */
    private View customValueGroup;
    /**
     * Raw list of the chip TextViews from buildCloudChoices; selectChipValue casts each entry back
     * to TextView.
     */
    private List choiceViews;
    private LinearLayout checkboxContainer;

    /**
     * Returns an empty string rather than null when there is no field.
     */
    public String getFieldName() {
        if (field != null) {
            return field.getName();
        } else {
            return "";
        }

    }

    /**
     * Pushes pending text into the field first, so the returned AdField includes typing that no
     * watcher has stored yet.
     */
    public AdField getFieldAfterSync() {
        pushInputToField();
        return field;
    }

    /**
     * Applies a choice picked elsewhere. For type 4 it rebuilds the checkbox rows from
     * originalField's selected choices instead, and c is not used. Types 3 and 8 need
     * selectedValueView and clearButton, which only the card dropdown layout provides.
     */
    public void applyChoice(AdFieldChoice c, AdField originalField) {
        switch (field.getType()) {
            case 3:
                field.setValue(c.getValue());
                selectedValueView.setText(c.getLabel());
                selectedValueView.setVisibility(View.VISIBLE);
                selectedValueView.setError(null);
                // The close icon marks the button as a clear button, and hasSelection makes
                // onClearOrOpenDropdown act on that.
                clearButton.setImageResource(R.drawable.ic_close);
                hasSelection = true;
                // Validity is reported only for required fields. The value listener receives the
                // choice value, not its label.
                if (field.isRequired() && validityListener != null) validityListener.onValidityChanged(true);
                if (valueListener != null) valueListener.onValueChanged(c.getValue());
                break;
            case 4:
                // The same limit of eight as the "see more" threshold in createCheckboxSectionv3.
                int maxCount = 8;
                checkboxContainer.removeAllViews();
                // Copies the selection into this field before rebuilding, so the rows drawn below
                // and the field's selected choices agree.
                field.setSelectedChoicesValues(originalField.getSelectedChoices());

                List<AdFieldChoice> allChoices = field.getChoices();
                // With no selection, the first choices are shown unchecked: 12 choices give 8
                // rows, 5 choices give 5 rows.
                if (originalField.getSelectedChoices() == null || originalField.getSelectedChoices().isEmpty()) {
                    int count = maxCount > allChoices.size() ? allChoices.size() : maxCount;
                    for (int i = 0; i < count; i++) {
                        AdFieldChoice adFieldChoice = allChoices.get(i);
                        View item = inflater.inflate(R.layout.layout_add_description_field_checkbox_item, null);
                        RelativeLayout rl = item.findViewById(R.id.checkbox_layout);
                        AppCompatCheckBox cbCheckboxItem = item.findViewById(R.id.cb_checkbox_item);
                        TextView checkboxItem = item.findViewById(R.id.tv_checkbox_item);

                        // Each row's tap toggles its own checkbox and the field's selection for
                        // that choice value.
                        rl.setOnClickListener(v -> toggleSearchChoiceFromList(cbCheckboxItem, adFieldChoice, v));

                        checkboxItem.setText(adFieldChoice.getLabel());
                        checkboxContainer.addView(item);
                    }
                } else {
                    // With a selection, only the selected choices get a row, each one checked, and
                    // the unselected ones are left out. These rows use the search item layout and
                    // toggleSearchChoice.
                    for (AdFieldChoice c2 : allChoices) {
                        if (originalField.getSelectedChoices().contains(c2.getValue())) {
                            View item = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);
                            RelativeLayout rl = item.findViewById(R.id.checkbox_layout);
                            AppCompatCheckBox cbCheckboxItem = item.findViewById(R.id.cb_checkbox_item);
                            TextView checkboxItem = item.findViewById(R.id.tv_checkbox_item);
                            rl.setOnClickListener(v -> toggleSearchChoice(cbCheckboxItem, c2, v));
                            checkboxItem.setText(c2.getLabel());
                            cbCheckboxItem.setChecked(true);
                            checkboxContainer.addView(item);
                        }
                    }
                }
                break;
            case 8:
                field.setValue(c.getValue());
                selectedValueView.setText(c.getLabel());
                selectedValueView.setVisibility(View.VISIBLE);
                selectedValueView.setError(null);
                clearButton.setImageResource(R.drawable.ic_close);
                hasSelection = true;
                if (field.isRequired() && validityListener != null) validityListener.onValidityChanged(true);
                if (valueListener != null) valueListener.onValueChanged(c.getValue());

                // This check always holds here, since this is the type 8 case.
                if (field.getType() == 8){
                    // The custom input is made visible before pushInputToField runs. That order
                    // matters: pushInputToField keeps the typed custom value only while the group
                    // is visible.
                    if ("other".equals(c.getValue())) {
                        customValueGroup.setVisibility(View.VISIBLE);
                        pushInputToField();
                        validityListener.onValidityChanged(true);
                    }else{
                        // Once the group is hidden, the next pushInputToField sets the custom
                        // value to null.
                        customValueGroup.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Takes the context and inflater from the container, builds the view for the field's type, and
     * attaches it. A type not listed below builds nothing, and nothing is added.
     */
    public AdAddFieldView(ViewGroup container, AdField field) {
        this.container = container;
        this.field = field;
        this.inflater = LayoutInflater.from(container.getContext());
        this.context = container.getContext();
        View view = null;
        // Field types: 0 numeric, 1 text, 2 text area, 3 dropdown, 4 checkboxes, 5 e-mail, 6 URL, 7 phone, 8 dropdown with custom "other" value
        switch (field.getType()) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
                // Units take priority: a text or number field with units always gets the unit
                // layout, whatever its name.
                if (field.hasUnits()) {
                    view = createUnitEditText(inflater);
                } else {
                    // These four names get the bare edit text, with the label as its hint, instead
                    // of the labelled card.
                    if ("f_title".equals(field.getName()) || "f_price".equals(field.getName()) || "f_descr".equals(field.getName()) || "f_rent".equals(field.getName())) {
                        view = createPlainEditText(inflater);
                    } else {
                        view = createOtherEditText(inflater);
                    }
                }
                break;
            case 3:
                view = createDropdownView(inflater);
                break;
            case 4:
                view = createCheckboxSectionv3(inflater);
                break;
            case 8:
                view = createCustomValueLayout(inflater);
                break;
        }
        if (view != null) {
            // In the price section, price and rent are inserted at index 0, so they come before
            // views added earlier.
            if (("f_price".equals(field.getName()) || "f_rent".equals(field.getName())) && container.getId() == R.id.ad_add_description_section_price) {
                container.addView(view, 0);
            } else {
                container.addView(view);
            }

        }
    }

    /**
     * Puts the message on the first view that exists, in the order inputField, selectedValueView,
     * titleView, unitSpinner. A type 8 field has both inputField and selectedValueView, so its
     * error goes to the input.
     */
    public void showValidationError(String message) {
        if (inputField != null) {
            inputField.setError(message);
            inputField.requestFocus();
        } else if (selectedValueView != null) {
            // Made visible first, because the card hides this view while nothing is selected and
            // an error on a hidden view cannot be seen.
            selectedValueView.setVisibility(View.VISIBLE);
            selectedValueView.setError(message);
            selectedValueView.requestFocus();
        } else if (titleView != null) {
            titleView.setError(message);
            titleView.requestFocus();
        } else if (unitSpinner != null) {
            // Assumes the spinner's selected row is a TextView, as the spinner_item layout used in
            // buildUnitSpinner provides.
            TextView errorText = (TextView) unitSpinner.getSelectedView();
            errorText.setError(message);
            errorText.requestFocus();
        }
    }

    /**
     * A null query, or one equal to the last one, sends no request. lastQuery is recorded before
     * the request and cleared if the request fails, so a failed query can be sent again. This needs
     * customValueGroup and inputField, which only the type 8 layout sets. Unless isPrice, it also
     * needs selectedValueView and clearButton from the card dropdown.
     */
    public void fetchChoicesFor(boolean isPrice, String query) {
        if (query == null || query.equals(lastQuery)) {
            return;
        }
        lastQuery = query;
        if (!isPrice) {
            // Drops the old choices and selection before asking for new ones, so a value from the
            // previous query does not carry over. With isPrice set, the current selection is kept.
            field.resetChoices();
            selectedValueView.setText("");
            selectedValueView.setVisibility(View.GONE);
            field.setValue(null);
            clearButton.setImageResource(R.drawable.ic_clean);
            hasSelection = false;
        }
        // Hiding the custom group here means a later pushInputToField clears the custom value,
        // unless restoreSelectedValue shows the group again.
        customValueGroup.setVisibility(View.GONE);
        inputField.setText("");
        // A new service is made for each request, and its result comes back to this object's
        // onCallObtained or onError.
        NetworkService service = new NetworkService(new FieldOptionsService());
        service.execute(new FieldOptionsRequest(field.getName(), query), this);
    }

    @Override
    public void onCallObtained(String method, ApiResponse response) {
        // A response for another method or of another type is ignored. One that is not ok is
        // dropped too, and lastQuery keeps its value.
        if ("SERVICE_GET_AD_FIELDOPTION".equals(method) && field != null && response.isOk() && response instanceof FieldOptionsResponse) {
            ArrayList<AdFieldChoice> choices = ((FieldOptionsResponse) response).getChoices();
            field.setChoices(choices);
            // Posting on choicesGroup runs restoreSelectedValue from the view's message queue
            // after the new choices are stored, since it updates views.
            choicesGroup.post(() -> restoreSelectedValue());
        }
    }

    /**
     * On failure the previous choices stay in place and lastQuery is cleared, so the same query
     * can be sent again.
     */
    @Override
    public void onError(ServiceError serviceError) {
        lastQuery = null;
    }

    /**
     * Receives true when the field's checkItem gives no message, and false when it returns one.
     */
    public interface ValidityListener {
        void onValidityChanged(boolean isValid);
    }

    /**
     * Receives the chosen value, or an empty string when the card dropdown is cleared.
     */
    public interface ValueListener {
        void onValueChanged(String value);
    }

    /**
     * The last query sent by fetchChoicesFor, used to skip sending the same query twice in a row.
     */
    private String lastQuery;
    /**
     * Set by the owner of this view. Until then, the text and checkbox handlers report no validity
     * changes.
     */
    private ValidityListener validityListener;
    private ValueListener valueListener;

    public void setValidityListener(ValidityListener listener) {
        this.validityListener = listener;
    }

    public void setValueListener(ValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * Clears an error that showValidationError put on the checkbox section title.
     */
    private void clearTitleError(View v) {
        titleView.setError(null);
    }

    private void focusInputOnTitleClick(View v) {
        inputField.requestFocus();
    }

    private void focusInputOnCardClick(View v) {
        inputField.requestFocus();
    }

    /**
     * Opens the dropdown options screen for this field. The context must be an Activity, because
     * it is cast to one.
     */
    private void openOptionsActivity(View v) {
        LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, false, null, field, null, false);
    }

    /**
     * Builds the inline spinner used for six or fewer choices and stores it in unitSpinner for
     * showValidationError. A selection is mapped back to its choice by comparing displayed text.
     */
    private void buildUnitSpinner(ViewGroup choicesRoot2) {
        TextView tvTitleChoiceCurrency = choicesRoot2.findViewById(R.id.tv_label);
        tvTitleChoiceCurrency.setText(field.getLabel());
        final ArrayList<AdFieldChoice> choices = field.getChoices();
        ArrayList<String> spinnerArray = new ArrayList<>();


        for (AdFieldChoice choice : choices) {
            // fromHtml turns each label into plain text, and the same conversion is used when
            // matching, so the stored and compared strings agree.
            spinnerArray.add(GenericUtils.fromHtml(choice.getLabel()).toString());
        }
        // The placeholder is inserted after the loop, which shifts every label down by one:
        // choices A and B give "-", "A", "B".
        spinnerArray.add(0, "-");

        final ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unitSpinner = choicesRoot2.findViewById(R.id.sp_units);
        unitSpinner.setAdapter(adapter);
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking "-" matches no choice, so the field's value stays as it was. If two
                // choices share a label, the loop does not stop early and the later one wins.
                String name = adapter.getItem(position);
                ((TextView) unitSpinner.getSelectedView()).setError(null);
                for (AdFieldChoice choice : choices) {
                    if (GenericUtils.fromHtml(choice.getLabel()).toString().equals(name)) {
                        field.setValue(choice.getValue());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Restores an existing value by finding its label's position in the adapter, which already
        // includes the placeholder offset.
        if (field.getValue() != null) {
            for (AdFieldChoice choice : choices) {
                if (field.getValue().equals(choice.getValue())) {
                    int spinnerPostion = adapter.getPosition(GenericUtils.fromHtml(choice.getLabel()).toString());
                    unitSpinner.setSelection(spinnerPostion);
                }
            }
        }
    }

    /**
     * Builds the chip row used for f_currency. The stored value may be a comma list, and each chip
     * whose value appears in it is clicked in choice order.
     */
    private void buildCloudChoices(ViewGroup choicesRoot2) {

        FlexboxLayout flexboxLayout = choicesRoot2.findViewById(R.id.filter_category_flexbox_layout);
        // Null when the field has no value, so no chip is pre-selected from the list.
        List<String> imputedParams = null;
        if (field.getValue() != null) {
            imputedParams = new ArrayList<>(Arrays.asList(field.getValue().split(",")));
        }
        choiceViews = new ArrayList<>();
        for (AdFieldChoice c : field.getChoices()) {
            // Choices with an empty value get no chip.
            if (!c.getValue().isEmpty()) {
                CardView view = (CardView) inflater.inflate(R.layout.item_currency_cloud, flexboxLayout, false);
                TextView txtView = view.findViewById(R.id.tv_cloud);
                txtView.setText(GenericUtils.fromHtml(c.getLabel()).toString().trim());
                txtView.setTag(c.getValue());
                // The tag holds the choice value, and selectChipValue compares against it.
                txtView.setOnClickListener(v -> selectChipValue(c, v));

                flexboxLayout.addView(view);
                // Each chip is added to choiceViews before it can be clicked below, so
                // selectChipValue also highlights the chip being clicked.
                choiceViews.add(txtView);
                // callOnClick goes through the same path as a tap. Because only one chip stays
                // selected, with a value of "a,b" the matching chip that comes later in choice
                // order ends up selected.
                if (field.getValue() != null && imputedParams != null && imputedParams.contains(c.getValue())) {
                    txtView.callOnClick();
                }


            }
        }

        // With no value, the last chip is selected by default, and its value is written into the
        // field.
        if (field.getValue() == null && !choiceViews.isEmpty()) {
            TextView lastTextView = (TextView) choiceViews.get(choiceViews.size() - 1);
            lastTextView.callOnClick();

        }
    }

    /**
     * Gives single selection: the chip whose tag equals c's value is highlighted and stored, and
     * every other chip is cleared.
     */
    private void selectChipValue(AdFieldChoice c, View v2) {
        for (TextView tv : (List<TextView>) choiceViews) {
            if (((String) tv.getTag()).equals(c.getValue())) {
                tv.setSelected(true);
                tv.setTextColor(ContextCompat.getColor(context, R.color.primary));
                field.setValue(c.getValue());
            } else {
                tv.setSelected(false);
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_base_54));
            }
        }
    }

    /**
     * Builds the checkbox section for type 4: a title, a "see more" button when there are more
     * than eight choices, and up to eight inline rows. Rows are chosen from the current selection
     * when one exists.
     */
    private ViewGroup createCheckboxSectionv3(LayoutInflater inflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_extras, container, false);
        root.setFocusable(true);
        titleView  = root.findViewById(R.id.ad_add_description_section_title);
        if (field.isRequired()) {
            // Required fields get a trailing asterisk in the primary color
            SpannableString requiredLabel = new SpannableString(field.getLabel() + " *");
            // The span covers only the final character: "Color" becomes "Color *", seven
            // characters long, and the span runs from 6 to 7.
            requiredLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)),
                    requiredLabel.length() - 1, requiredLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(requiredLabel, TextView.BufferType.SPANNABLE);
        } else {
            titleView.setText(field.getLabel());
        }

        // Tapping the title clears the error set by showValidationError.
        titleView.setOnClickListener(this::clearTitleError);

        Button seeMoreButton = root.findViewById(R.id.ad_add_description_see_more_btn);
        if (field.getChoices().size() > 8) {
            seeMoreButton.setVisibility(View.VISIBLE);
            seeMoreButton.setText(ResourceStrings.get(R.string.TR_VER_MAS));
            // The full list opens in the checkbox activity, with the current selection passed
            // along.
            seeMoreButton.setOnClickListener(v -> launchSeeMoreChoices(v));
        }

        checkboxContainer = root.findViewById(R.id.ad_add_description_section_container);

        if (field.getChoices() != null) {
            ArrayList<AdFieldChoice> allChoices = field.getChoices();
            ArrayList<String> selectedChoices = field.getSelectedChoices();
            if(selectedChoices != null){
                for (AdFieldChoice adFieldChoice : allChoices) {
                    // A row is drawn if its choice is selected or if there are eight or fewer
                    // choices. For example, 12 choices with 2 selected give 2 checked rows, and 5
                    // choices with 1 selected give 5 rows with one checked.
                    if ((selectedChoices.contains(adFieldChoice.getValue())) || (allChoices.size() <= 8)) {
                        View item = inflater.inflate(R.layout.layout_add_description_field_checkbox_item, null);
                        RelativeLayout rl = item.findViewById(R.id.checkbox_layout);
                        AppCompatCheckBox cbCheckboxItem = item.findViewById(R.id.cb_checkbox_item);
                        TextView checkboxItem = item.findViewById(R.id.tv_checkbox_item);
                        rl.setOnClickListener(v -> toggleChoiceBox(cbCheckboxItem, adFieldChoice, v));
                        checkboxItem.setText(adFieldChoice.getLabel());
                        if (selectedChoices.contains(adFieldChoice.getValue())) {
                            cbCheckboxItem.setChecked(true);
                        } else if (allChoices.size() <= 8) {
                            cbCheckboxItem.setChecked(false);
                        }
                        checkboxContainer.addView(item);
                    }
                }
            } else {
                // With no selection list, the first choices are shown unchecked, up to eight,
                // using the same limit as applyChoice.
                int max = 8;
                int count = max > allChoices.size() ? allChoices.size() : max;
                for (int i = 0; i < count; i++) {
                    AdFieldChoice adFieldChoice = allChoices.get(i);
                    View item = inflater.inflate(R.layout.layout_add_description_field_checkbox_item, null);
                    RelativeLayout rl = item.findViewById(R.id.checkbox_layout);
                    AppCompatCheckBox cbCheckboxItem = item.findViewById(R.id.cb_checkbox_item);
                    TextView checkboxItem = item.findViewById(R.id.tv_checkbox_item);
                    rl.setOnClickListener(v -> toggleChoiceBoxFromList(cbCheckboxItem, adFieldChoice, v));
                    checkboxItem.setText(adFieldChoice.getLabel());

                    checkboxContainer.addView(item);
                }
            }

        }

        return root;
    }

    private void launchSeeMoreChoices(View v) {
        Activity activityContext = (Activity) context;
        LaunchUtilsBase.launchDropdownCheckboxActivity(activityContext, field, field.getSelectedChoices());
    }

    /**
     * Flips the checkbox and the field's selection for this value separately, so the two stay
     * matched only while every tap reaches both. Validity is checked after the selection changes.
     */
    private void toggleChoiceBox(AppCompatCheckBox cbCheckboxItem, AdFieldChoice adFieldChoice, View v) {
        cbCheckboxItem.setChecked(!cbCheckboxItem.isChecked());
        field.manageChoice(adFieldChoice.getValue());
        if (field.isRequired() && validityListener != null) {
            validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * Takes the same steps as toggleChoiceBox, for rows built when there was no selection list.
     */
    private void toggleChoiceBoxFromList(AppCompatCheckBox cbCheckboxItem, AdFieldChoice adFieldChoice, View v) {
        cbCheckboxItem.setChecked(!cbCheckboxItem.isChecked());
        field.manageChoice(adFieldChoice.getValue());
        if (field.isRequired() && validityListener != null) {
            validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * Six or fewer choices are shown inline: chips for f_currency, a spinner for any other name.
     * Null or longer lists get a card that opens the options screen and has a clear button.
     */
    private ViewGroup createDropdownView(LayoutInflater inflater) {
        ViewGroup choicesRoot;
        if (field.getChoices() != null && field.getChoices().size() <= 6) {
            if (field.getName().equals("f_currency")) {
                choicesRoot = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_currency, container, false);
                buildCloudChoices(choicesRoot);
            } else {
                choicesRoot = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_spinner, container, false);
                buildUnitSpinner(choicesRoot);
            }
        } else {
            choicesRoot = (ViewGroup) inflater.inflate(R.layout.layout_item_drop_down, container, false);
            CardView cardViewLayout = choicesRoot.findViewById(R.id.card_view_layout);
            cardViewLayout.setOnClickListener(v -> openOptionsActivity(v));

            TextView removableTitle = choicesRoot.findViewById(R.id.tv_label);
            removableTitle.setText(field.getLabel());
            selectedValueView = choicesRoot.findViewById(R.id.tv_value_selected);
            clearButton = choicesRoot.findViewById(R.id.btn_retore_go);
            clearButton.setOnClickListener(v -> onClearOrOpenDropdown(v));
            // The card is marked as selected whenever a value exists, even if no choice matches
            // it. In that case the label text keeps its inflated content.
            if (field.getValue() != null && field.getChoices() != null) {
                for (AdFieldChoice c : field.getChoices()) {
                    if (field.getValue().equals(c.getValue())) {
                        selectedValueView.setText(GenericUtils.fromHtml(c.getLabel()).toString());
                    }
                }
                selectedValueView.setVisibility(View.VISIBLE);
                clearButton.setImageResource(R.drawable.ic_close);
                hasSelection = true;
            }
        }
        return choicesRoot;
    }

    /**
     * One button with two roles, chosen by hasSelection: clear the current choice, or open the
     * options screen when nothing is chosen.
     */
    private void onClearOrOpenDropdown(View v) {
        if (hasSelection) {
            selectedValueView.setText("");
            selectedValueView.setVisibility(View.GONE);
            clearButton.setImageResource(R.drawable.ic_clean);
            hasSelection = false;
            // The listener is told about the empty value before the field's value is set to null.
            if (valueListener != null) valueListener.onValueChanged("");
            field.setValue(null);
        } else {
            openOptionsActivity(v);
        }
    }

    /**
     * The dropdown part of a type 8 layout. onCallObtained posts on it, and restoreSelectedValue
     * shows it after a fetch.
     */
    private ViewGroup choicesGroup;

    /**
     * Stacks the dropdown above the custom "other" input in a vertical layout. This local
     * container hides the field of the same name only inside this method; the builders it calls
     * still inflate against the field.
     */
    private ViewGroup createCustomValueLayout(LayoutInflater inflater) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        choicesGroup = createDropdownView(inflater);
        // With no choices yet, the dropdown stays hidden until restoreSelectedValue shows it after
        // a fetch.
        if (!field.hasChoices()) {
            choicesGroup.setVisibility(View.GONE);
        }
        switch (field.getName()) {
        }
        // Built after the dropdown, so inputField ends up pointing at this custom input.
        customValueGroup = createOtherEditText(inflater);
        // Shown when a custom value already exists or the current value is "other".
        customValueGroup.setVisibility((!StringUtils.isEmpty(field.getCustomValue()) || "other".equals(field.getValue())) ? View.VISIBLE : View.GONE);

        container.addView(choicesGroup);
        container.addView(customValueGroup);

        return container;
    }

    private void focusInputOnLabelClick(View v) {
        inputField.requestFocus();
    }

    /**
     * Set only by buildUnitSpinner. createUnitEditText uses a local spinner of the same name, so
     * this field stays null for unit layouts.
     */
    private AppCompatSpinner unitSpinner;


    /**
     * Builds a text input with a unit spinner. For numeric fields the stored value is kept in base
     * units and shown divided by the selected unit's factor; pushInputToField multiplies it back.
     */
    private ViewGroup createUnitEditText(LayoutInflater inflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_edit_text_units, container, false);
        TextView removableTitle = root.findViewById(R.id.tv_label);
        String labelUnits = field.getLabel();
        // label ovverride
        if (labelUnits.equals("M\u00B2")) {
            labelUnits = "Superficie";
        }
        removableTitle.setText(labelUnits);
        inputField = root.findViewById(R.id.tv_value_selected);
        removableTitle.setOnClickListener(this::focusInputOnTitleClick);
        inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Text is written into the field as it is typed only when the field is required
                // and a listener is set. Otherwise pushInputToField stores it later.
                if (field.isRequired() && validityListener != null) {
                    field.setValue(s.toString());
                    validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });

        switch (field.getType()) {
            case 0:
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputField.setHint("0");
                break;
            case 1:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 6:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 2:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                inputField.setGravity(Gravity.TOP);
                inputField.setSingleLine(false);
                break;
            case 5:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }

        final ArrayList<AdFieldUnit> units = field.getUnits();
        ArrayList<String> unitNames = new ArrayList<>();

        for (AdFieldUnit unit : units) {
            unitNames.add(unit.getUnitName());
        }

        // Unit names are added in the same order as units, so an adapter position is also the
        // index of that unit.
        final ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.spinner_item_edit_text, unitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final AppCompatSpinner unitSpinner = root.findViewById(R.id.sp_units);
        unitSpinner.setAdapter(adapter);
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String name = adapter.getItem(position);
                // Only the unit's name is stored. pushInputToField looks the unit up again by this
                // name.
                field.setSelectedUnit(name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        if (field.getValue() != null) {
            // Conversion applies only to numeric fields with a saved unit. For example, a stored
            // 2000 with a factor of 1000 is shown as "2.0".
            if (field.getSelectedUnitName() != null && field.getType() == 0) {
                for (AdFieldUnit unit : units) {
                    if (field.getSelectedUnitName().equals(unit.getUnitName())) {
                        int spinnerPostion = adapter.getPosition(field.getSelectedUnitName());
                        unitSpinner.setSelection(spinnerPostion);
                        try {
                            double fieldVal = Double.parseDouble(field.getValue());
                            inputField.setText(String.valueOf(fieldVal / unit.getFactor().doubleValue()));
                        } catch (NumberFormatException e) {
                            inputField.setText(field.getValue());
                        }
                    }
                }
            } else {
                inputField.setText(field.getValue());
            }
        }


        return root;
    }

    /**
     * Builds the bare edit text used for f_title, f_price, f_descr and f_rent. Its initial text
     * comes from the custom value for dropdown hierarchy fields and from the value otherwise,
     * rendered through fromHtml.
     */
    private View createPlainEditText(LayoutInflater inflater) {
        inputField = (EditText) inflater.inflate(R.layout.layout_ad_add_description_edit_text, container, false);
        inputField.setHint(field.getLabel());

        if (field.isDropdownHierarchyType()) {
            inputField.setText(GenericUtils.fromHtml(StringUtils.nullToEmpty(field.getCustomValue())));
        } else {
            inputField.setText(GenericUtils.fromHtml(StringUtils.nullToEmpty(field.getValue())));
        }

            inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editableText) {
                // For numeric fields every edit is reformatted with the price format. The watcher
                // is removed around setText so that its own change does not call it again.
                if (editableText.length() > 0) {
                    if (field.getType() == 0) {
                        inputField.removeTextChangedListener(this);
                        NumberFormat formatPrice = StaticResources.getInstance().getPriceFormat("CLP");
                        double parsed;
                        try {
                            String d = editableText.toString();
                            // NumberFormat.parse reads a number from the start of the text, and
                            // text that cannot be parsed becomes 0, which is then shown formatted.
                            parsed = Objects.requireNonNull(formatPrice.parse(d)).doubleValue();
                        } catch (ParseException e) {
                            parsed = 0;
                        }
                        inputField.setText(formatPrice.format(parsed));
                        // Moves the cursor to the end, since replacing the text would otherwise
                        // move it.
                        inputField.setSelection(inputField.getText().length());
                        inputField.addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This runs for the typed text, before the reformat. The formatted text is written
                // while the watcher is detached, so the field keeps the unformatted text until
                // pushInputToField strips the separators.
                if (field.isRequired() && validityListener != null) {
                    field.setValue(s.toString());
                    validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });


        switch (field.getType()) {
            case 0:
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 6:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 2:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                inputField.setGravity(Gravity.TOP);
                inputField.setSingleLine(false);
                break;
            case 5:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
        return inputField;
    }

    /**
     * Builds the labelled card input. Tapping the card or its label focuses the input, and numeric
     * fields are reformatted after each edit.
     */
    private ViewGroup createOtherEditText(LayoutInflater inflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_edit_text_other, container, false);
        CardView cardViewLayout = root.findViewById(R.id.card_view_layout);
        cardViewLayout.setOnClickListener(this::focusInputOnCardClick);

        TextView removableTitle = root.findViewById(R.id.tv_label);

        removableTitle.setText(field.getLabel());
        removableTitle.setOnClickListener(this::focusInputOnLabelClick);
        inputField = root.findViewById(R.id.tv_value_selected);
        // for automibiles kilometros.
        if (field.getName().equals("f_mileage")) {
            inputField.setHint("0");
        }

        if (field.isDropdownHierarchyType()) {
            inputField.setText(StringUtils.nullToEmpty(field.getCustomValue()));
        } else {
            inputField.setText(field.getValue());
        }

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editableText) {

                if (editableText.length() > 0) {
                    if (field.getType() == 0) {
                        inputField.removeTextChangedListener(this);
                        // Commas are removed before parsing, so text that is already formatted,
                        // such as "1,234", is read back as 1234.
                        String amount = editableText.toString().replaceAll(",", "");
                        inputField.setText(StaticResources.getInstance().getPriceFormat("").format(Double.valueOf(amount)));
                        inputField.setSelection(inputField.getText().length());
                        inputField.addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // As in the other builders, typed text reaches the field here only for required
                // fields that have a listener.
                if (field.isRequired() && validityListener != null) {
                    field.setValue(s.toString());
                    validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });

        switch (field.getType()) {
            case 0:
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 6:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 2:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                inputField.setGravity(Gravity.TOP);
                inputField.setSingleLine(false);
                break;
            case 5:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            // Phone input is set only in this builder.
            case 7:
                inputField.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

        return root;
    }

    /**
     * Runs after new choices arrive. A value that matches a choice is shown as the selection, and
     * the custom input is hidden. Otherwise, if there is an "other" choice, the value becomes the
     * custom value and the field's value becomes "other". The dropdown is always made visible.
     */
    private void restoreSelectedValue() {
        if (field.hasValue() && field.findChoiceByVal(field.getValue()) != null) {
            // Shows the raw value rather than the choice's label.
            selectedValueView.setText(field.getValue());
            selectedValueView.setVisibility(View.VISIBLE);
            customValueGroup.setVisibility(View.GONE);
        } else if (field.hasValue() && field.findChoiceByVal("other") != null) {
            // A value that is not among the choices is kept as the custom value of "other"
            AdFieldChoice otherField = field.findChoiceByVal("other");
            String customValue = field.getValue();
            field.setCustomValue(customValue);
            inputField.setText(customValue);
            customValueGroup.setVisibility(View.VISIBLE);
            // Set after inputField.setText, so a text watcher that copies typed text into the
            // value is overwritten here. For example, value "X" with no match ends up as custom
            // value "X" and value "other".
            field.setValue(otherField.getValue());
            selectedValueView.setText(field.getValue());
        }
        choicesGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the same toggle-and-report steps as toggleChoiceBox, for rows built from an existing
     * selection in applyChoice.
     */
    private void toggleSearchChoice(AppCompatCheckBox cbCheckboxItem, AdFieldChoice searchCheck, View v) {
        cbCheckboxItem.setChecked(!cbCheckboxItem.isChecked());
        field.manageChoice(searchCheck.getValue());
        if (field.isRequired() && validityListener != null) {
            validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * Takes the same toggle-and-report steps, for rows that applyChoice builds when there is no
     * selection.
     */
    private void toggleSearchChoiceFromList(AppCompatCheckBox cbCheckboxItem, AdFieldChoice adFieldChoice, View v) {
        cbCheckboxItem.setChecked(!cbCheckboxItem.isChecked());
        field.manageChoice(adFieldChoice.getValue());
        if (field.isRequired() && validityListener != null) {
            validityListener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * Returns the message from checkItem after pushing the current text, or null when the field
     * passes.
     */
    public String getValidatedValue() {
        pushInputToField();
        String validationError = field.checkItem();
        return !StringUtils.isEmpty(validationError) ? validationError : null;
    }

    /**
     * Copies the widget's text into the field by type. Types 3 and 4 are skipped, because their
     * handlers already keep the field current. Type 8 stores only the custom value, since
     * applyChoice has already set the choice value.
     */
    private void pushInputToField() {
        switch (field.getType()) {
            case 0:
                // Dots and commas are stripped, so "1.234,5" becomes "12345". This cleaned text is
                // what gets stored whenever no unit conversion happens.
                String cleaned = inputField.getText().toString().replaceAll("[.,]", "");
                if (field.hasUnits() && field.getSelectedUnitName() != null) {
                    AdFieldUnit selectedUnit = null;
                    for (AdFieldUnit unit : field.getUnits()) {
                        if (field.getSelectedUnitName().equals(unit.getUnitName())) {
                            selectedUnit = unit;
                            break;
                        }
                    }
                    if (selectedUnit != null) {
                        try {
                            // The conversion parses the raw text, not the cleaned text. For
                            // example, "2.5" with a factor of 1000 is stored as "2500.0", while
                            // text with grouping commas fails to parse and falls back to the
                            // cleaned digits without conversion.
                            double numericValue = Double.parseDouble(inputField.getText().toString());
                            double converted = numericValue * selectedUnit.getFactor().doubleValue();
                            field.setValue(String.valueOf(converted));
                        } catch (NumberFormatException e) {
                            Logger.error("Error converting to double value of field " + field.getName() + " Value:" + cleaned);
                            field.setValue(cleaned);
                        }
                    } else {
                        field.setValue(cleaned);
                    }
                } else {
                    field.setValue(cleaned);
                }
                break;
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
                field.setValue(inputField.getText().toString());
                break;
            case 8:
                // The custom text is kept only while the custom input is visible; when it is
                // hidden, the custom value is cleared.
                if (customValueGroup.getVisibility() == View.VISIBLE) {
                    if (inputField != null) {
                        field.setCustomValue(inputField.getText().toString());
                    }
                } else {
                    field.setCustomValue(null);
                }
                break;
        }
    }
}
