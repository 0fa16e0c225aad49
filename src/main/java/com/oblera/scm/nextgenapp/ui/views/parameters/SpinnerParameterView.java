/*
 * Shows a single-selection parameter as a dropdown spinner led by an empty placeholder row,
 * followed by the definition's item labels. setState fills the adapter, selects the row for the
 * stored key and attaches a listener. The listener maps a row back to a key (the placeholder maps
 * to null) and reports a change only when the key differs from the last one. Two mutable values
 * created in setState track the previous and current keys for that listener.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;

import java.util.ArrayList;
import java.util.List;

public class SpinnerParameterView extends ParameterView {
    private TextView mLabel;
    private Spinner mSpinner;


    public SpinnerParameterView(Context context) {
        super(context);
    }

    public SpinnerParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.mLabel = (TextView) this.findViewById(R.id.label);
        this.mSpinner = (Spinner) this.findViewById(R.id.spinner);

    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        final SingleSelectionFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) state.getDefinition();
        final SingleParameterValue actualValue = (SingleParameterValue) state.getValues();

        final String actualValueKey = actualValue != null ? actualValue.getValue() : null;

        mLabel.setText(def.getLabelWithRequirementIndicator());
        // Row 0 is the placeholder, so it stays selected when no key is stored or the stored key
        // matches no item.
        int actualValueIndex = 0;
        final List<String> spinnerItems = new ArrayList<String>();

        if (def.valueList != null) {
            // The placeholder row is added only when a value list exists; without one the spinner
            // has no rows.
            spinnerItems.add(getContext().getString(R.string.empty_item_in_spinner));

            int count = def.valueList.size();
            int i = 0;
            for (i = 0; i < count; i++) {
                final ValueListItem valueListItem = def.valueList.get(i);
                if (valueListItem.key.equals(actualValueKey)) {
                    // add one to the index, since the empty item comes first
                    actualValueIndex = i + 1;
                }
                spinnerItems.add(valueListItem.label);
            }
        }

        // Both start with the stored key. oldValue is the last reported key and newValue holds the
        // current selection; only the listener below changes them after this point.
        final SingleParameterValue oldValue = new SingleParameterValue(actualValueKey);
        final SingleParameterValue newValue = new SingleParameterValue(actualValueKey);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(actualValueIndex);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initiated = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedKey = null;

                // Row 0 and a missing list both give a null key, so choosing the placeholder
                // reports a cleared value. Row r maps to item r - 1; for example, row 3 maps to
                // item 2.
                if (position > 0 && def.valueList != null) {
                    selectedKey = def.valueList.get(position - 1).key;
                }
                // Ignore the first selection event, which fires when the listener is attached
                if (initiated) {
                    newValue.setValue(selectedKey);
                    if (!newValue.equals(oldValue)) {
                        // Listeners receive copies, so the mutable pair can still be updated
                        // afterwards. oldValue then takes the new key, so the next selection is
                        // compared with this one.
                        notifyValueChanged(new SingleParameterValue(newValue), new SingleParameterValue(oldValue));
                        oldValue.setValue(newValue.getValue());
                    }
                }
                initiated = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
