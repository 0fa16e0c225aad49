/*
 * Builds one input row for a UserField and adds it to the given parent, choosing the widget from
 * the field's numeric type: types 0, 1, 2, 5 and 6 get a labelled EditText, type 3 a spinner of
 * choices, type 7 a country-code and phone pair, and any other type adds nothing. The same
 * UserField instance is shared and changed in place: spinner picks write into it at once, while
 * typed text is copied in by readInputValue, which validate and getUpdatedField run first. An
 * optional ValueChangeListener, attached after construction, hears spinner changes and switches on
 * live syncing of required phone input.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.UserField;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;

import util2.StringUtils;

import app.bridge.AppPreferences;

public class ContactFieldFormView {

    public interface ValueChangeListener {
        void onValueChanged(String value, String fieldName);
    }

    private final Context context;
    private final UserField field;
    /**
     * Assigned only by buildTextInput; readInputValue dereferences it for types 1, 2 and 5, and
     * each of those builds it.
     */
    private EditText textInput;
    /**
     * These two are assigned only for type 7 and are read together when the number is joined.
     */
    private EditText countryCodeInput;
    private EditText phoneInput;
    /**
     * Null until setListener is called; each use checks for null first.
     */
    private ValueChangeListener listener;

    /**
     * Counts onItemSelected callbacks so that the first one, raised by the spinner's own initial
     * selection, neither overwrites the field nor notifies the listener.
     */
    private int selectionCount = 0;

    public ContactFieldFormView(ViewGroup parent, UserField field) {
        this.field = field;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        // Stays null for types with no builder, such as 4, so the parent gets no child.
        ViewGroup view = null;
        switch (field.getType()) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                view = buildTextInput(inflater);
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

    private ViewGroup buildContactSpinner(LayoutInflater inflater) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_contact_spinner, null);
        ImageView iconView = view.findViewById(R.id.iv_label_icon);

        // Only the names email and phonelogin get an icon; any other name hides it with INVISIBLE,
        // which still reserves its space.
        if ("email".equals(field.getName()) || "phonelogin".equals(field.getName())) {
            if ("email".equals(field.getName())) {
                iconView.setImageResource(2131231545);
            } else if ("phonelogin".equals(field.getName())) {
                iconView.setImageResource(2131231547);
            }
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        // The choices list must be non-null here. Labels are converted from HTML to plain text
        // because both the preselection and the selection handler match choices by this displayed
        // string.
        ArrayList<AdFieldChoice> choices = field.getChoices();
        ArrayList<String> data = new ArrayList<>();
        for (AdFieldChoice choice : choices) {
            data.add(GenericUtils.fromHtml(choice.getLabel()).toString());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_contact, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AppCompatSpinner spinner = view.findViewById(R.id.sp_units);
        spinner.setAdapter(adapter);

        // Preselects by finding the choice whose value equals the field's value and then looking
        // up the position of its label. If several choices share that value, the last match wins;
        // if labels repeat, getPosition returns the first entry with that label.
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
                    // Maps the picked label back to a choice by its text. If two choices both
                    // display "Yes", both match: the field keeps the later one's value and the
                    // listener is called twice.
                    String item = adapter.getItem(position);
                    for (AdFieldChoice choice : choices) {
                        if (GenericUtils.fromHtml(choice.getLabel()).toString().equals(item)) {
                            field.setValue(choice.getValue());
                            if (listener != null) {
                                listener.onValueChanged(choice.getValue(), field.getName());
                            }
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
                // Typing syncs the field only when it is required and a listener is set; the
                // listener is not called here, its presence only enables the sync.
                if (field.isRequired() && listener != null) {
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
                if (field.isRequired() && listener != null) {
                    readInputValue();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // A stored number replaces the prefilled prefix only if splitting on single spaces gives
        // exactly two parts. For example, "507 61234567" fills the boxes with "507" and
        // "61234567", while "61234567" or "507 6123 4567" leaves them unchanged. The listener is
        // still null during construction, so these setText calls write nothing back.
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
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_contact_edit_text, null);

        ImageView iconView = view.findViewById(R.id.iv_label_icon);

        // Only the field named uf_fname shows an icon; INVISIBLE keeps the icon's space.
        if ("uf_fname".equals(field.getName())) {
            iconView.setImageResource(2131231546);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        textInput = view.findViewById(R.id.ad_add_contact_item_text);
        textInput.setHint(field.getLabel());
        textInput.setText(field.getValue());

        // Keyboard per type: 0 decimal numbers, 1 text with sentence capitals, 5 email address, 6
        // URI, and 2 multi-line text fixed at five lines and aligned to the top.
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
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                textInput.setGravity(Gravity.TOP);
                textInput.setLines(5);
                break;
        }

        return view;
    }

    /**
     * Types 0, 3 and 6 have no case, so text typed for 0 and 6 is not copied here, and a spinner
     * value stays as the selection handler set it.
     */
    private void readInputValue() {
        switch (field.getType()) {
            case 1:
            case 2:
                field.setValue(textInput.getText().toString());
                break;
            case 5:
                field.setValue(textInput.getText().toString());
                break;
            case 7:
                // A number with either part blank is stored as null, not as half a number.
                // Otherwise the parts are joined with one space, the format buildPhoneInput
                // splits, so "507" and "61234567" become "507 61234567".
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
     * Syncs the widgets first so checkItem sees the current input; a non-empty message from
     * checkItem is shown as a short toast and makes the result false.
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
     * Returns the same UserField instance the constructor received, after syncing the widgets into
     * it.
     */
    public UserField getUpdatedField() {
        readInputValue();
        return field;
    }

    /**
     * Replaces any earlier listener; passing null stops both spinner notifications and live phone
     * syncing.
     */
    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }
}
