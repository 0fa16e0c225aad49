/*
 * Integer form of RangeSeekBar with plain int setters. setMinValue and setMaxValue set the bounds,
 * setActMinValue and setActMaxValue move the thumbs, and the listener receives the selected pair
 * on every touch step.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Two-thumb slider over the whole positions minValue..maxValue; reports the chosen pair of
 * positions as the thumbs move.
 */
public class DoubleSeekbarView extends RangeSeekBar<Integer> {

    public interface OnValuesChangeListener {
        void onValuesChanged(int minValue, int maxValue);
    }

    public DoubleSeekbarView(Context context) {
        super(context);
    }

    public DoubleSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NumberType getNumberType() {
        // INTEGER makes values taken from thumb positions round to the nearest whole number.
        return NumberType.INTEGER;
    }

    public void setOnValuesChangeListener(OnValuesChangeListener listener) {
        // Replaces any listener set earlier. The finished flag is dropped, so the callback fires
        // alike on down, on each move and on up.
        setOnRangeSeekBarChangeListener((bar, minValue, maxValue, operationFinished) ->
                listener.onValuesChanged(minValue, maxValue));
    }

    public void setMinValue(int value) {
        setAbsoluteMinValue(value);
    }

    public void setMaxValue(int value) {
        setAbsoluteMaxValue(value);
    }

    /**
     * The value is mapped against the bounds as they are now, so set the bounds before the thumbs.
     */
    public void setActMinValue(int value) {
        setSelectedMinValue(value);
    }

    public void setActMaxValue(int value) {
        setSelectedMaxValue(value);
    }
}
