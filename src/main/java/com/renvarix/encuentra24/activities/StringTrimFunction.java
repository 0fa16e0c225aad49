/*
 * Strips leading and trailing whitespace from a String via trim; a null input throws
 * NullPointerException.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;

public final class StringTrimFunction implements Function {
    @Override
    public Object apply(Object value) {
        return ((String) value).trim();
    }

}
