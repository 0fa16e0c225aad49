/*
 * Converts a Long to its decimal text; since String.valueOf(Object) is chosen, a null input yields
 * the string "null".
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;

public final class LongToStringFunction implements Function {
    @Override
    public Object apply(Object value) {
        return String.valueOf((Long)value);
    }

}
