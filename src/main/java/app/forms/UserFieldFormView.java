/*
 * Builds one input row for a UserField and adds it to the given parent, choosing the widget from
 * the field's numeric type: types 0, 1, 2, 5 and 6 get an EditText, type 4 a titled list of
 * checkboxes, type 3 a spinner, type 7 a country-code and phone pair, and other types nothing. The
 * UserField is shared and changed in place: checkbox clicks and spinner picks write to it straight
 * away, while typed text is copied in by readInputValue, which validate and getUpdatedField call
 * first. Required phone fields also sync on every keystroke. Callers read results only through
 * those two methods, since no listener is offered.
 */
package app.forms;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.UserField;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;

import util2.StringUtils;

import app.bridge.AppPreferences;

public class UserFieldFormView {

    private final Context context;
    private final UserField field;
    /**
     * Assigned only by buildTextInput; readInputValue dereferences it for types 0, 1, 2, 5 and 6,
     * and each of those builds it.
     */
    private EditText textInput;
    /**
     * Assigned only for type 7, where readInputValue reads both boxes.
     */
    private EditText countryCodeInput;
    private EditText phoneInput;
    /**
     * Holds the checkbox rows of a type 4 section; it and sectionTitle stay null for other types.
     */
    private LinearLayout container;
    private TextView sectionTitle;

    /**
     * Counts spinner callbacks so that the first one, raised by the spinner's initial selection,
     * does not overwrite the field.
     */
    private int selectionCount = 0;

    public UserFieldFormView(ViewGroup parent, UserField field) {
        this.field = field;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        // Stays null for types not listed below, so nothing is added to the parent.
        ViewGroup view = null;

        switch (field.getType()) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                view = buildTextInput(inflater);
                break;
            case 4:
                view = buildChoiceSection(inflater, parent);
                break;
            case 3:
                view = buildContactSpinner(inflater);
                break;
            case 7:
                view = buildPhoneInput(inflater);
                break;
        }

        if (view != null) {
            parent.addView(view);
        }
    }

    private ViewGroup buildChoiceSection(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent with attachToRoot false, so the root takes its layout params
        // from the parent but is attached once, by the constructor.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_company_profile, parent, false);
        view.setFocusable(true);

        sectionTitle = view.findViewById(R.id.ad_add_description_section_title);
        sectionTitle.setText(field.getLabel());
        container = view.findViewById(R.id.ad_add_description_section_container);

        // A null choices list gives a titled section with no rows.
        if (field.getChoices() != null) {
            ArrayList<AdFieldChoice> choices = field.getChoices();
            // The selections may be null; every box then starts unchecked.
            ArrayList<String> selections = field.getSelectedChoices();

            for (AdFieldChoice choice : choices) {
                View itemView = inflater.inflate(R.layout.layout_add_description_field_checkbox_item, null);
                RelativeLayout checkboxLayout = itemView.findViewById(R.id.checkbox_layout);
                AppCompatCheckBox checkBox = itemView.findViewById(R.id.cb_checkbox_item);
                TextView label = itemView.findViewById(R.id.tv_checkbox_item);

                // The whole row layout is the click target; each lambda captures its own checkbox
                // and choice.
                checkboxLayout.setOnClickListener((l) -> onChoiceClicked(checkBox, choice, l));

                label.setText(choice.getLabel());
                // The starting state depends on whether the choice value appears among the field's
                // selected choices, compared with equals.
                if (selections != null && selections.contains(choice.getValue())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                container.addView(itemView);
            }
        }

        return view;
    }

    private ViewGroup buildContactSpinner(LayoutInflater inflater) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_contact_spinner, null);
        ImageView iconView = view.findViewById(R.id.iv_label_icon);

        // email and phonelogin get their own icon; any other name hides it with INVISIBLE, which
        // still reserves its space.
        if ("email".equals(field.getName()) || "phonelogin".equals(field.getName())) {
            if ("email".equals(field.getName())) {
                iconView.setImageResource(2131231545);
            } else if ("phonelogin".equals(field.getName())) {
                iconView.setImageResource(2131231547);
            }
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        // The choices list must be non-null here. Labels are converted from HTML to text because
        // both the preselection and the selection handler match choices by this displayed string.
        ArrayList<AdFieldChoice> choices = field.getChoices();
        ArrayList<String> data = new ArrayList<>();
        for (AdFieldChoice choice : choices) {
            data.add(GenericUtils.fromHtml(choice.getLabel()).toString());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_contact, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AppCompatSpinner spinner = view.findViewById(R.id.sp_units);
        spinner.setAdapter(adapter);

        // Preselects via value, then label, then adapter position. If several choices share the
        // value the last one wins, and getPosition returns the first entry with a matching label.
        if (field.getValue() != null) {
            for (AdFieldChoice choice : choices) {
                if (field.getValue().equals(choice.getValue())) {
                    int position = adapter.getPosition(GenericUtils.fromHtml(choice.getLabel()).toString());
                    spinner.setSelection(position);
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long itemID) {

                // the first callback comes from the initial selection, not from the user
                if (++selectionCount > 1) {
                    // Maps the picked label back to a choice by its text; when two choices display
                    // the same label, the later one's value is what stays in the field.
                    String item = adapter.getItem(position);
                    for (AdFieldChoice choice : choices) {
                        if (GenericUtils.fromHtml(choice.getLabel()).toString().equals(item)) {
                            field.setValue(choice.getValue());
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });

        return view;
    }

    private ViewGroup buildPhoneInput(LayoutInflater inflater) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_user_phone, null);

        countryCodeInput = view.findViewById(R.id.ad_add_description_item_phone_country_code);
        // Prefilled with the current country's prefix when one is set; the watcher is attached
        // afterwards, so this text triggers no sync.
        countryCodeInput.setHint("00xxx");
        Country c = AppPreferences.getInstance3().getCurrentCountry();
        if (c != null) {
            countryCodeInput.setText(StringUtils.valueOf(c.getPrefix()));
        }
        countryCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        countryCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a required field, every edit in either box syncs the field, with no other
                // condition.
                if (field.isRequired()) {
                    readInputValue();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        phoneInput = view.findViewById(R.id.ad_add_description_item_phone);
        phoneInput.setHint(field.getLabel());
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field.isRequired()) {
                    readInputValue();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // A stored number overrides the prefix only if splitting on single spaces gives exactly
        // two parts. For example, "507 61234567" fills "507" and "61234567", while "61234567" or
        // "507 6123 4567" leaves the boxes as they were. The watchers are already attached, so for
        // a required field these setText calls run readInputValue during construction.
        String value = (field.getType() == 7 && field.getValue() != null) ? field.getValue() : null;
        if (value != null) {
            String[] numberParts = value.split(" ");
            if (numberParts.length == 2) {
                countryCodeInput.setText(numberParts[0]);
                phoneInput.setText(numberParts[1]);
            }
        }

        return view;
    }

    private ViewGroup buildTextInput(LayoutInflater inflater) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_edit_text, null);

        textInput = view.findViewById(R.id.ad_add_contact_item_text);
        textInput.setHint(field.getLabel());
        textInput.setText(field.getValue());

        // Keyboard per type: 0 decimal numbers, 1 sentence-capitalised text, 5 email, 6 URI, and 2
        // sentence-capitalised multi-line text that grows up to five lines, aligned to the top.
        switch (field.getType()) {
            case 0:
                textInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 1:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 5:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 2:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                textInput.setGravity(Gravity.TOP);
                textInput.setMaxLines(5);
                break;
        }

        return view;
    }

    /**
     * Flips the checkbox locally and passes the choice value to field.manageChoice. The view never
     * reads the field's selections again after setup, so the two stay in step only through these
     * paired calls.
     */
    private void onChoiceClicked(AppCompatCheckBox checkBox, AdFieldChoice choice, View v) {
        checkBox.setChecked(!checkBox.isChecked());
        field.manageChoice(choice.getValue());
    }

    /**
     * Type 3 has no case because the spinner handler has already written the value.
     */
    private void readInputValue() {
        switch (field.getType()) {
            case 0:
            case 1:
            case 2:
                field.setValue(textInput.getText().toString());
                break;
            case 5:
                field.setValue(textInput.getText().toString());
                break;
            case 6:
                field.setValue(textInput.getText().toString());
                break;
            case 4:
                // Passes the field's current value back to setValue; the checkbox selections
                // themselves are handled in the field through manageChoice.
                field.setValue(field.getValue());
                break;
            case 7:
                // Either part blank stores null. Otherwise the parts are joined by one space, the
                // format buildPhoneInput splits, so "507" and "61234567" become "507 61234567".
                if (StringUtils.isEmpty(countryCodeInput.getText().toString()) || StringUtils.isEmpty(phoneInput.getText().toString())) {
                    field.setValue(null);
                } else {
                    String value = (countryCodeInput.getText().toString() + " " + phoneInput.getText().toString()).trim();
                    field.setValue(value);
                }
                break;
        }
    }

    /**
     * Syncs first so checkItem sees the current input; a non-empty message from checkItem is shown
     * as a short toast and the result is false.
     */
    public boolean validate() {
        readInputValue();
        String error = field.checkItem();
        if (!StringUtils.isEmpty(error)) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Returns the UserField instance the constructor received, after syncing the widgets into it.
     */
    public UserField getUpdatedField() {
        readInputValue();
        return field;
    }
}
