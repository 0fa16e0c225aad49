/*
 * Maps each String key to the result of ResourceStrings.lookup for that key, as a stream map step.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;

import resources.ResourceStrings;

public final class StringMapFunction implements Function {
    public StringMapFunction() {
        super();
    }

    public final Object apply(Object key) {
        return ResourceStrings.lookup((String) key);
    }
}
