/*
 * Converts a nullable Double to a primitive, with null read as 0.0.
 */
package com.oblera.android.core.extension;

public final class DoubleKt {
    public static final double safeDouble(Double value) {
        return value != null ? value.doubleValue() : 0.0d;
    }
}
