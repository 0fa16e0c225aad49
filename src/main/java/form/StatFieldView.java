/*
 * Builds one form row for a StatField inside the given parent and keeps the widgets and the model
 * in step. The field type picks the layout: 1 gives a range slider with from/to number boxes, 0
 * gives either a small spinner or a tappable dropdown row, and any other type attaches nothing.
 * Each user change is written straight into the StatField through setValue or setSliderValue, so
 * the model carries the result. Which widget fields are set depends on that layout, and
 * applyChoice, updatePossibleValues and showError rely on the widgets of the matching layout.
 */
package form;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import cl.evveria.R;

import com.appyvet.materialrangebar.RangeBar;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Data;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.StatField;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;
import java.util.List;

import util2.Logger;
import util2.StringUtils;

/**
 * Controller class for a single stat field view (dropdown field, spinner or slider).
 * Receives a ViewGroup (parent) and the stat field model, then inflate and populate the view.
 *
 * Responsibilities:
 * - User interaction (click, focus change, validation)
 * - Value clearing and selection application
 */
public class StatFieldView {
    private final StatField field;
    private final ViewGroup parent;

    private RangeBar rangeBar;
    private EditText minEdit;
    private EditText maxEdit;
    private ImageButton restoreButton;
    private AppCompatSpinner unitSpinner;
    private int minValue;
    private int maxValue;
    private int step;

    /**
     * -1 marks an end that has not been chosen yet; the focus handlers then fall back to the
     * matching end of the full range.
     */
    private int selectedMin = -1;
    private int selectedMax = -1;
    private TextView selectedValueText;
    private ImageButton clearButton;
    /**
     * True while the dropdown row shows a value; it decides whether the clear button clears the
     * value or opens the picker.
     */
    private boolean hasValue;
    private ArrayAdapter unitAdapter;

    // Listeners
    private ValidityListener validityListener;
    private FieldActionListener actionListener;

    private final Context context;
    private View itemView = null;

    /**
     * Create a StatFieldView for a stat field and inflate it into the parent container.
     *
     * @param parent ViewGroup to inflate the field view into
     * @param field StatField model to display
     * @param lineColor Color for the slider line (if applicable)
     */
    public StatFieldView(ViewGroup parent, StatField field, Integer lineColor) {
        this.parent = parent;
        this.field = field;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        // Any type other than 0 or 1 leaves itemView null, so nothing is added to the parent.
        switch (field.getType()) {
            case 1:
                itemView = createSliderView(inflater, lineColor);
                break;
            case 0:
                setupDropdownField(inflater);
                break;
        }

        if (itemView != null) {
            parent.addView(itemView);
        }
    }

    /**
     * Handle clear button click for dropdown fields.
     */
    private void onValueButtonClick(View v) {
        // In the clearing branch, the listener is told before setValue(null), so it still sees the
        // old value on the field.
        if (hasValue) {
            selectedValueText.setText("");
            selectedValueText.setVisibility(View.GONE);
            clearButton.setImageResource(R.drawable.ic_plus_ad);
            hasValue = false;
            if (actionListener != null) {
                actionListener.onValueCleared(field);
            }
            field.setValue(null);
        } else {
            // navigate to selector when value not present
            LaunchUtilsBase.launchDropdownOptionsActivity((Activity)context, field);
        }
    }

    /**
     * Handle restore button click for slider fields.
     * Resets range to initial values.
     */
    private void onRestoreSlider(View v) {
        // After createSliderView, tick start and end hold minValue and maxValue, so this puts the
        // pins back across the full range.
        selectedMin = (int) rangeBar.getTickStart();
        selectedMax = (int) rangeBar.getTickEnd();
        rangeBar.setRangePinsByValue(selectedMin, selectedMax);
        minEdit.setText(String.valueOf(selectedMin));
        maxEdit.setText(String.valueOf(selectedMax));
        // Cleared after the pins move, so the field ends up with no slider value.
        field.setSliderValue(null);
        restoreButton.setVisibility(View.GONE);
    }

    /**
     * Unit spinner initialization.
     */
    private void setupUnitSpinner(View v) {
        ((TextView) v.findViewById(R.id.tv_label)).setText(field.getLabel());

        final List<PossibleValues> possibleValues = field.getPossibleValues();
        List<String> values = new ArrayList<>();
        // Each value must be non-null because isEmpty is called on it. Kept values are shown as
        // plain text converted from HTML.
        for (PossibleValues p : possibleValues) {
            // don't add empty values to the spinner
            if (!p.getValue().isEmpty()) {
                values.add(GenericUtils.fromHtml(p.getValue()).toString());
            }
        }
        // Position 0 is the '-' entry, which stands for no selection and sets the field value to
        // null.
        values.add(0, "-");

       unitAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, values);
       unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unitSpinner = ((AppCompatSpinner) v.findViewById(R.id.sp_units));
        unitSpinner.setAdapter(unitAdapter);
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long viewId) {
                String selected = (String) unitAdapter.getItem(position);
                ((TextView) unitSpinner.getSelectedView()).setError(null);
                if (position == 0) {
                    field.setValue(null);
                    return;
                }
                // Matches by display text and does not stop at the first hit, so if two values
                // render the same text the last key wins.
                for (PossibleValues currentValue: possibleValues) {
                    if (GenericUtils.fromHtml(currentValue.getValue()).toString().equals(selected)) {
                        field.setValue(currentValue.getKey());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Restore earlier selection if applicable.
        if (field.getValue() != null) {
            for (PossibleValues currentValue: possibleValues) {
                if (field.getValue().equals(currentValue.getKey())) {
                    // Selects by display text because the adapter holds only strings.
                    unitSpinner.setSelection(unitAdapter.getPosition(GenericUtils.fromHtml(currentValue.getValue()).toString()));
                }
            }
        }
    }

    /**
     * Initializes dropdown field.
     */
    private void setupDropdownField(LayoutInflater inflater) {
        // Check if this field should be shown as a spinner instead of dropdown
        boolean shouldShowAsSpinner = field.getChoices() == null &&
                                     field.getPossibleValues() != null &&
                                     field.getPossibleValues().size() <= 7 &&
                                     !field.getField().equals("model") &&
                                     !field.getField().equals("category");

        // Example: with no choices and 5 possible values, a field other than model or category
        // gets the spinner. With 8 values, or with any choices, it gets the dropdown row.
        // getField() must be non-null here.
        if (shouldShowAsSpinner) {
            // Use spinner layout
            itemView = inflater.inflate(R.layout.layout_ad_add_description_spinner, parent, false);
            setupUnitSpinner(itemView);
        } else {
            // Use dropdown layout
            itemView = inflater.inflate(R.layout.layout_item_drop_down, parent, false);
            ((CardView) itemView.findViewById(R.id.card_view_layout)).setOnClickListener(this::onDropdownClick);
            ((TextView) itemView.findViewById(R.id.tv_label)).setText(field.getLabel());
            selectedValueText = itemView.findViewById(R.id.tv_value_selected);
            clearButton = itemView.findViewById(R.id.btn_retore_go);
            clearButton.setOnClickListener(this::onValueButtonClick);

            // If no key matches, the text stays empty, yet the row is still shown as holding a
            // value.
            if (field.getValue() != null && field.getPossibleValues() != null) {
                for (PossibleValues currentValue: field.getPossibleValues()) {
                    if (field.getValue().equals(currentValue.getKey())) {
                        selectedValueText.setText(GenericUtils.fromHtml(currentValue.getValue()).toString());
                    }
                }
                selectedValueText.setVisibility(View.VISIBLE);
                clearButton.setImageResource(R.drawable.ic_delete_ad);
                hasValue = true;
            }

            // Runs after the possible-values lookup, so when both lists are present, a matching
            // choice label replaces the text.
            if (field.getValue() != null && field.getChoices() != null) {
                for (AdFieldChoice choice : field.getChoices()){
                    if (field.getValue().equals(choice.getValue())){
                        selectedValueText.setText(GenericUtils.fromHtml(choice.getLabel()).toString());
                    }
                }
                selectedValueText.setVisibility(View.VISIBLE);
                clearButton.setImageResource(R.drawable.ic_delete_ad);
                hasValue = true;
            }

            // The model row is inflated and wired up but kept hidden.
            if (field.getField().equals("model")) {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the view for slider fields.
     */
    private ViewGroup createSliderView(final LayoutInflater inflater, Integer lineColor) {
        final ViewGroup sliderView = (ViewGroup) inflater.inflate(R.layout.layout_item_slider, parent, false);
        ((TextView) sliderView.findViewById(R.id.tv_item_slider_label)).setText(field.getLabel());
        maxEdit = sliderView.findViewById(R.id.et_item_slider_result_to);
        maxEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        minEdit = sliderView.findViewById(R.id.et_item_slider_result_from);
        minEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        restoreButton = sliderView.findViewById(R.id.btn_retore);
        restoreButton.setOnClickListener(this::onRestoreSlider);

        rangeBar = sliderView.findViewById(R.id.rangebar);
        if (lineColor != null) {
            rangeBar.setThumbBoundaryColor(lineColor);
            rangeBar.setConnectingLineColor(lineColor);
        }

        // Without data, step, minValue and maxValue stay 0 and the tick range is not set here.
        if (field.getData() != null) {
            rangeBar.setTickStart(-10000000f);
            rangeBar.setTickEnd(10000000f);
            // These three are kept so the range listener can turn thumb indices back into values.
            step = field.getData().getStep();
            minValue = field.getData().getFrom();
            maxValue = field.getData().getTo();
            rangeBar.setTickInterval(step);
            rangeBar.setTickStart(minValue);
            rangeBar.setTickEnd(maxValue);
            minEdit.setText(String.valueOf(minValue));
            maxEdit.setText(String.valueOf(maxValue));

            if (field.getSliderValue() != null) {
                try{
                    Data data = field.getSliderValue();
                    // Both ends are assigned before the pins move, so if the saved pair is
                    // rejected, they still hold it and the error is only logged.
                    selectedMin = data.getFrom();
                    selectedMax = data.getTo();
                    rangeBar.setRangePinsByValue(selectedMin, selectedMax);
                    minEdit.setText(String.valueOf(selectedMin));
                    maxEdit.setText(String.valueOf(selectedMax));
                }
                catch (IllegalArgumentException e) {
                    Logger.log(String.format("Error when setting values on %s slider: %s", field.getLabel(),
                            e.getMessage()));
                }
            }
        }

        minEdit.setOnFocusChangeListener(this::onMinEditFocusChanged);

        maxEdit.setOnFocusChangeListener(this::onMaxEditFocusChanged);

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onTouchStarted(RangeBar rangeBar) {

            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {

            }

            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex,
                          String leftThumbValue, String rightThumbValue) {
                // Example: with from 1000 and step 500, thumbs at indices 2 and 4 give 2000 and
                // 3000.
                selectedMin = leftThumbIndex * step + minValue;
                selectedMax = rightThumbIndex * step + minValue;
                minEdit.setText(String.valueOf(selectedMin));
                maxEdit.setText(String.valueOf(selectedMax));
                field.setSliderValue(new Data(selectedMin, selectedMax));
                // The restore button appears once either end leaves the full range, and hides
                // again when both are back at minValue and maxValue.
                if (restoreButton.getVisibility() == View.GONE && (minValue != selectedMin || maxValue != selectedMax)) {
                    restoreButton.setVisibility(View.VISIBLE);
                } else if (minValue == selectedMin && maxValue == selectedMax) {
                    restoreButton.setVisibility(View.GONE);
                }
            }
        });

        return sliderView;
    }

    private void onDropdownClick(View v) {
        LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, field);
    }

    private void onMinEditFocusChanged(View v, boolean hasFocus) {
        // Acts only when the box loses focus.
        if (!hasFocus) {
            try {
                // Every character except digits and dots is stripped first, so '1,250' reads as
                // 1250 and '-5' as 5.
                String floatedValue = minEdit.getText().toString().replaceAll("[^\\d.]", "");
                // This local shadows the field; the bounds use this.minValue and the maxValue
                // field.
                float minValue = Float.parseFloat(floatedValue);
                // Example with range 10..100: 5 gives 10, and 40 gives 40 (moving selectedMax to
                // 100 if 40 reaches it). 1250 puts both ends at 100.
                if (minValue >= this.minValue && minValue <= maxValue) {
                    selectedMin = Math.round(minValue);
                    if (minValue >= selectedMax) {
                        selectedMax = maxValue;
                    }
                } else if (minValue < this.minValue) {
                    selectedMin = this.minValue;
                } else if (minValue > maxValue) {
                    selectedMin = maxValue;
                    selectedMax = maxValue;
                }
            } catch(NumberFormatException ignore){
                // Unparseable text, such as an empty box, falls back to the field's minValue,
                // since the local declared in the try is out of scope here.
                selectedMin = minValue;
            } finally {
                // Always moves the pins, using maxValue for the right end while none has been
                // chosen.
                rangeBar.setRangePinsByValue((float)selectedMin,
                        selectedMax < 0 ? maxValue : selectedMax);
            }
        }
    }

    private void onMaxEditFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                String floatedValue = maxEdit.getText().toString().replaceAll("[^\\d.]", "");
                // This local shadows the field; minValue here is the field.
                float maxValue = Float.parseFloat(floatedValue);
                // Example with range 10..100: 150 gives 100, and 60 gives 60 (resetting
                // selectedMin to 10 if it was above 60). 5 resets both ends to the full 10..100.
                if (maxValue >= minValue && maxValue <= this.maxValue) {
                    selectedMax = Math.round(maxValue);
                    if (maxValue < selectedMin){
                        selectedMin = minValue;
                    }
                } else if (maxValue > this.maxValue) {
                    selectedMax = this.maxValue;
                } else if (maxValue < minValue) {
                    selectedMin = minValue;
                    selectedMax = this.maxValue;
                }
            }  catch(NumberFormatException ignore){
                // Unparseable text falls back to the field's maxValue, since the try's local is
                // out of scope here.
                selectedMax = maxValue;
            } finally {
                // While no left end has been chosen, minValue is used for it.
                rangeBar.setRangePinsByValue(selectedMin < 0 ? minValue : selectedMin, selectedMax);
            }
        }
    }

    public void applyChoice(PossibleValues possibleValue, AdFieldChoice choice) {
        // Only dropdown-type fields take a choice. possibleValue is used when given; otherwise
        // choice must be non-null. The dropdown layout must have been inflated, since its value
        // text and clear button are used.
        if (field.getType() != 0) {
            return;
        }

        if (possibleValue != null) {
            field.setValue(possibleValue.getKey());
            selectedValueText.setText(GenericUtils.fromHtml(possibleValue.getValue()).toString());
        } else {
            field.setValue(choice.getValue());
            selectedValueText.setText(GenericUtils.fromHtml(choice.getLabel()).toString());
        }

        selectedValueText.setVisibility(View.VISIBLE);
        // Removes any error left by showError.
        selectedValueText.setError(null);
        clearButton.setImageResource(R.drawable.ic_delete_ad);
        hasValue = true;

        // Only required fields report validity, and always as true.
        if (field.isRequired() && validityListener != null) {
            validityListener.onValidityChanged(true);
        }
    }

    /**
     * Show an error state for the field and request focus on the visible widget.
     */
    public void showError(String error) {
        // The dropdown row shows the error on its value text and the spinner on its selected item;
        // a slider shows nothing.
        if (selectedValueText != null) {
            selectedValueText.setVisibility(View.VISIBLE);
            selectedValueText.setError(error);
            selectedValueText.requestFocus();
        } else if (unitSpinner != null) {
            TextView selectedView = ((TextView) unitSpinner.getSelectedView());
            selectedView.setError(error);
            selectedView.requestFocus();
        }
    }

    public void setActionListener(FieldActionListener listener) {
        actionListener = listener;
    }

    /**
     * Replaces the field's possible values, shows or hides the view and clears the current value.
     */
    public void updatePossibleValues(ArrayList possibleValues) {
        // An empty list hides the row and leaves the field's old possible values in place.
        if(!possibleValues.isEmpty()) {
            field.setPossibleValues(possibleValues);
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
        // Forcing hasValue makes the click take the clearing branch of onValueButtonClick. So the
        // text and field value are cleared and the listener is notified, whatever the previous
        // state.
        hasValue = true;
        clearButton.callOnClick();
    }

    public String validate() {
        String valid = field.checkItem();

        // An empty message from checkItem means the field is valid and is turned into null.
        return !StringUtils.isEmpty(valid) ? valid : null;
    }

    /**
     * Clear a previously-set dropdown value.
     */
    public void clearIfSet() {
        // Skips spinners and sliders, which have no clear button, and rows with nothing to clear.
        if (field.getType() == 0 && clearButton != null && hasValue) {
            clearButton.callOnClick();
        }
    }

    public String getFieldName() {
        // Returns an empty string rather than null when there is no field.
        return field != null ? field.getField() : "";
    }

    /**
     * @return the model StatField for external inspection
     */
    public StatField getField() {
        return field;
    }

    /**
     * Passes null as lineColor, so the slider keeps the layout's colors.
     */
    public StatFieldView(LinearLayout layout, StatField field) {
        this(layout, field, null);
    }

    /**
     * Called only by applyChoice, with true, and only for required fields.
     */
    public interface ValidityListener {
        void onValidityChanged(boolean valid);
    }

    /**
     * onValueCleared fires before the field's value is set to null.
     */
    public interface FieldActionListener {
        void onValueCleared(StatField field);
    }
}
