package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart: the chart's description label.
 */
public class Description extends ComponentBase {
}
