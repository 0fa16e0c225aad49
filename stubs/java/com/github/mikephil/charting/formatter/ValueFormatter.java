package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart (not served by the registry): turns a value into its label.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
