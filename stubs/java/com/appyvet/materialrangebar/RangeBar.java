package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the materialrangebar library's RangeBar (not served by the registry): a two-pin
 * slider over the ticks tickStart..tickEnd by tickInterval. It keeps the pins and tells the
 * listener of each change; it draws nothing of its own.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex;
    private int rightIndex = 5;
    private OnRangeBarChangeListener listener;
    private int thumbBoundaryColor;
    private int connectingLineColor;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setThumbBoundaryColor(int color) {
        this.thumbBoundaryColor = color;
    }

    public void setConnectingLineColor(int color) {
        this.connectingLineColor = color;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the pins to the ticks of the given values (clamped to the bar) and tells the listener.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        int last = Math.round((tickEnd - tickStart) / tickInterval);
        leftIndex = Math.max(0, Math.min(last, Math.round((leftPinValue - tickStart) / tickInterval)));
        rightIndex = Math.max(leftIndex, Math.min(last, Math.round((rightPinValue - tickStart) / tickInterval)));
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    String.valueOf(tickStart + leftIndex * tickInterval), String.valueOf(tickStart + rightIndex * tickInterval));
        }
    }
}
