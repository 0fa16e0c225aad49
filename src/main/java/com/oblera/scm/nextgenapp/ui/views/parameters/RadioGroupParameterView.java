/*
 * Shows a single-choice parameter as a MultiStateToggleButton with one element per value item, and
 * reports the chosen key as a SingleParameterValue. onFinishInflate inflates the toggle into the
 * group and registers its listener once. setState then binds the state, keeps copies of the stored
 * key as the current and last-reported values, shows the label if there is one and fills the
 * toggle. The listener reads the definition from getState() at each change, so it follows
 * whichever state was bound last.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListBasedFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.ui.views.MultiStateToggleButton;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupParameterView extends ParameterView {

    private TextView mLabel;
    private MultiStateToggleButton mToggleSwitch;
    private LinearLayout mGroup;

    /**
     * currentValue is the key last picked; oldValue is the last value reported, passed as the old
     * value on the next change.
     */
    private SingleParameterValue currentValue, oldValue;

    public RadioGroupParameterView(Context context) {
        super(context);
    }

    public RadioGroupParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLabel = (TextView) findViewById(R.id.label);
        mGroup = (LinearLayout) findViewById(R.id.group);
        // The toggle is inflated without attaching so that it gets the group's layout params, then
        // added to the group explicitly.
        mToggleSwitch = (MultiStateToggleButton) LayoutInflater.from(getContext()).inflate(R.layout.filter_toggle_switch, mGroup, false);
        mGroup.addView(mToggleSwitch);

        onCreateToggleClick();
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        final SingleSelectionFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) state.getDefinition();
        SingleParameterValue values = (SingleParameterValue) state.getValues();
        String previousValue = null;

        if (values != null) {
            previousValue = values.getValue();
        }
        currentValue = new SingleParameterValue(previousValue);
        oldValue = new SingleParameterValue(previousValue); // used while comparing the current new value with the last one

        // The label is shown only when the definition has a non-empty label; otherwise it keeps
        // the layout's visibility.
        if(!TextUtils.isEmpty(def.getLabel())) {
            mLabel.setText(def.getLabelWithRequirementIndicator());
            mLabel.setVisibility(VISIBLE);
        }
        createToggleSwitchLabels(previousValue);
    }

    private void createToggleSwitchLabels(String value) {
        int pos = 0;
        ListBasedFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) getState().getDefinition();
        if (def != null) {
            List<String> labels = new ArrayList<>();
            if(def.valueList!=null){
                for (int i = 0; i < def.valueList.size(); i++) {
                    final ValueListItem valueItem = def.valueList.get(i);
                    // Finds the element to preselect. A value matching the third item's key gives
                    // pos 2, and if keys repeat the last match wins. A null or unmatched value
                    // leaves pos 0, so the first element shows while currentValue stays as stored.
                    // With no value list the toggle is not filled.
                    if (valueItem.key.equals(value)) pos = i;
                    labels.add(valueItem.label);
                }

                mToggleSwitch.setElements(labels, pos);
            }
        }
    }

    private void onCreateToggleClick() {
        mToggleSwitch.setOnValueChangedListener(
            (int position) -> {
                final SingleSelectionFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) getState().getDefinition();
                final ArrayList<ValueListItem> valueList = def.valueList;

                if (valueList != null) {
                    String key = valueList.get(position).key;

                    // Only a key different from the current one is reported. Copies are passed so
                    // that later setValue calls on currentValue do not alter what the listener
                    // received, and oldValue then becomes a copy of the new value.
                    if (!key.equals(currentValue.getValue())) {
                        currentValue.setValue(key);
                        notifyValueChanged(new SingleParameterValue(currentValue), new SingleParameterValue(oldValue));
                        oldValue = new SingleParameterValue(currentValue);
                    }
                }
            }
        );
    }
}
