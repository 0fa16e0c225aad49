/*
 * Shows a single-selection parameter as a seek bar whose positions map one-to-one to the entries
 * of the definition's value list, with a text label showing the selected entry. setState checks
 * the definition type, sizes the bar from the list, positions it from the stored value and
 * installs a listener. The listener turns each position into the matching item, updates the label
 * and reports the new key only when it differs from the last one held in mSelectedValue.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.interfaces.ValueList;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.ui.views.SeekBarView;

import java.security.InvalidParameterException;

public class SliderParameterView extends ParameterView {

    private static final String TAG = SliderParameterView.class.getSimpleName();
    private TextView seekLabel;
    /**
     * Items behind the slider positions: position i shows item i. An empty list stands in when the
     * definition has none.
     */
    private ValueList mValueList;
    /**
     * Last selected value, compared against each new position so that moves which keep the same
     * key are not reported.
     */
    private SingleParameterValue mSelectedValue;
    private SeekBarView seekBar;


    /**
     * Shows the label of the item whose key equals the given value. A null value clears the label;
     * a key that matches no item leaves the label unchanged.
     */
    private void setValue(ParameterValue value) {

        SingleParameterValue myValue = (SingleParameterValue) value;

        if (myValue != null) {
            for (int i = 0; i < mValueList.size(); i++) {
                if (mValueList.get(i).key.equals(myValue.getValue())) {
                    seekLabel.setText(mValueList.get(i).label);
                    return;
                }
            }
        } else {
            seekLabel.setText("");
        }
    }

    public SliderParameterView(Context context) {
        super(context);
    }

    public SliderParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        seekBar = (SeekBarView) findViewById(R.id.filter_list_range_seekbar);
        seekLabel = (TextView) findViewById(R.id.filter_list_range_seekbar_label);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);
        FilterParamMapEntity definition = state.getDefinition();
        // Only single-selector definitions are accepted; any other type throws before the view is
        // changed.
        if (definition.getSearchFilterType() != FilterParamMapEntity.TYPE_SINGLE_SELECTOR) {
            throw new InvalidParameterException(
                    "Wrong parameter definition for this view: " + FilterParamMapEntity.class.getName()
            );
        }
        SingleSelectionFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) definition;

        mValueList = def.valueList;

        if (mValueList == null) {
            // No values defined: use an empty list and disable the slider
            mValueList = new com.oblera.scm.nextgenapp.models.submodels.ValueList();
            seekBar.setEnabled(false);
        }

        // Positions run from 0 to size - 1, so a list of 5 items gives a maximum of 4, and an
        // empty list gives -1.
        seekBar.setDataMax(mValueList.size() - 1);

        mSelectedValue = (SingleParameterValue) state.getValues();

        if (getState().getValues() != null) {
            // The stored value is read as a whole number and shifted down by one, so a stored "3"
            // places the bar at position 2.
            seekBar.setActualValue(Integer.valueOf(state.getValues().getValue().toString()) - 1);
        }

        if (mValueList != null) {
            seekBar.setOnInsertSeekBarListener(position -> {
                setErrorMessage(null);
                // Positions outside the list are ignored after the error message is cleared, so
                // nothing is read out of bounds.
                if (position < 0 || position >= mValueList.size()) {
                    return;
                }
                ValueListItem newLabelValue = mValueList.get(position);
                seekLabel.setText(newLabelValue.label);
                SingleParameterValue oldSelectedValue = mSelectedValue;
                mSelectedValue = new SingleParameterValue(newLabelValue.key);

                // Listeners are notified only when the key actually changes. mSelectedValue starts
                // out as the stored value, or null when none is stored, so the first move then
                // reports a change.
                if (!mSelectedValue.equals(oldSelectedValue)) {
                    notifyValueChanged(mSelectedValue, oldSelectedValue);
                }
            });
        }
        TextView label = (TextView) this.findViewById(R.id.label);
        label.setText(definition.getLabelWithRequirementIndicator());
        setValue(state.getValues());
    }
}
