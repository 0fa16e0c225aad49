/*
 * Stores settings only; nothing draws it.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart: a vertical axis.
 */
public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private float spaceBottom = 10f;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
