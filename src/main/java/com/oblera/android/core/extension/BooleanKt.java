/*
 * Converts a nullable Boolean to a primitive, with null read as false.
 */
package com.oblera.android.core.extension;

public final class BooleanKt {
    public static final boolean orDefault(Boolean value) {
        return value != null ? value.booleanValue() : false;
    }
}
