/*
 * Builds the input widget for one ad form field and adds it to the given parent. The constructor
 * picks the widget from the field's numeric type. Edits reach the shared AdField through text
 * watchers, spinner listeners and checkbox clicks. saveValue copies what is on screen into the
 * field, converting unit values to base units and joining phone parts. Callers register the
 * validity and form listeners after construction; edits then report validity, and email or phone
 * entries are debounced before going to the form listener. As a ResponseCallback it also takes
 * loaded field options and registration-check results, which drive the "other" text row and the
 * password section.
 */
package app.ad.form;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.AdFieldUnit;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import api.ApiResponse;
import api.ResponseCallback;

import app.userregister.RegisterCheckResponse;

import app.bridge.AppPreferences;

import java.util.ArrayList;

import util2.Logger;
import util2.StringUtils;

import resources.ResourceStrings;

import fieldoptions.FieldOptionsResponse;

import errors.ServiceError;

/**
 * Holds one AdField and only the views its type needs. View fields for other types stay null, so
 * each method that touches them is reached only for the matching type.
 */
public class AdFieldView implements ResponseCallback {
    private final ArrayList pendingItems = new ArrayList();

    public interface PlaceholderMarker {}
    public interface OnValidityListener {
        /**
         * Receives StringUtils.isEmpty of the field's check result after an edit. The password box
         * instead sends true when its text is not empty.
         */
        void onValidityChanged(boolean isValid);
    }
    public interface FieldActionListener {
        // Recibe el valor introducido tras una pausa al escribir
        void onValueEntered(String value);
        /**
         * The phone watchers always send false here, and the email watcher sends true on each
         * change.
         */
        void onLoadingChanged(boolean isLoading);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so the
     * delayed validateTask runs on that thread.
     */
    private final Handler handler = new Handler();
    private FieldActionListener formListener;
    /**
     * Runs only once no keystroke has re-posted it within 600 ms. It reads the boxes at run time,
     * so it sends the latest text. Type 5 sends the email box text, and type 7 sends code and
     * number joined with no separator, unlike saveValue, which puts a space between them. Any
     * other type sends nothing, including type 8, whose extras rows also post this task.
     */
    private final Runnable validateTask = new Runnable() {
        @Override
        public void run() {
            if (formListener != null) {
                if(field.getType() == 5){
                    formListener.onValueEntered(valueEdit.getText().toString());
                }else if(field.getType() == 7){
                    formListener.onValueEntered(phoneCodeEdit.getText().toString() + phoneNumberEdit.getText().toString());
                }
            }
        }
    };
    private final ViewGroup parent;
    private final AdField  field;
    private final LayoutInflater inf;
    private final Context activityParent;

    /**
     * For type 8 only: container is the spinner row (or a read-only text row), and containerExtras
     * is the free-entry row shown when "other" is chosen or a custom value exists.
     */
    private ViewGroup container;
    private View containerExtras;
    // Usuario y password:
    private ViewGroup layoutPassword;
    private TextView  txvHelpPassword;
    private EditText  edtPassword, phoneCodeEdit,  phoneNumberEdit;
    private ProgressBar pgbProgress;

    // Contenedor de las casillas de opciones
    private LinearLayout mLinearLayout;

    /**
     * The single text box for text-like types and for the type 8 email and "other" rows. It stays
     * null for phone layouts, and saveValue and showError test it to pick their branch.
     */
    private EditText valueEdit;
    private OnValidityListener listener = null;

    /**
     * Set from the registration check. message holds the returned email, or the mobile number if
     * there is no email, and getErrorMessage exposes it.
     */
    private boolean hasAccount;
    private String message;

    /**
     * Listeners are still null while the constructor runs, so the setText calls used for
     * prefilling fire watchers that report nothing.
     */
    public AdFieldView(ViewGroup parent, AdField field) {
        this.parent  = parent;
        this.field   = field;
        this.inf     = LayoutInflater.from(parent.getContext());
        this.activityParent = parent.getContext();

        View vwg = null;

        // A type outside these cases inflates nothing, so nothing is added to the parent and every
        // view field stays null.
        switch(field.getType()) {
            case 0:
            case 1:
            case 2:
            case 6:
                // Types 0, 1, 2 and 6 share the text builders; a field with units gets the row
                // with a unit spinner instead of the plain contact row.
                if(field.hasUnits()){
                    vwg = createUnitsView(inf);
                }else{
                    vwg = createContactView(inf);
                }
                break;
            case 3:
                vwg = createSpinnerView(inf);
                break;
            case 4:
                vwg = createChoiceLayout(inf);
                break;
            case 5:
                vwg = createTextFieldView(inf);
                break;
            case 7:
                vwg = createPhoneView(inf);
                break;
            case 8:
                vwg = createLayout(inf);
                break;
            case 9:
                vwg = createPasswordView(inf);
                break;
        }
        if (vwg!= null) {
            // The "uf_haschat" row is inserted at index 0 so it appears first in the parent
            // whatever order the fields are built in; every other row is appended.
            if ("uf_haschat".equals(field.getName())) {
                parent.addView(vwg,0);
            } else {
                parent.addView(vwg);
            }
        }
    }

    /**
     * Builds the two-box phone row used by type 7 fields and by type 8 fields named "f_phone". The
     * row is inflated without a parent, so its root layout attributes are not applied.
     */
    private ViewGroup createPhoneView(LayoutInflater lif) {
        // El label viene por el hint
        ViewGroup vwg = (ViewGroup) lif.inflate(R.layout.layout_ad_add_description_phone, null);
        phoneCodeEdit = vwg.findViewById(R.id.ad_add_description_item_phone_country_code);
        phoneCodeEdit.setHint("00xxx");
        // Starts the code box with the current country's prefix. A stored value split below can
        // overwrite it.
        Country country = AppPreferences.getInstance().getCurrentCountry();
        if(country != null){
            phoneCodeEdit.setText(StringUtils.nullToEmpty(country.getPrefix()));
        }
        phoneCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneCodeEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // En este pasaje debe controlarse el número de caracteres
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Calling getValue runs saveValue again and checks the field. A required field
                // therefore reports its state after each keystroke in either box.
                if (field.isRequired() && listener != null) {
                    saveValue();
                    listener.onValidityChanged(StringUtils.isEmpty(getValue()));
                }
                if(formListener != null){
                    handler.removeCallbacks(validateTask);
                    // Debounces validation: each change cancels the pending task, and a new one is
                    // posted only when the code has at least 4 characters and the number at least
                    // 5. For example, "00507" with "61234" posts it, while "005" with "61234"
                    // posts nothing.
                    if (s.length() >= 4 && phoneNumberEdit.getText().length() >= 5) {
                        handler.postDelayed(validateTask, 600);
                    }
                    // Sent on every change while a form listener is set, even when no task was
                    // posted.
                    formListener.onLoadingChanged(false);
                }
            }
        });
        phoneNumberEdit = vwg.findViewById(R.id.ad_add_description_item_phone);
        phoneNumberEdit.setHint(field.getLabelWithMandatory());
        phoneNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER );
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // En este pasaje debe controlarse el número de caracteres
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (field.isRequired() && listener != null) {
                    saveValue();
                    listener.onValidityChanged(StringUtils.isEmpty(getValue()));
                }
                if(formListener != null){
                    handler.removeCallbacks(validateTask);
                    // Mirrors the code box watcher; here s is the number box text and the code
                    // length is read from the other box.
                    if (phoneCodeEdit.getText().length() >= 4 && s.length() >= 5) {
                        handler.postDelayed(validateTask, 600);
                    }
                    formListener.onLoadingChanged(false);
                }
            }
        });
        // Type 7 prefills from the stored value, or else from the logged-in user's phone. Type 8
        // prefills from a non-empty custom value.
        String value = null;
        if(field.getType() == 7){
            if(field.getValue() != null ) {
                value = field.getValue();
            } else if(LoginUtils.getInstance().getCurrentUser() != null){
                value = LoginUtils.getInstance().getCurrentUser().getPhone();
            }
        }else if(field.getType() == 8 && !StringUtils.isEmpty(field.getCustomValue())){
            value = field.getCustomValue();
        }
        if(value != null){
            // The value is applied only if a single space splits it into exactly two parts. "00507
            // 61234567" fills code "00507" and number "61234567". "+507 6123 4567" gives three
            // parts, so it is ignored and the country prefix stays.
            String[] phoneArray = value.split(" ");
            if(phoneArray.length == 2){
                phoneCodeEdit.setText(phoneArray[0]);
                phoneNumberEdit.setText(phoneArray[1]);
            }
        }
        return vwg;
    }

    /**
     * Builds a labelled text box with a unit spinner. The box shows the value in the selected
     * unit, while the field stores it in base units (see saveValue).
     */
    private ViewGroup createUnitsView(LayoutInflater inf) {
        ViewGroup vwg = (ViewGroup) inf.inflate(R.layout.layout_ad_add_description_edit_text_units, parent, false);
        TextView label =  vwg.findViewById(R.id.tv_label);
        // A label of exactly "M²" is shown as "Superficie"; any other label is shown as is.
        label.setText(field.getLabel().equals("M²") ? "Superficie" : field.getLabel());
        valueEdit = vwg.findViewById(R.id.tv_value_selected);

        valueEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field.isRequired() && listener != null) {
                    // Stores the raw typed text without unit conversion; only saveValue applies
                    // the factor.
                    field.setValue(s.toString());
                    listener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });
        // Type 0 gets a numeric keyboard and a "0" hint. Types 1, 2, 5 and 6 get sentence-caps,
        // multi-line top-aligned, email and URI keyboards.
        switch(field.getType()) {
            case 0:
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                valueEdit.setHint("0");
                break;
            case 1:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 2:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueEdit.setGravity(Gravity.TOP);
                valueEdit.setSingleLine(false);
                break;
            case 5:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }

        ArrayList<AdFieldUnit> units = field.getUnits();
        ArrayList<String> arraylist = new ArrayList<>();

        for (AdFieldUnit item: units) {
            arraylist.add(item.getUnitName());
        }
        // Adapter positions follow the order of field.getUnits(), so a unit name maps back to its
        // position by getPosition.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activityParent, R.layout.spinner_item_edit_text, arraylist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AppCompatSpinner sp = vwg.findViewById(R.id.sp_units);
        sp.setAdapter(dataAdapter);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen unit's name; saveValue later looks the factor up by this name.
                field.setSelectedUnit(dataAdapter.getItem(position));
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if(field.getValue() != null) {
            // The base-unit value is divided by the unit's factor for display, only for type 0
            // with a stored unit. For example, a stored "1000" with factor 10 selects that unit
            // and shows "100.0". Other cases show the stored text unchanged.
            if(field.getSelectedUnitName() != null && field.getType() == 0){
                for(AdFieldUnit item: units){
                    if(field.getSelectedUnitName().equals(item.getUnitName())){
                        sp.setSelection(dataAdapter.getPosition(field.getSelectedUnitName()));
                        double value = Double.parseDouble(field.getValue());
                        double valueToShow = value/(item.getFactor().doubleValue());
                        valueEdit.setText(String.valueOf(valueToShow));
                    }
                }
            }else{
                valueEdit.setText(field.getValue());
            }
        }
        return vwg;
    }

    /**
     * Builds a plain labelled text box. It also serves type 5 through createTextFieldView.
     */
    private View createContactView(LayoutInflater lif) {
        View vwg = lif.inflate(R.layout.layout_ad_add_contact_edit_text, parent, false );
        ImageView iv_relation = vwg.findViewById(R.id.iv_label_icon);
        // Only "f_contact" and "f_company" get an icon. Other rows hide it with INVISIBLE, which
        // keeps its space, so the text boxes stay aligned.
        if("f_contact".equals(field.getName()) || "f_company".equals(field.getName())){
            if("f_contact".equals(field.getName())){
                iv_relation.setImageResource(2131231546);
            }else if("f_company".equals(field.getName())){
                iv_relation.setImageResource(2131231544);
            }
        }else{
            iv_relation.setVisibility(View.INVISIBLE);
        }
        valueEdit = vwg.findViewById(R.id.ad_add_contact_item_text);
        valueEdit.setHint(field.getLabel());
        // Dropdown-hierarchy fields show their custom value, with null shown as empty, instead of
        // the stored value.
        if(field.isDropdownHierarchyType()){
            valueEdit.setText(StringUtils.nullToEmpty(field.getCustomValue()));
        }else{
            valueEdit.setText(field.getValue());
        }
        valueEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the other text rows: only a required field with a validity listener
                // gets its raw text stored and checked on each keystroke.
                if (field.isRequired() && listener != null) {
                    field.setValue(s.toString());
                    listener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });
        switch(field.getType()) {
            case 0:
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 2:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueEdit.setGravity(Gravity.TOP);
                valueEdit.setSingleLine(false);
                break;
            case 5:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }
        return vwg;
    }

    /**
     * Builds the free-entry row for type 8 fields whose name is neither "f_email" nor "f_phone".
     * Tapping anywhere on the card moves focus to the text box.
     */
    private ViewGroup createOtherView(LayoutInflater lif) {
        ViewGroup vwg = (ViewGroup) lif.inflate(R.layout.layout_ad_add_description_edit_text_other, parent, false );
        CardView cardView = vwg.findViewById(R.id.card_view_layout);
        cardView.setOnClickListener(this::focusValueField);
        TextView label =  vwg.findViewById(R.id.tv_label);
        label.setText(field.getLabel());
        valueEdit = vwg.findViewById(R.id.tv_value_selected);
        // Only the "f_mileage" field gets a "0" hint.
        if(field.getName().equals("f_mileage")){
            valueEdit.setHint("0");
        }
        if(field.isDropdownHierarchyType()){
            valueEdit.setText(StringUtils.nullToEmpty(field.getCustomValue()));
        }else{
            valueEdit.setText(field.getValue());
        }

        valueEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field.isRequired() && listener != null) {
                    field.setValue(s.toString());
                    listener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
                }
            }
        });
        switch(field.getType()) {
            case 0:
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 2:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                valueEdit.setGravity(Gravity.TOP);
                valueEdit.setSingleLine(false);
                break;
            case 5:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }
        field.hasUnits();
        return vwg;
    }

    private void focusValueField(View view) {
        valueEdit.requestFocus();
    }
    /**
     * Builds a titled checkbox list for multi-choice fields. At most 8 rows are shown inline, and
     * a "see more" button opens the full list in another screen.
     */
    private ViewGroup createChoiceLayout(LayoutInflater inflater) {
        ViewGroup vwg = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_extras, parent, false);
        vwg.setFocusable(true);
        TextView tvSectionTitle = vwg.findViewById(R.id.ad_add_description_section_title);
        tvSectionTitle.setText(field.getLabel());
        Button btnSeeMore = vwg.findViewById(R.id.ad_add_description_see_more_btn);
        // The button appears only when there are more than 8 choices; with 8 or fewer every choice
        // fits inline.
        if (field.getChoices().size() > 8) {
            btnSeeMore.setVisibility(View.VISIBLE);
            btnSeeMore.setText(ResourceStrings.getString(R.string.TR_VER_MAS));
            btnSeeMore.setOnClickListener(this::openChoicesActivity);
        }
        //Contenedor de lista de opciones disponibles
        mLinearLayout = vwg.findViewById(R.id.ad_add_description_section_container);
        //Populate list of the options
        if(field.getChoices() != null){
            ArrayList<AdFieldChoice> choices = field.getChoices();
            ArrayList<String> selectedChoices = field.getSelectedChoices();
            if(selectedChoices != null){
                for (AdFieldChoice choice : choices){
                    // When a selection list exists, a choice is shown if it is selected or if the
                    // whole list has 8 or fewer entries. For example, 12 choices with 2 selected
                    // show those 2 rows; 5 choices show all 5.
                    if (selectedChoices.contains(choice.getValue())  || choices.size() <= 8) {
                        addCheckbox(selectedChoices, inflater, mLinearLayout, choice, choices);
                    }
                }
            }else{
                // Without a selection list, the first min(size, 8) choices are shown. 12 choices
                // show the first 8.
                int num = choices.size() <= 8 ? choices.size() : 8;
                for(int i=0; i<num; i++){
                    addCheckbox(inflater, mLinearLayout, choices.get(i));
                }
            }
        }
        return vwg;
    }
    /**
     * The parent's context must be an Activity, because it is cast before the dropdown screen is
     * launched with the current selections.
     */
    private void openChoicesActivity(View view){
        Activity activity = (Activity) activityParent;
        AdField adField = field;
        LaunchUtilsBase.launchDropdownCheckboxActivity(activity, adField, adField.getSelectedChoices());
    }
    /**
     * Adds a row with no initial check state, for when the field has no selection list yet.
     */
    private void addCheckbox(LayoutInflater inflater, LinearLayout llSectionContainer, AdFieldChoice choice){
        View checkBoxItem = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);
        RelativeLayout layout = checkBoxItem.findViewById(R.id.checkbox_layout);
        AppCompatCheckBox checkBox = checkBoxItem.findViewById(R.id.cb_checkbox_item);
        TextView textView = checkBoxItem.findViewById(R.id.tv_checkbox_item);
        // The whole row is the tap target. A tap flips the box and passes the choice value to the
        // field.
        layout.setOnClickListener(v -> toggleChoiceItem(checkBox, choice, v));
        textView.setText(choice.getLabel());
        llSectionContainer.addView(checkBoxItem);
    }
    /**
     * Adds a row whose box starts checked when its value is in selectedChoices. Unselected boxes
     * are set unchecked explicitly only when all choices are inline.
     */
    private void addCheckbox(ArrayList<String> selectedChoices, LayoutInflater inflater, LinearLayout llSectionContainer, AdFieldChoice choice, ArrayList<AdFieldChoice> choices) {
        View checkBoxItem = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);
        RelativeLayout layout = checkBoxItem.findViewById(R.id.checkbox_layout);
        AppCompatCheckBox checkBox = checkBoxItem.findViewById(R.id.cb_checkbox_item);
        TextView textView = checkBoxItem.findViewById(R.id.tv_checkbox_item);
        layout.setOnClickListener(v -> toggleChoiceBox(checkBox, choice, v));
        textView.setText(choice.getLabel());
        if(selectedChoices.contains(choice.getValue())) {
            checkBox.setChecked(true);
        } else if (choices.size() <= 8) {
            checkBox.setChecked(false);
        }
        llSectionContainer.addView(checkBoxItem);
    }
    /**
     * Flips the visible box and then hands the choice value to field.manageChoice. A required
     * field with a validity listener reports its new check result.
     */
    private void toggleChoiceItem( AppCompatCheckBox checkBox, AdFieldChoice choice,  View v) {
        checkBox.setChecked(!checkBox.isChecked());
        field.manageChoice(choice.getValue());
        if ( field.isRequired() && listener != null) {
            listener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
        }
    }
    private void toggleChoiceBox( AppCompatCheckBox checkBox, AdFieldChoice choice,  View v) {
        checkBox.setChecked(!checkBox.isChecked());
        field.manageChoice(choice.getValue());
    if ( field.isRequired() && listener != null) {
        listener.onValidityChanged(StringUtils.isEmpty(field.checkItem()));
    }
}

    /**
     * Runs after field options arrive, and only applies to type 8 fields, since it uses container
     * and containerExtras. If the stored value matches a choice, the extras row is hidden.
     * Otherwise, if an "other" choice exists, the value moves into the custom value, shows in the
     * text box and reveals the extras row. For example, a stored value "Gerente" with no matching
     * choice becomes customValue "Gerente" with value "other".
     */
    private void refreshChoiceVisibility() {
        if(field.hasValue()){
            if(field.findChoiceByVal(field.getValue()) != null){
                containerExtras.setVisibility(View.GONE);
            }else{
                AdFieldChoice fieldChoice = field.findChoiceByVal("other");
                if(fieldChoice != null){
                    String value = field.getValue();
                    field.setCustomValue(value);
                    if(valueEdit != null){
                        valueEdit.setText(value);
                    }
                    containerExtras.setVisibility(View.VISIBLE);
                    field.setValue(fieldChoice.getValue());
                }
            }
        }
        container.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pgbProgress.setVisibility(View.GONE);
    }


    /**
     * Clears and shows the password box and shows the help text. When the response text is not
     * empty it replaces the help text, rendered from HTML.
     */
    private void showHelpHtml(RegisterCheckResponse resp) {
        edtPassword.setText("");
        edtPassword.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(resp.getText())) {
            txvHelpPassword.setText(Html.fromHtml(resp.getText()));
        }
        txvHelpPassword.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the password box and puts the response's error message in the help text.
     */
    private void showMessage(ApiResponse resp) {
        edtPassword.setVisibility(View.GONE);
        txvHelpPassword.setVisibility(View.VISIBLE);
        txvHelpPassword.setText(resp.getErrorMessage());

    }

    /**
     * Copies on-screen input into the field. Types 3, 4 and 9 are not handled here, because their
     * spinner, checkbox and password handlers write to the field directly or not at all.
     */
    private void saveValue() {
        int type = field.getType();
        switch (type) {
            case 0:
                // With units and a selected unit, the typed number is multiplied by that unit's
                // factor. For example, "2.5" with factor 1000 stores "2500.0". Text that does not
                // parse is logged and stored raw, and so is text with no matching unit.
                if(field.hasUnits()){
                    AdFieldUnit toBase = null;
                    if(field.getSelectedUnitName() != null){
                        for(AdFieldUnit item: field.getUnits()){
                            if(field.getSelectedUnitName().equals(item.getUnitName())){
                                toBase = item;
                                break;
                            }
                        }
                        if(toBase != null){
                            try{
                                double value = Double.parseDouble(valueEdit.getText().toString());
                                field.setValue(String.valueOf(value * (toBase.getFactor().doubleValue())));
                            }catch(NumberFormatException e){
                                Logger.error("Error converting to double value of field " + field.getName() + " Value:" + valueEdit.getText().toString());
                                field.setValue(valueEdit.getText().toString());
                            }
                        }else{
                            field.setValue(valueEdit.getText().toString());
                        }
                    }else{
                        field.setValue(valueEdit.getText().toString());
                    }
                }else{
                    field.setValue(valueEdit.getText().toString());
                }
                break;
            case 1:
            case 2:
            case 5:
            case 6:
                field.setValue(valueEdit.getText().toString());
                break;
            case 7: {
                // A phone is stored as "code number" only when both boxes are non-empty. Otherwise
                // the previous value is kept.
                if(!StringUtils.isEmpty(phoneCodeEdit.getText().toString())
                        && !StringUtils.isEmpty(phoneNumberEdit.getText().toString())){
                    field.setValue((phoneCodeEdit.getText().toString() + " " + phoneNumberEdit.getText().toString()).trim());
                }
                break;
            }
            case 8:{
                // Type 8 keeps a custom value only while the extras row is visible; a hidden row
                // clears it to null. valueEdit is checked first because it is null exactly when
                // the extras row is the phone layout.
                if(containerExtras.getVisibility() == View.VISIBLE){
                    if(valueEdit != null){
                        field.setCustomValue(valueEdit.getText().toString());
                    }else if(phoneCodeEdit != null && phoneNumberEdit !=null){
                        if(phoneCodeEdit.getText().length() > 0 && phoneNumberEdit.getText().length() > 0){
                            field.setCustomValue((phoneCodeEdit.getText().toString() + " " + phoneNumberEdit.getText().toString()).trim());
                        }else{
                            field.setCustomValue(null);
                        }
                    }
                }else{
                    field.setCustomValue(null);
                }
                break;
            }
        }
    }

    /**
     * Builds the password section hidden. It becomes visible through onCallObtained or stays
     * hidden through hidePasswordView.
     */
    private ViewGroup createPasswordView(LayoutInflater inf) {
        layoutPassword  = (ViewGroup)inf.inflate(R.layout.layout_ad_add_description_password, null);
        txvHelpPassword = layoutPassword.findViewById(R.id.ad_add_description_item_password_text);
        edtPassword     = layoutPassword.findViewById(R.id.ad_add_description_item_password);
        edtPassword.setHint(ResourceStrings.getString(R.string.TR_PASSWORD));
        edtPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Válido mientras la contraseña no esté vacía
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onValidityChanged( !StringUtils.isEmpty(s.toString()));
                }
            }
        });
        pgbProgress     = layoutPassword.findViewById(R.id.ad_add_description_item_password_progress);
        // Por defecto, ocultar el container
        layoutPassword.setVisibility(View.GONE);
        return layoutPassword;
    }

    /**
     * Fills the choice spinner. Labels are HTML-decoded for display, and a selection is mapped
     * back to its choice by comparing decoded labels.
     */
    private void populateSpinner(ViewGroup vwg) {
        ImageView iv_relation = vwg.findViewById(R.id.iv_label_icon);
        // Only "f_email", "f_phone" and "uf_haschat" get an icon; other rows keep the icon's space
        // with INVISIBLE.
        if("f_email".equals(field.getName()) || "f_phone".equals(field.getName()) || "uf_haschat".equals(field.getName())){
            if("f_email".equals(field.getName())){
                iv_relation.setImageResource(2131231545);
            }else if("f_phone".equals(field.getName())){
                iv_relation.setImageResource(2131231547);
            }else if ("uf_haschat".equals(field.getName())){
                iv_relation.setImageResource(2131231543);
            }
        }else{
            iv_relation.setVisibility(View.INVISIBLE);
        }

        ArrayList<AdFieldChoice> choices = field.getChoices();
        ArrayList<String> arraylist = new ArrayList<>();

        for (AdFieldChoice item: choices) {
            arraylist.add(GenericUtils.fromHtml(item.getLabel()).toString());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activityParent, R.layout.spinner_item_contact, arraylist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AppCompatSpinner sp = vwg.findViewById(R.id.sp_units);
        sp.setAdapter(dataAdapter);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label = dataAdapter.getItem(position);
                // The loop does not stop at the first match. If two choices decode to the same
                // label, the value of the last one is stored.
                for (AdFieldChoice item : choices) {
                    if(GenericUtils.fromHtml(item.getLabel()).toString().equals(label)){
                        field.setValue(item.getValue());
                        if(field.isRequired() && listener != null){
                            listener.onValidityChanged(true);
                        }
                        // For type 8, choosing "other" reveals the extras row and saves it at
                        // once, so the custom value is taken from whatever the row holds. Any
                        // other choice hides the row.
                        if (field.getType() == 8) {
                            if("other".equals(item.getValue())){
                                containerExtras.setVisibility(View.VISIBLE);
                                saveValue();
                                if(listener != null){
                                    listener.onValidityChanged(true);
                                }
                            }else{
                                containerExtras.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Preselect value if exist
        if(field.getValue() != null){
            // Preselects the position whose decoded label belongs to the choice matching the
            // stored value.
            for(AdFieldChoice item: choices){
                if(field.getValue().equals(item.getValue())){
                    sp.setSelection(dataAdapter.getPosition(GenericUtils.fromHtml(item.getLabel()).toString()));
                }
            }
        }
    }

    private ViewGroup createSpinnerView(LayoutInflater inf) {
        ViewGroup vwg = (ViewGroup) inf.inflate(R.layout.layout_ad_add_contact_spinner, parent, false);
        populateSpinner(vwg);
        return vwg;
    }

    /**
     * Wraps the contact row for email entry. Its watcher is added after the contact row's own
     * watcher, so the raw text is stored first and then saveValue and the check run.
     */
    private View createTextFieldView(LayoutInflater lif) {
        View vwg = createContactView(lif);
        if (valueEdit != null) {
            valueEdit.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (field.isRequired() && listener != null) {
                        saveValue();
                        listener.onValidityChanged(StringUtils.isEmpty(getValue()));
                    }
                    // Email lookup runs only for users who are not logged in. A task is posted
                    // only when the text passes StringUtils.isValidEmail, and loading true is sent
                    // on every change.
                    if(formListener != null && !LoginUtils.getInstance().isLogged()){
                        handler.removeCallbacks(validateTask);
                        if (StringUtils.isValidEmail(s.toString())) {
                            handler.postDelayed(validateTask, 600);
                        }
                        formListener.onLoadingChanged(true);
                    }
                }
            });
        }
        return vwg;
    }

    /**
     * Builds a read-only row that shows the stored value.
     */
    private ViewGroup createTextView(LayoutInflater lif) {
        ViewGroup vwg = (ViewGroup) lif.inflate(R.layout.layout_ad_add_contact_text_view, parent, false);
        ImageView iv_label_icon = vwg.findViewById(R.id.iv_label_icon);
        iv_label_icon.setImageResource(2131231545);
        TextView tv_value = vwg.findViewById(R.id.tv_value);
        tv_value.setText(field.getValue());
        return vwg;
    }


    /**
     * Builds the type 8 layout: a vertical column with the selection row above the extras row.
     */
    private ViewGroup createLayout(LayoutInflater inf){
        ViewGroup vwgLayout = new LinearLayout(activityParent);
        ((LinearLayout)vwgLayout).setOrientation(LinearLayout.VERTICAL);

        container = createSpinnerView(inf);

        // With no choices and no value, the spinner row is hidden. For "f_email" with a value but
        // no choices, the spinner is replaced by a read-only row showing that value.
        if(field.hasChoices() || field.getValue() != null){
            if(!field.hasChoices() && field.getValue() != null && "f_email".equals(field.getName())){
                container= createTextView(inf);
            }
        }
        else{
            container.setVisibility(View.GONE);
        }

        // El "switch" para la elección de qué campo del formulario mostrar según la información requerida:
        switch (field.getName()){
            case "f_email":
                containerExtras = createTextFieldView(inf);
                break;
            case "f_phone":
                containerExtras = createPhoneView(inf);
                break;
            default:
                containerExtras = createOtherView(inf);
                break;
        }

        // The extras row starts visible when there is a non-empty custom value or the stored value
        // is "other", which matches the rule applied after selection.
        if (!StringUtils.isEmpty(field.getCustomValue())|| "other".equals(field.getValue())) {
            containerExtras.setVisibility(View.VISIBLE);
        } else {
            containerExtras.setVisibility(View.GONE);
        }

        vwgLayout.addView(container);
        vwgLayout.addView(containerExtras);

        return vwgLayout;

    }
    /**
     * Saves first so the check sees current input. It returns the check's message, or null when
     * the check result is empty.
     */
    public String getValue() {
        saveValue();
        String error = field.checkItem();
        return (StringUtils.isEmpty(error) ? null : error);
    }


    /**
     * Returns the email or mobile from the last successful registration check, or null after a
     * failed one.
     */
    public String getErrorMessage() {
        return message;
    }

    /**
     * Saves on-screen input first and then returns the same AdField instance that is held here.
     */
    public AdField saveAndGetField() {
        saveValue();
        return field;
    }

    public void hidePasswordView() {
        if (layoutPassword != null) {
            layoutPassword.setVisibility(View.GONE);
        }
    }

    /**
     * A null error is ignored. Otherwise the error goes to the first box that exists: the text
     * box, then the phone number, then the phone code.
     */
    public void showError(String err) {
        if (err != null) {
            if (valueEdit != null) {
                valueEdit.setError(err);
                valueEdit.requestFocus();
            } else if (phoneNumberEdit != null) {
                phoneNumberEdit.setError(err);
                phoneNumberEdit.requestFocus();
            } else if (phoneCodeEdit != null) {
                phoneCodeEdit.setError(err);
                phoneCodeEdit.requestFocus();
            }
        }
    }

    public void setListener(OnValidityListener listener) {
        this.listener = listener;
    }

    public void setFormListener(FieldActionListener formListener) {
        this.formListener = formListener;
    }

    /**
     * Calls may arrive off the UI thread, so every view change is posted to a view. Options
     * responses replace the field's choices and then re-run refreshChoiceVisibility. Registration
     * checks hide the progress bar and update the password section.
     */
    @Override
    public void onCallObtained(String tag, ApiResponse endCallResp) {
        if ("SERVICE_GET_AD_FIELDOPTION".equals(tag)) {
            if (endCallResp.isOk() && endCallResp instanceof FieldOptionsResponse) {
                FieldOptionsResponse resp = (FieldOptionsResponse) endCallResp;
                field.setChoices(resp.getChoices());
                container.post(this::refreshChoiceVisibility);
            }
        } else if ("SERVICE_CHECK_REGISTER".equals(tag)) {
            pgbProgress.post(this::hideProgress);
            if (endCallResp instanceof RegisterCheckResponse) {
                RegisterCheckResponse resp = (RegisterCheckResponse)endCallResp;
                if (endCallResp.isOk()) {
                    // On success, the account flag and message come from the response, with email
                    // preferred over mobile. A failure clears both and shows the error text.
                    hasAccount = resp.isRegistered();
                    if (!StringUtils.isEmpty(resp.getEmail())) {
                        message = resp.getEmail();
                    } else if (!StringUtils.isEmpty(resp.getMobile())) {
                        message = resp.getMobile();
                    }
                    layoutPassword.post(() -> showHelpHtml(resp));
                } else {
                    hasAccount = false;
                    message = null;
                    layoutPassword.post(() -> showMessage(endCallResp));
                }
            }
        }
    }

    /**
     * Service errors are ignored: no view or field state changes.
     */
    @Override
    public void onError(ServiceError serviceError) {
    }

}
