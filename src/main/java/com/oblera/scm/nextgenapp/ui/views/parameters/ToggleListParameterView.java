/*
 * Shows a multiple-selection parameter as a multi-state toggle whose first option is a "both"
 * entry followed by the definition's item labels. onFinishInflate inflates the toggle into the
 * group and attaches its listener once. setState later fills the fields def and oldValue that the
 * listener reads, so setState must run before the user can change the toggle. Choosing an item
 * reports a one-key value, and choosing "both" reports null.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.MultipleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.MultiStateToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ToggleListParameterView extends ParameterView {

    private LinearLayout mGroup;
    private MultiStateToggleButton mToggleSwitch;
    private MultipleSelectionFilterParamMapElementEntity def;
    private ErrorView mErrorView;
    /**
     * newValue is the most recent value built by the listener; oldValue is the last value reported
     * or stored, and each change is compared against it.
     */
    private MultiParameterValue newValue;
    private MultiParameterValue oldValue;

    public ToggleListParameterView(Context context) {
        super(context);
    }

    public ToggleListParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGroup = (LinearLayout) this.findViewById(R.id.group);
        // The toggle is inflated once per inflation of this view and attached to the group, so
        // later setState calls only replace its elements.
        mToggleSwitch = (MultiStateToggleButton) LayoutInflater.from(getContext()).inflate(R.layout.filter_toggle_switch, mGroup, false);
        mGroup.addView(mToggleSwitch);
        onCreateToggleClick();
    }

    @Override
    public void setState(final ParameterState state) {
        super.setState(state);

        def = ((MultipleSelectionFilterParamMapElementEntity) state.getDefinition());

        oldValue = ((MultiParameterValue) state.getValues());
        if (def.valueList != null) {
            final List<String> toggleValues = new ArrayList<String>();

            int i, count = def.valueList.size();
            oldValue = (MultiParameterValue) state.getValues();

            for (i = 0; i < count; i++) {
                toggleValues.add(def.valueList.get(i).label);
            }
            // The "both" entry is placed at index 0, which moves every item label one position up.
            toggleValues.add(0, getContext().getResources().getString(R.string.both_toggle_text));
            if (oldValue != null) {
                // Each stored key is looked up in the list, and the match for the last stored key
                // that has one wins. If none match, selected stays -1 and the toggle shows index
                // 0, "both"; a match on item 1 shows index 2.
                int selected = -1;
                for (int j = 0; j < oldValue.getValue().size(); j++) {
                    String value = oldValue.getValue().get(j);
                    for (i = 0; i < count; i++) {
                        if (def.valueList.get(i).key.equals(value)) {
                            selected = i;
                            break;
                        }
                    }
                }
                // the first element is the "both" option
                mToggleSwitch.setElements(toggleValues, (selected + 1));
            } else {
                mToggleSwitch.setElements(toggleValues, 0);
            }

            TextView label = (TextView) this.findViewById(R.id.label);
            // The label is shown only when the definition has a non-empty label; otherwise its
            // visibility is left unchanged.
            if (!TextUtils.isEmpty(def.getLabel())) {
                label.setText(def.getLabelWithRequirementIndicator());
                label.setVisibility(View.VISIBLE);
            }

        }
    }

    private void onCreateToggleClick() {
        mToggleSwitch.setOnValueChangedListener(value -> {
            // Index i above 0 maps to item i - 1. Its key is sent as a one-element list, or an
            // empty list when the definition has no value list, and only when it differs from
            // oldValue.
            if (value > 0) {
                final List<String> toggleKeys = new ArrayList<>();

                if (def.valueList != null) {
                    toggleKeys.add(def.valueList.get(value - 1).key);
                }
                newValue = new MultiParameterValue(toggleKeys);
                if (!newValue.equals(oldValue)) {
                    notifyValueChanged(newValue, oldValue);
                }
                oldValue = newValue;
            } else {
                // Choosing "both" reports null even when oldValue is already null, then clears
                // oldValue.
                notifyValueChanged(null, oldValue);
                oldValue = null;
            }
        });
    }
}
