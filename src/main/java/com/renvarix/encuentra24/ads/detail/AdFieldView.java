/*
 * Builds the Android input widget for one ad field and keeps the field model in step with what the
 * user enters. The constructor picks a layout from the field's numeric type and adds it to the
 * parent: a chip or dropdown picker, a checkbox list, a plain or unit text input, e-mail, phone, a
 * contact combo or a password box. Each builder stores the inputs it creates in shared fields that
 * later methods read. Text watchers, taps and applySelection write into the AdField and report to
 * the optional RequiredListener and ValueListener. commitInput copies pending text into the field
 * and converts unit values, and service callbacks are posted back to the views through View.post.
 */
package com.renvarix.encuentra24.ads.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import api.ApiResponse;
import api.ResponseCallback;
import errors.ServiceError;
import fieldoptions.FieldOptionsResponse;
import app.userregister.RegisterCheckResponse;
import app.bridge.AppPreferences;
import resources.ResourceStrings;
import util2.Logger;
import util2.StringUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.AdFieldUnit;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResponseCallback so an instance can receive service results. onCallObtained handles
 * only the field-options and register-check services and ignores every other service name.
 */
public class AdFieldView implements ResponseCallback {

    /**
     * Receives whether the field now counts as filled. Most callers pass whether checkItem
     * returned no message, but the password watcher passes whether any text was typed.
     */
    public interface RequiredListener {
        void onRequiredChanged(boolean hasValue);
    }

    /**
     * Receives the chosen dropdown value, or an empty string when onDropdownToggle clears the
     * selection.
     */
    public interface ValueListener {
        void onValueChanged(String value);
    }

    private final ViewGroup parent;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The single model that every builder reads from and every handler writes to; getField hands
     * it out after committing pending input.
     */
    private final AdField field;


    /**
     * Set by buildTextInput, buildOtherView and buildUnitView, and through them by the e-mail and
     * contact views; it stays null for picker, checkbox, phone and password layouts. showError and
     * commitInput use whether it is null to choose which view to work with.
     */
    private EditText valueInput;
    /**
     * Holds the checkbox rows; applySelection empties it and rebuilds it for type 4 fields.
     */
    private LinearLayout choicesContainer;
    /**
     * Trailing button of the list-style dropdown. Its image switches to the drop-down arrow when
     * the selection is cleared, and onDropdownToggle reads hasSelection to decide whether a tap
     * clears or opens.
     */
    private ImageButton clearButton;
    /**
     * Shows the chosen value, or in the chip layout the field label. showError puts picker errors
     * here.
     */
    private TextView selectedText;
    /**
     * Phone prefix and number inputs; commitInput joins them with a single space into the stored
     * value.
     */
    private EditText codeInput;
    private EditText phoneInput;
    /**
     * Only the list-style dropdown sets this label; the "lastjob" field changes its text on select
     * and restores it on clear.
     */
    private TextView labelText;

    // Password
    private EditText passwordInput;
    private TextView passwordStatus;
    private ProgressBar passwordProgress;
    /**
     * Filled from a successful register check with the e-mail, or the mobile number when no e-mail
     * is present; cleared on failure.
     */
    private String registerMessage;
    /**
     * Copied from isRegistered on a successful register check and reset to false on failure.
     */
    private boolean registerFlag;
    /**
     * Root of the password layout; it starts hidden, and register-check results are posted through
     * it.
     */
    private ViewGroup passwordGroup;
    private RequiredListener requiredListener;
    private ValueListener valueListener;
    /**
     * True while the list-style dropdown shows a value; onDropdownToggle uses it to decide between
     * clearing and opening the options screen.
     */
    private boolean hasSelection;
    /**
     * For type 8 fields, the free-text or phone input below the dropdown. It is shown when the
     * value is "other" or a custom value exists, and commitInput only keeps a custom value while
     * it is visible.
     */
    private View customContainer;
    /**
     * Only buildContactView sets this. The field-options callback posts through it, and
     * refreshChoiceState makes it visible.
     */
    private ViewGroup dropdownContainer;
    private final ArrayList items = new ArrayList<>();
    private final Handler handler = new Handler();

    /**
     * Chooses a builder from field.getType() and adds its result to the parent. The parent's
     * context is kept for inflating views and is later cast to Activity to open option screens.
     * For example, a type 1 field named "f_title" without units gets a bare EditText, while a type
     * 1 field named "f_city" gets the labelled card from buildOtherView. Type values outside 0 to
     * 9 add no view.
     */
    public AdFieldView(ViewGroup parent, AdField field) {
        this.parent = parent;
        this.field = field;
        inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        View view = null;
        switch (field.getType()) {
            case 3:
                view = buildDropdownView(inflater);
                parent.addView(view);
                break;
            case 0:
            case 1:
            case 2:
            case 6:
                // Units take precedence: any type 0, 1, 2 or 6 field with units gets the unit
                // layout, whatever its name.
                if (field.hasUnits()) {
                    view = buildUnitView(inflater);
                }else {
                    // These three names get a bare input that uses the label as its hint; all
                    // other names get a card with a separate label.
                    if ("f_title".equals(field.getName()) || "f_price".equals(field.getName()) || "f_descr".equals(field.getName())) {
                        view = this.buildTextInput(inflater);
                    } else {
                        view = buildOtherView(inflater);
                    }
                }
                parent.addView(view);
                break;
            case 4:
                view = buildChoiceGroup(inflater);
                parent.addView(view);
                break;
            case 5:
                view = buildEmailView(inflater);
                parent.addView(view);
                break;
            case 7:
                view = buildPhoneView(inflater);
                parent.addView(view);
                break;
            case 8:
                view = buildContactView(inflater);
                parent.addView(view);
                break;
            case 9:
                view = buildPasswordView(inflater);
                parent.addView(view);
                break;
        }

    }

    // Returns the field's validation message, or null when the field is valid.
    private String getValidValue() {
        // Commits first, so the check runs against the text currently on screen rather than the
        // last value written by a watcher.
        commitInput();
        String problem = field.checkItem();
        // An empty message counts as valid and becomes null.
        return !StringUtils.isEmpty(problem) ? problem  : null;
    }

    /**
     * Returns an empty string when no field is set.
     */
    public String getFieldName() {
        if (field != null) {
            return field.getName();
        }
        return "";
    }

    /**
     * Commits pending input before returning, so callers see the typed text, with unit fields
     * converted to base units.
     */
    public AdField getField() {
        commitInput();
        return field;
    }


    /**
     * Applies a result chosen elsewhere. Types 3 and 8 use the single choice and ignore field1;
     * type 4 copies field1's selected choices and ignores choice. This relies on selectedText,
     * clearButton and labelText, which only the list-style dropdown layout creates.
     */
    public void applySelection(AdFieldChoice choice, AdField field1) {
        switch (field.getType()) {
            // Type 3 has no statements of its own, so it runs the type 8 handling below.
            case 3:

            case 8:
                field.setValue(choice.getValue());
                selectedText.setText(choice.getLabel());
                selectedText.setVisibility(View.VISIBLE);
                selectedText.setError(null);
                // While a value is selected, "lastjob" shows a fixed translated label;
                // onDropdownToggle puts the field label back when cleared.
                if ( field.getName().equals("lastjob")) {
                    labelText.setText(ResourceStrings.getString(R.string.TR_TRABAJO_EN));
                }
                clearButton.setImageResource(2131231409);
                hasSelection = true;
                if (field.isRequired() && requiredListener != null) {
                    requiredListener.onRequiredChanged(true);
                }
                if (valueListener != null) {valueListener.onValueChanged(choice.getValue());
                }
                // For contact fields, choosing "other" reveals the custom input, commits whatever
                // it holds and reports the field as filled even before text is typed. Any other
                // choice hides the custom input again.
                if (field.getType() == 8) {
                    if ("other".equals(choice.getValue())) {
                        customContainer.setVisibility(View.VISIBLE);
                        commitInput();
                        if (requiredListener != null) {
                            requiredListener.onRequiredChanged(true);
                        }
                    } else {
                        customContainer.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                // After an external selection, only the selected choices are listed, all of them
                // checked. For example, if 3 of 20 choices are picked, 3 rows remain.
                choicesContainer.removeAllViews();
                // The selection comes from field1, not from this view's own state.
                field.setSelectedChoicesValues(field1.getSelectedChoices());
                for (final AdFieldChoice choice1 : field.getChoices()) {
                     if (field1.getSelectedChoices().contains(choice1.getValue())) {
                        View row = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);

                        final RelativeLayout checkboxLayout = row.findViewById(R.id.checkbox_layout);
                        final AppCompatCheckBox cb_checkbox_item = row.findViewById(R.id.cb_checkbox_item);
                        final TextView tv_checkbox_item = row.findViewById(R.id.tv_checkbox_item);
                        checkboxLayout.setOnClickListener(v -> {
                            toggleChoiceRow(cb_checkbox_item, choice1, v);
                        });

                            tv_checkbox_item.setText(choice1.getLabel());
                            cb_checkbox_item.setChecked(true);
                        choicesContainer.addView(row);
                    }
                }
            break;
        }
    }

    /**
     * Flips the checkbox, passes the choice value to the field's manageChoice, then reports
     * validity from checkItem, but only for required fields with a listener attached.
     */
    private void toggleChoiceRow(AppCompatCheckBox cb_checkbox_item, AdFieldChoice choice1, View v) {
        cb_checkbox_item.setChecked(!cb_checkbox_item.isChecked());
        field.manageChoice(choice1.getValue());
        if (field.isRequired() && requiredListener != null) {
            requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * A text input takes precedence; pickers show the error on selectedText, which is made visible
     * first so the error is seen. When neither view exists, as in the password and checkbox
     * layouts, nothing is shown.
     */
    public void showError(String message) {
        if (valueInput != null) {
            valueInput.setError(message);
            valueInput.requestFocus();
        } else if (selectedText != null) {
            selectedText.setVisibility(View.VISIBLE);
            selectedText.setError(message);
            selectedText.requestFocus();
        }
    }

    public void setRequiredListener(RequiredListener listener) {
        this.requiredListener = listener;
    }


    public void setValueListener(ValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * Builds a titled checkbox section. With up to 8 choices, every choice gets a row, checked
     * according to the saved selection. With more than 8, a "see more" button opens the checkbox
     * screen and only the selected choices are listed inline. For example, 12 choices with 2
     * selected give 2 checked rows and the button, while 5 choices with 1 selected give 5 rows,
     * one of them checked.
     */
    private ViewGroup buildChoiceGroup(LayoutInflater inflater) {


            final ViewGroup extrasGroup = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_extras, parent, false);
            extrasGroup.setFocusable(true);
            TextView extrasTitle = extrasGroup.findViewById(R.id.ad_add_description_section_title);
            extrasTitle.setText(field.getLabel());

            final Button see_more_btn = extrasGroup.findViewById(R.id.ad_add_description_see_more_btn);

            // The cutoff of 8 here has to match the inline rule below, or choices would be neither
            // listed nor reachable.
            if (field.getChoices().size() > 8) {
                see_more_btn.setVisibility(View.VISIBLE);
                see_more_btn.setText(ResourceStrings.getString(R.string.TR_VER_MAS));

                see_more_btn.setOnClickListener(v -> {
                    AdFieldView.this.launchCheckboxActivity(v);
                });
            }


            choicesContainer = extrasGroup.findViewById(R.id.ad_add_description_section_container);
            if (field.getChoices() != null) {
                ArrayList<AdFieldChoice> choices = field.getChoices();
                ArrayList<String> selectedVals = field.getSelectedChoices();

                if (selectedVals != null) {
                    for (final AdFieldChoice choice : choices) {

                            // With more than 8 choices only the selected ones are listed
                            if (selectedVals.contains(choice.getValue()) || choices.size() <= 8) {
                                View tv_option_row = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);

                                final RelativeLayout checkboxLayout = tv_option_row.findViewById(R.id.checkbox_layout);
                                final AppCompatCheckBox cb_checkbox_item = tv_option_row.findViewById(R.id.cb_checkbox_item);
                                final TextView tv_checkbox_item = tv_option_row.findViewById(R.id.tv_checkbox_item);
                                checkboxLayout.setOnClickListener(v -> {
                                    toggleChoiceBox(cb_checkbox_item, choice, v);
                                });

                                    tv_checkbox_item.setText(choice.getLabel());
                                // Rows reach this point either because they are selected or
                                // because the list is short, so the else branch only ever unchecks
                                // rows in a short list.
                                if (selectedVals.contains(choice.getValue())) {
                                    cb_checkbox_item.setChecked(true);
                                } else if (choices.size() <= 8) {
                                    cb_checkbox_item.setChecked(false);
                                }

                                choicesContainer.addView(tv_option_row);
                            }
                    }

                }
                else {
                    // With no saved selection, the first min(size, 8) choices are shown unchecked;
                    // for example, 20 choices give rows 0 to 7.
                    for (int j = 0; j < (field.getChoices().size() > 8 ? 8 : field.getChoices().size()); j++) {
                        final AdFieldChoice choice = field.getChoices().get(j);

                        View tv_option_row = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);

                        final RelativeLayout checkboxLayout = tv_option_row.findViewById(R.id.checkbox_layout);
                        final AppCompatCheckBox cb_checkbox_item = tv_option_row.findViewById(R.id.cb_checkbox_item);
                        final TextView tv_checkbox_item = tv_option_row.findViewById(R.id.tv_checkbox_item);
                        checkboxLayout.setOnClickListener(v -> {
                            toggleChoiceItem(cb_checkbox_item, choice, v);
                        });

                        tv_checkbox_item.setText(choice.getLabel());
                        choicesContainer.addView(tv_option_row);
                    }
                }
            }

            return extrasGroup;

    }

    /**
     * Same toggle as toggleChoiceRow, used for rows built when no selection was saved.
     */
    private void toggleChoiceItem(AppCompatCheckBox cb_checkbox_item, AdFieldChoice choices, View v) {
        cb_checkbox_item.setChecked(!cb_checkbox_item.isChecked());
        field.manageChoice(choices.getValue());
        if (field.isRequired() && requiredListener != null) {
            requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    /**
     * Builds the password box, which stays hidden until shown from outside this builder.
     */
    private ViewGroup buildPasswordView(LayoutInflater inflater) {

            passwordGroup = (ViewGroup) inflater.inflate( R.layout.layout_ad_add_description_password, null);
            passwordStatus = passwordGroup.findViewById( R.id.ad_add_description_item_password_text);

            passwordInput = passwordGroup.findViewById( R.id.ad_add_description_item_password);
            passwordInput.setHint( ResourceStrings.getString( R.string.TR_PASSWORD));

            passwordInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged( CharSequence s, int start, int before, int count) {
                    // Unlike the other watchers, this one reports whenever any text is present,
                    // without checking isRequired or calling checkItem.
                    if (requiredListener != null) requiredListener.onRequiredChanged( !StringUtils.isEmpty(s.toString()));
                }

                @Override
                public void beforeTextChanged( CharSequence s, int start, int count, int after){
                }

                @Override
                public void afterTextChanged( Editable s) {
                }
            });

        passwordProgress = passwordGroup.findViewById( R.id.ad_add_description_item_password_progress);
        passwordGroup.setVisibility(View.GONE);
        return passwordGroup;

    }

    /**
     * Fills the compact layout: the label goes into selectedText, and each choice with a non-empty
     * value becomes a chip tagged with that value so that selectChip can match it. A chip whose
     * value equals the stored value is clicked programmatically, so it shows as selected when the
     * view is built.
     */
    private void bindChipChoices( ViewGroup container) {
        List<TextView> tvList = new ArrayList<>();
        selectedText = container.findViewById( R.id.tv_category);
        selectedText.setText(field.getLabel());
        final FlexboxLayout chipContainer = container.findViewById( R.id.filter_category_flexbox_layout);
        for (AdFieldChoice choice : field.getChoices()) {
            // Choices with an empty value get no chip.
            if (!choice.getValue().isEmpty()) {
                TextView childAt = (TextView) inflater.inflate(R.layout.item_ad_contact_cloud_compact, chipContainer, false);
                childAt.setText(GenericUtils.fromHtml(choice.getLabel()).toString().trim());
                childAt.setTag(choice.getValue());
                childAt.setOnClickListener(v -> {
                    selectChip(tvList, choice, v);
                });
                chipContainer.addView(childAt);
                tvList.add(childAt);
                if (field.getValue() != null && choice.getValue().equals(field.getValue())) {
                    // At this point tvList only holds the chips added so far. selectChip therefore
                    // only resets those, and chips added later start out unselected.
                    childAt.callOnClick();
                }
            }
        }
    }

    /**
     * Single selection: the chip whose tag equals the choice value is selected and drawn in white,
     * and every other chip is deselected. The field value is set and any error cleared before the
     * required listener is told the result of checkItem. The value listener is not called on this
     * path.
     */
    private void selectChip(List<TextView> tvList, AdFieldChoice choice, View v) {
        for (TextView chip : tvList) {
            String type = (String) chip.getTag();
            if (type.equals(choice.getValue())) {
                chip.setSelected(true);
                chip.setTextColor(ContextCompat.getColor(context, R.color.white));
                field.setValue(choice.getValue());
                selectedText.setError(null);
                if (requiredListener != null) {
                    requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
                }
            } else {
                chip.setSelected(false);
                chip.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
            }
        }
    }

    /**
     * Uses chips when the field has 6 or fewer choices and a clickable card that opens the options
     * screen otherwise. For example, 4 choices give chips, while 7 choices or a null list give the
     * card.
     */
    private ViewGroup buildDropdownView(LayoutInflater inflater) {

        ViewGroup dropdownGroup;


        // Few choices are shown as chips, more open a separate options screen
        if (field.getChoices() != null && field.getChoices().size() <= 6) {
            dropdownGroup = (ViewGroup) inflater.inflate(R.layout.layout_ad_contact_dropdown_compact, parent, false);
            bindChipChoices(dropdownGroup);
        } else {
            dropdownGroup = (ViewGroup) inflater.inflate(R.layout.layout_item_drop_down, parent, false);


            CardView card_view = dropdownGroup.findViewById(R.id.card_view_layout);
            card_view.setOnClickListener(v -> AdFieldView.this.launchOptionsActivity(v));

            labelText = dropdownGroup.findViewById(R.id.tv_label);
            labelText.setText(field.getLabel());
            selectedText = dropdownGroup.findViewById(R.id.tv_value_selected);
            clearButton = dropdownGroup.findViewById(R.id.btn_retore_go);
            // The same button clears a shown value or, when there is none, opens the options
            // screen.
            clearButton.setOnClickListener(v -> onDropdownToggle(v));


            // Shows the stored value itself, passed through fromHtml, rather than a choice label,
            // and marks the selection so the button acts as a clear button.
            if (field.getValue() != null) {
                selectedText.setText(GenericUtils.fromHtml(field.getValue()));
                selectedText.setVisibility(View.VISIBLE);
                clearButton.setImageResource(2131231409);
                hasSelection = true;
            }

        }

        return dropdownGroup;

    }

    /**
     * Both launchers cast the context to Activity, so the parent must belong to an Activity.
     */
    private void launchCheckboxActivity( View v) {
        LaunchUtilsBase.launchDropdownCheckboxActivity((Activity) context, field, field.getSelectedChoices());
    }
    private void launchOptionsActivity( View v) {
        LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, false, null, field, null, false);
    }
    /**
     * When a value is shown, it clears the field, hides the text, restores the arrow and sends ""
     * to the value listener. Otherwise it opens the options screen, the same as tapping the card.
     */
    private void onDropdownToggle( View v) {
        if (hasSelection) {
            field.setValue(null);
            selectedText.setText("");
            selectedText.setVisibility(View.GONE);
            clearButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            hasSelection = false;
            if (valueListener != null) {
                valueListener.onValueChanged("");
            }
            if ( field.getName().equals("lastjob")){
                labelText.setText(field.getLabel());
            }

        } else {
            LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, false, null, field, null, false);
        }
    }

    /**
     * Reuses buildTextInput and adds a second watcher. This one validates through getValidValue,
     * so the listener is told the outcome of the field's full check on the committed text. The
     * watcher from buildTextInput stays attached as well.
     */
    private View buildEmailView(LayoutInflater inflater) {
        View layout = this.buildTextInput(inflater);
        if (valueInput != null) {
            valueInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if ((AdFieldView.this.field.isRequired()) && (AdFieldView.this.requiredListener != null)) {
                        AdFieldView.this.commitInput();
                        AdFieldView.this.requiredListener.onRequiredChanged(StringUtils.isEmpty(getValidValue()));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        return layout;
    }

    /**
     * Builds the contact combo: a dropdown above a custom input whose kind depends on the field
     * name, "f_email" or "f_phone", with any other name getting the labelled text card. Both are
     * wrapped in a vertical LinearLayout.
     */
    private ViewGroup buildContactView(LayoutInflater inflater) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        dropdownContainer = buildDropdownView(inflater);
        // Without choices the dropdown starts hidden; refreshChoiceState shows it once options
        // arrive.
        if (!field.hasChoices()) {
            dropdownContainer.setVisibility(View.GONE);
        }

        switch (field.getName()) {

            case "f_email" :
                customContainer = buildEmailView(inflater);
                break;
            case "f_phone" :
                customContainer = buildPhoneView(inflater);
                break;
            default:
                customContainer = buildOtherView(inflater);
                break;
        }

        // For example, a value of "other", or a non-empty custom value, shows the input when the
        // view is built.
        customContainer.setVisibility(!StringUtils.isEmpty(field.getCustomValue()) || "other".equals(field.getValue()) ? View.VISIBLE : View.GONE);

        group.addView(dropdownContainer);
        group.addView(customContainer);

        return group;
    }

    /**
     * Builds the phone box. The prefix first comes from the current country, and a stored phone
     * number then replaces both parts. Both watchers commit the input and report full validity,
     * but only for required fields.
     */
    private ViewGroup buildPhoneView(LayoutInflater inflater) {

        ViewGroup phoneGroup;

        phoneGroup = (ViewGroup) inflater.inflate( R.layout.layout_ad_add_description_phone, null);

        codeInput = phoneGroup.findViewById( R.id.ad_add_description_item_phone_country_code);
        codeInput.setHint( "00xxx");
        Country c = AppPreferences.getInstance().getCurrentCountry();
        if (c != null) {
            codeInput.setText(StringUtils.nullToEmpty(c.getPrefix()));
        }
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                if (AdFieldView.this.field.isRequired()) {

                    if (AdFieldView.this.requiredListener != null) {

                        AdFieldView.this.commitInput();
                        AdFieldView.this.requiredListener.onRequiredChanged(StringUtils.isEmpty(getValidValue()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneInput = phoneGroup.findViewById( R.id.ad_add_description_item_phone);
        phoneInput.setHint(field.getLabelWithMandatory());
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                if (AdFieldView.this.field.isRequired()) {

                    if (AdFieldView.this.requiredListener != null) {

                        AdFieldView.this.commitInput();
                        AdFieldView.this.requiredListener.onRequiredChanged(StringUtils.isEmpty(  getValidValue()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        String phone = null;
        // Type 7 falls back to the logged-in user's phone when the field has no value, while type
        // 8 only uses the custom value.
        if (field.getType() == 7) {
            if (field.getValue() != null) {
                phone = field.getValue();
            } else if (LoginUtils.getInstance().getCurrentUser() != null) {
                phone = LoginUtils.getInstance().getCurrentUser().getPhone();
            }
        } else if (field.getType() == 8){
            if (!StringUtils.isEmpty(field.getCustomValue())) {
                phone = field.getCustomValue();
            }
        }
        // Stored phone numbers have the form "<prefix> <number>"
        if (phone != null) {
            // Only exactly two parts are applied: "0044 12345" fills prefix "0044" and number
            // "12345". "12345" or "1 2 3" is left alone, so the country prefix remains and the
            // number stays empty.
            String[] phoneparts = phone.split(  " ");
            if (phoneparts.length == 2) {
                codeInput.setText(phoneparts[0]);
                phoneInput.setText(phoneparts[1]);
            }
        }

        return phoneGroup;
    }

    /**
     * Builds a labelled input with a units spinner. A label of "M²" is shown as "Superficie".
     */
    private ViewGroup buildUnitView(LayoutInflater inflater) {
        ViewGroup unitsGroup = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_edit_text_units, parent, false);
        TextView labelTV = unitsGroup.findViewById(R.id.tv_label);
        labelTV.setText(field.getLabel().equals("M²") ? "Superficie" : field.getLabel());
        valueInput = (EditText) unitsGroup.findViewById(R.id.tv_value_selected);

        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field.isRequired() && requiredListener != null) {
                    // Stores the raw typed number in the selected unit; the conversion to base
                    // units happens only in commitInput.
                    field.setValue(s.toString());
                    requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        switch (field.getType()) {
            case 0: {
                valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                valueInput.setHint("0");
                break;
            }
            case 2: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueInput.setGravity(Gravity.TOP);
                valueInput.setSingleLine(false);
                break;
            }
            case 1: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            }
            case 5: {
                valueInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 6: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            }
        }

        final ArrayList<AdFieldUnit> items = field.getUnits();
        final ArrayList<String> itemsStr = new ArrayList<>();
        for (AdFieldUnit unit : items) {
            itemsStr.add(unit.getUnitName());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_edit_text, itemsStr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AppCompatSpinner unitsSpinner = unitsGroup.findViewById(R.id.sp_units);
        unitsSpinner.setAdapter(adapter);


        // Each spinner pick records the unit name on the field; commitInput and the display
        // conversion below look the unit up by that name.
        unitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                field.setSelectedUnit(adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The stored value is in base units; show it converted to the selected unit
        if (field.getValue() != null) {
            // Only number fields with a stored unit are converted for display; everything else is
            // shown raw. For example, a stored "1000" with a unit factor of 100 is shown as
            // "10.0".
            if (field.getSelectedUnitName() != null && field.getType() == 0) {
                for (AdFieldUnit unit : items) {
                    if (field.getSelectedUnitName().equals(unit.getUnitName())) {
                        // The spinner is moved to the stored unit so that the shown number and the
                        // unit stay consistent.
                        unitsSpinner.setSelection(adapter.getPosition(field.getSelectedUnitName()));
                        // A stored value that is not a number is shown as is.
                        try {
                            double d = Double.parseDouble(field.getValue());
                            valueInput.setText(String.valueOf(d / unit.getFactor().doubleValue()));
                        } catch (NumberFormatException e) {
                            valueInput.setText(field.getValue());
                        }
                    }
                }
            } else {
                valueInput.setText(field.getValue());
            }
        }

        return unitsGroup;
    }

    /**
     * Returns the EditText itself as the view, with the label as its hint. Hierarchy-type fields
     * show their custom value rather than their value, and null becomes "".
     */
    private View buildTextInput(LayoutInflater inflater) {

        valueInput = (EditText) inflater.inflate(R.layout.layout_ad_add_description_edit_text, parent, false);
        valueInput.setHint(field.getLabel());

        if (field.isDropdownHierarchyType()) {
            valueInput.setText(StringUtils.nullToEmpty(field.getCustomValue()));
        } else {
            valueInput.setText(field.getValue());
        }

        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The model only follows typing here when the field is required and a listener is
                // set; otherwise the text reaches the field only through commitInput.
                if (field.isRequired() && requiredListener != null) {
                    // Contact fields keep their chosen value, so typing goes into the custom value
                    // instead.
                    if (field.getType() == 8) {
                        field.setCustomValue(s.toString());
                    } else {
                        field.setValue(s.toString());
                    }
                    requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the keyboard per type: digits only for 0, top-aligned multi-line for 2, capitalised
        // sentences for 1, e-mail for 5 and URI for 6.
        switch (field.getType()) {
            case 0: {
                valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
           }
            case 2: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueInput.setGravity(Gravity.TOP);
                valueInput.setSingleLine(false);
                break;
            }
            case 1: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            }
            case 5: {
                valueInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 6: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            }
        }



        field.hasUnits();

        return valueInput;
    }

    /**
     * Builds a labelled card around the input; tapping anywhere on the card focuses the input. The
     * value handling and keyboard setup match buildTextInput.
     */
    private ViewGroup buildOtherView(LayoutInflater inflater) {
        ViewGroup textGroup = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_edit_text_other, parent, false);
        CardView card_view = textGroup.findViewById(R.id.card_view_layout);
        card_view.setOnClickListener(v -> AdFieldView.this.focusValueInput(v));

        TextView otherLabel = textGroup.findViewById(R.id.tv_label);

        otherLabel.setText(field.getLabel());
        valueInput = (EditText) textGroup.findViewById(R.id.tv_value_selected);
        // Only "f_mileage" gets a "0" hint.
        if (field.getName().equals("f_mileage")) {
            valueInput.setHint("0");
        }

        if (field.isDropdownHierarchyType()) {
            valueInput.setText(StringUtils.nullToEmpty(field.getCustomValue()));
        } else {
            valueInput.setText(field.getValue());
        }

        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field.isRequired() && requiredListener != null) {
                    if (field.getType() == 8) {
                        field.setCustomValue(s.toString());
                    } else {
                        field.setValue(s.toString());
                    }
                    requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        switch (field.getType()) {
            case 0: {
                valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 2: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueInput.setGravity(Gravity.TOP);
                valueInput.setSingleLine(false);
                break;
            }
            case 1: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            }
            case 5: {
                valueInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 6: {
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            }
        }



        field.hasUnits();

        return textGroup;
    }

    private void focusValueInput(View v) {
        valueInput.requestFocus();

    }

    /**
     * Dispatches on the service name; responses for other services are ignored.
     */
    @Override
    public void onCallObtained(String service, ApiResponse response) {
        if ( "SERVICE_GET_AD_FIELDOPTION".equals(service)) {
            // The loaded options replace the field's choices, and the view update is posted
            // through dropdownContainer so that it runs on the UI thread.
            if ((field != null) && response.isOk() && (response instanceof FieldOptionsResponse)){
                field.setChoices(((FieldOptionsResponse)response).getChoices());
                dropdownContainer.post(() -> AdFieldView.this.refreshChoiceState());
            }
        }
        else if ( "SERVICE_CHECK_REGISTER".equals(service)) {
            // The progress bar is hidden before the response type is checked, so it also
            // disappears for unexpected response types.
            passwordProgress.post(() -> AdFieldView.this.hideProgress());
            if (!(response instanceof RegisterCheckResponse)) {
                return;
            }

            RegisterCheckResponse checkResponse = (RegisterCheckResponse) response;
            if (response.isOk()) {
                registerFlag = checkResponse.isRegistered();
                if (!StringUtils.isEmpty(checkResponse.getEmail())) {
                   registerMessage = checkResponse.getEmail();
                } else if (!StringUtils.isEmpty(checkResponse.getMobile())) {
                    registerMessage = checkResponse.getMobile();
                }
                // A successful check shows the server's text and an empty password box, whether or
                // not the user is registered.
                passwordGroup.post(() -> AdFieldView.this.showRegisterError(checkResponse));
           } else {
                registerFlag = false;
                registerMessage = null;
                passwordGroup.post(() -> AdFieldView.this.showRegisterFailure(response));
            }
        }
    }

    /**
     * Clears any typed password and shows the input. The status takes the server text as HTML; an
     * empty text leaves the previous status text in place.
     */
    private void showRegisterError(RegisterCheckResponse checkResponse) {
        passwordInput.setText("");
        passwordInput.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(checkResponse.getText())) {
            passwordStatus.setText(Html.fromHtml(checkResponse.getText()));
        }
        passwordStatus.setVisibility(View.VISIBLE);
    }

    /**
     * On a failed check the password input is hidden and only the error message is shown.
     */
    private void showRegisterFailure(ApiResponse result) {
        passwordInput.setVisibility(View.GONE);
        passwordStatus.setVisibility(View.VISIBLE);
        passwordStatus.setText(result.getErrorMessage());
    }

    // A value that matches none of the loaded choices is moved into the custom "other" input.
    private void refreshChoiceState() {
        // For example, with value "Sales", choices that lack "Sales" but include "other": the
        // custom value becomes "Sales", the input shows it, and the value becomes "other". Without
        // an "other" choice, the value and the input's visibility are left unchanged.
        if (field.hasValue()) {
            if (field.findChoiceByVal(field.getValue()) != null) {
                customContainer.setVisibility(View.GONE);
            }
            else {
                AdFieldChoice otherChoice = field.findChoiceByVal("other");
                if ( otherChoice != null) {
                    String customValue = field.getValue();
                    field.setCustomValue(customValue);
                    if (valueInput != null) {
                        valueInput.setText(customValue);
                    }
                    customContainer.setVisibility(View.VISIBLE);
                    // The value is overwritten last, because the custom value is copied from it
                    // just above.
                    field.setValue(otherChoice.getValue());
                }
            }
        }

        // Runs whether or not a value was moved, so the dropdown appears once options have loaded.
        dropdownContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Service errors leave every view unchanged, including any progress bar.
     */
    @Override
    public void onError(ServiceError error) {

    }

    private void hideProgress() {
        passwordProgress.setVisibility(View.GONE);
    }

    /**
     * Same toggle as toggleChoiceRow, used for rows built from a saved selection.
     */
    private void toggleChoiceBox(AppCompatCheckBox cb_checkbox_item, AdFieldChoice choices, View v) {
        cb_checkbox_item.setChecked(!cb_checkbox_item.isChecked());
        field.manageChoice(choices.getValue());
        if (field.isRequired() && requiredListener != null) {
            requiredListener.onRequiredChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }

    // Copies what was typed in the input views into the field.
    private void commitInput() {
        // Types 3, 4 and 9 are not changed here, and type 0 is handled after the switch.
        switch (field.getType()) {
            case 7 :
                // Both parts must be non-empty; otherwise the previous value is kept. For example,
                // "0044" and "12345" store "0044 12345".
                if (!StringUtils.isEmpty(codeInput.getText().toString()) && !StringUtils.isEmpty(phoneInput.getText().toString())) {
                    field.setValue((codeInput.getText().toString() + " " + phoneInput.getText().toString()).trim());
                }
                break;
            case 5 :
            case 1 :
            case 2 :
            case 6 :
                field.setValue(valueInput.getText().toString());
                break;
            case 8 :
                // A hidden custom input clears the custom value. A visible one takes its text from
                // valueInput when present (the e-mail or text variant), and otherwise from the
                // phone parts, which must both be non-empty or the custom value becomes null.
                if (customContainer.getVisibility() == View.VISIBLE) {
                    if (valueInput != null) {
                        field.setCustomValue(valueInput.getText().toString());
                        return;
                    } else if (codeInput != null && phoneInput != null) {
                        if (codeInput.getText().length() > 0 && phoneInput.getText().length() > 0) {
                            field.setCustomValue((codeInput.getText().toString() + " " + phoneInput.getText().toString()).trim());
                        } else {
                            field.setCustomValue(null);
                        }
                    }
                } else {
                    field.setCustomValue(null);
                }
                break;
        }

        // Reads valueInput, which the constructor always creates for type 0 through the unit,
        // title or card builders.
        if (field.getType() == 0) {

            // Values are stored in base units, so convert from the selected unit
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

                        double d = Double.parseDouble(valueInput.getText().toString());
                        // For example, "10" typed with a unit factor of 100 is stored as "1000.0".
                        field.setValue(String.valueOf(d * selectedUnit.getFactor().doubleValue()));
                    } catch (NumberFormatException e) {
                        // Text that is not a number is logged and stored unconverted.
                        Logger.error("Error converting to double value of field " + field.getName() + " Value:" + valueInput.getText().toString());
                        field.setValue(valueInput.getText().toString());
                    }
                } else {
                    // When the stored unit name matches no unit, the text is stored unconverted.
                    field.setValue(valueInput.getText().toString());
                }
            } else {
                field.setValue(valueInput.getText().toString());
            }
        }
    }
}
