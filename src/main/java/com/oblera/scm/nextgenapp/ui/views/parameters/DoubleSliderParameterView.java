/*
 * Lets the user pick a sub-range of an ordered value list with a two-thumb seekbar. setState takes
 * the list from either a list-range or an integer-range definition and rejects any other type. It
 * then places the thumbs from the stored pair of keys and listens for moves. Each move updates
 * both range labels and turns the thumb positions into a pair of keys, with the full range
 * reported as no value. mSelectedValue holds the last reported value, so moves that change nothing
 * send no notification.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.IntegerRangeFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListRangeFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.interfaces.ValueList;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.ui.views.DoubleSeekbarView;

import java.security.InvalidParameterException;

public class DoubleSliderParameterView extends ParameterView {

    /**
     * Ordered items that the thumb positions index into. It is null when the definition supplies
     * no list, and then the seekbar is disabled.
     */
    private ValueList mValueList;

    private TextView minSeekLabel;
    private TextView maxSeekLabel;
    private DoubleSeekbarView seekBar;

    private DualParameterValue mSelectedValue;

    public DoubleSliderParameterView(Context context) {
        super(context);
    }

    public DoubleSliderParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        final FilterParamMapEntity def = state.getDefinition();

        // search filter type 0: list range, 5: integer range
        if (def.getSearchFilterType() == FilterParamMapEntity.TYPE_LIST_RANGE) {

            mValueList = ((ListRangeFilterParamMapElementEntity) def).valueList;
        } else if (def.getSearchFilterType() == FilterParamMapEntity.TYPE_INTEGER_RANGE) {

            mValueList = ((IntegerRangeFilterParamMapElementEntity) def).getValueList();
        } else {
            throw new InvalidParameterException("Wrong parameter definition for this view: " +
                    FilterParamMapEntity.class.getName());
        }

        // Cleared so a previous state's selection cannot leak. With a value list, setValue then sets
        // it to the stored value, which becomes oldValue on the first slider move.
        mSelectedValue = null;

        final TextView label = (TextView) findViewById(R.id.label);
        label.setText(def.getLabelWithRequirementIndicator());

        if (mValueList != null) {
            setValue(state.getValues());

            seekBar.setOnValuesChangeListener((minValue, maxValue) -> {
                setErrorMessage(null);

                final ValueListItem minItem = mValueList.get(minValue);
                final ValueListItem maxItem = mValueList.get(maxValue);

                maxSeekLabel.setText(maxItem.label);
                minSeekLabel.setText(minItem.label);

                // Both thumbs at the ends means no restriction. With five items, positions 0 and 4
                // yield null, while positions 1 and 4 yield the keys of items 1 and 4.
                final boolean selectedEqualsDefault = minValue == 0 && maxValue == mValueList.size() - 1;

                final DualParameterValue oldValue = this.mSelectedValue;

                this.mSelectedValue = selectedEqualsDefault ? null
                        : new DualParameterValue(new Pair<>(minItem.key, maxItem.key));

                // avoid null to null notifications
                if (mSelectedValue != null || oldValue != null) {
                    // avoid duplicate notifications
                    if (mSelectedValue == null || !mSelectedValue.equals(oldValue)) {
                        // A move back to the full range sends null as the new value, with the
                        // earlier pair as the old one.
                        notifyValueChanged(mSelectedValue, oldValue);
                    }
                }
            });
        }
        else {
            // prevent the seekbar from ever working on this state
            seekBar.setEnabled(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        minSeekLabel = (TextView) findViewById(R.id.filter_list_min_range_seekbar_label);
        maxSeekLabel = (TextView) findViewById(R.id.filter_list_max_range_seekbar_label);
        seekBar = (DoubleSeekbarView) findViewById(R.id.filter_list_range_seekbar);
    }

    /**
     * Maps a stored pair of keys to thumb positions and keeps that pair as the current selection.
     * In both branches the seekbar's bounds are reset to span the whole list.
     */
    private void setValue(ParameterValue value) {
        final DualParameterValue val = (DualParameterValue) value;

        int actMinValue = 0;
        int actMaxValue = mValueList.size() - 1;

        if (val != null) {
            // The scan stops at the upper key. With keys a, b, c and d and a stored pair (b, d),
            // the minimum becomes 1 and the maximum 3. When a key is not found, that end keeps its
            // full-range default.
            for (int loop = 0; loop < mValueList.size(); loop++) {
                if (mValueList.get(loop).key.equals(val.getValue().first)) {
                    actMinValue = loop;
                }
                if (mValueList.get(loop).key.equals(val.getValue().second)) {
                    actMaxValue = loop;
                    break;
                }
            }

            seekBar.setMinValue(0);
            seekBar.setMaxValue(mValueList.size() - 1);
            seekBar.setActMinValue(actMinValue);
            seekBar.setActMaxValue(actMaxValue);
        } else {
            // With no stored value only the upper thumb is placed, at the last item.
            seekBar.setMinValue(0);
            seekBar.setMaxValue(actMaxValue);
            seekBar.setActMaxValue(actMaxValue);
        }

        this.mSelectedValue = val;

        minSeekLabel.setText(mValueList.get(actMinValue).label);
        maxSeekLabel.setText(mValueList.get(actMaxValue).label);
    }
}
