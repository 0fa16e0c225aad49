/*
 * Range seek bar whose thumbs snap to the items of a ValueList by index. setValueList maps indices
 * 0 to size-1 onto the normalized 0 to 1 range with one step per item, and the index setters turn
 * an index back into that normalized position. Call setValueList first, so that the step size
 * matches the list.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.oblera.scm.nextgenapp.models.interfaces.ValueList;

public class ValueListRangeSeekBar extends DiscreteRangeSeekBar<Integer> {


    public ValueListRangeSeekBar(Context context) {
        super(context);
    }

    public ValueListRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValueListRangeSeekBar(Context context,  AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected NumberType getNumberType() {
        return NumberType.INTEGER;
    }

    private ValueList mList;

    public void setValueList(ValueList list) {
        if (list != null) {
            mList = list;
            int count = mList.size();
            setAbsoluteMinValue(0);
            setAbsoluteMaxValue(count-1);
            // Example: 5 items give a step of 0.25; a list of one item or none uses 1.0, which
            // avoids dividing by zero.
            double stepSize = count > 1 ? 1.0 / (count - 1.0) : 1.0;
            setStepSize(stepSize);
        } else {
            // A null list keeps the previous bounds and step size, and only the stored list is
            // replaced.
            mList = new com.oblera.scm.nextgenapp.models.submodels.ValueList();
        }
    }

    public void setMinItemIndex(int index, boolean notify) {
        // Example: with a step of 0.25, index 3 becomes 0.75.
        double normalizedValue = index * getStepSize();
        setNormalizedMinValue(normalizedValue, notify);
    }

    public void setMaxItemIndex(int index, boolean notify) {
        double normalizedValue = index * getStepSize();
        setNormalizedMaxValue(normalizedValue, notify);
    }
}
