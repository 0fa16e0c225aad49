/*
 * Shows a labelled pair of spinners built from one value list, each list headed by a blank entry,
 * and reports the two selected keys as a DualParameterValue. onFinishInflate looks up the label
 * and both spinners, so it has to run before setState. setState turns the stored pair of keys into
 * spinner positions, fills both adapters and selects those positions, and only then attaches the
 * listeners. Both listeners share one edited pair and one last-reported pair. Each listener swaps
 * in its own half and notifies the base class when the pair differs from the last one reported.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListRangeFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;

import java.util.ArrayList;
import java.util.List;

public class DualSpinnerParameterView extends ParameterView {

    private TextView mLabel;
    private Spinner mSpinner1;
    private Spinner mSpinner2;

    public DualSpinnerParameterView(Context context) {
        super(context);
    }

    public DualSpinnerParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLabel = (TextView) findViewById(R.id.label);
        mSpinner1 = (Spinner) findViewById(R.id.spinner_one);
        mSpinner2 = (Spinner) findViewById(R.id.spinner_two);

    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);
        final ListRangeFilterParamMapElementEntity def
                = (ListRangeFilterParamMapElementEntity) state.getDefinition();
        Pair<String, String> value;
        AdapterView.OnItemSelectedListener spinnerListener1;
        AdapterView.OnItemSelectedListener spinnerListener2;
        int spinnerPosition1 = 0;
        int spinnerPosition2 = 0;
        DualParameterValue values = (DualParameterValue) state.getValues();
        // Positions are looked up only when there is both a stored value and a value list.
        // Otherwise both spinners stay on position 0, the blank entry, and the pair starts as
        // (null, null).
        if (values != null && def.valueList != null) {
            value = values.getValue();
            int i = 0;
            // i counts value items, but the spinner lists have the blank entry at position 0, so a
            // match is stored as i + 1. For example, a key equal to the third item (i = 2) selects
            // position 3. A key that matches nothing leaves position 0, and if a key matches twice
            // the last match wins.
            for (ValueListItem item : def.valueList) {
                String key = item.key;
                if (key.equals(value.first)) {
                    spinnerPosition1 = i;
                    spinnerPosition1++;
                }
                if (key.equals(value.second)) {
                    spinnerPosition2 = i;
                    spinnerPosition2++;
                }
                i++;
            }
        } else {
            value = new Pair<>(null, null);
        }

        mLabel.setText(def.getLabelWithRequirementIndicator());
        // oldVal holds the last pair reported and newVal the pair being edited. Both listeners
        // write to these same objects, so a change in one spinner keeps the half already chosen in
        // the other.
        final DualParameterValue oldVal = new DualParameterValue(value);
        final DualParameterValue newVal = new DualParameterValue(value);

        spinnerListener1 = new AdapterView.OnItemSelectedListener() {

            private boolean initiated = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first callback is taken as the initial selection. It only sets the flag, so
                // applying the stored position neither clears the error nor reports a change.
                if (initiated) {
                    setErrorMessage(null);
                }
                // Position 0 is the blank entry and gives a null key; position p maps to value
                // item p - 1.
                String key = position > 0 ? def.valueList.get(position - 1).key : null;
                if (initiated) {
                    Pair<String, String> pair = new Pair<>(key,
                            newVal.getValue() != null ? newVal.getValue().second : null);
                    newVal.setValue(pair);
                    // A change is reported only when the pair differs from the last one reported.
                    // Copies are passed so that later edits to newVal and oldVal do not alter the
                    // values the listener received. oldVal then catches up with newVal.
                    if (!newVal.equals(oldVal)) {
                        notifyValueChanged(new DualParameterValue(newVal), new DualParameterValue(oldVal));
                        oldVal.setValue(newVal.getValue());
                    }
                }
                initiated = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        };

        spinnerListener2 = new AdapterView.OnItemSelectedListener() {

            private boolean initiated = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (initiated) {
                    setErrorMessage(null);
                }
                // This mirrors the first listener, but it keeps the first key from newVal and
                // replaces the second.
                String key = position > 0 ? def.valueList.get(position - 1).key : null;
                if (initiated) {
                    Pair<String, String> pair = new Pair<>(newVal.getValue() != null ? newVal.getValue().first : null, key);
                    newVal.setValue(pair);
                    if (!newVal.equals(oldVal)) {
                        notifyValueChanged(new DualParameterValue(newVal), new DualParameterValue(oldVal));
                        oldVal.setValue(newVal.getValue());
                    }
                }
                initiated = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        };

        List<String> listLabels = createList(def.valueList);

        // Adapters and selections are set before the listeners are attached, so these setSelection
        // calls can't reach a listener.
        mSpinner1.setAdapter(createAdapter(listLabels));
        mSpinner1.setSelection(spinnerPosition1);
        mSpinner2.setAdapter(createAdapter(listLabels));
        mSpinner2.setSelection(spinnerPosition2);
        mSpinner1.setOnItemSelectedListener(spinnerListener1);
        mSpinner2.setOnItemSelectedListener(spinnerListener2);

    }

    /**
     * The empty-item string goes first, which shifts every label one position past its index in
     * the value list; for items A and B the result is [blank, A, B]. A null list gives an empty
     * list with no blank entry.
     */
    private List<String> createList(List<ValueListItem> list) {
        List<String> listSpinner;
        if (list != null) {
            listSpinner = new ArrayList<>(list.size());
            listSpinner.add(getContext().getString(R.string.empty_item_in_spinner));
            for (ValueListItem valueItem : list) {
                listSpinner.add(valueItem.label);
            }
        } else {
            listSpinner = new ArrayList<>(0);
        }

        return listSpinner;
    }

    /**
     * Each spinner gets its own adapter, built over the same label list.
     */
    private ArrayAdapter<String> createAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

}
