/*
 * Binds one argument of a BiFunction at construction and exposes it as a one-argument Function; it
 * has the same shape as BoundBiFunction but routes each call to
 * Encuentra24MainActivity.applyBoundLookup instead.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class BoundLookupFunction implements Function {
    public final BiFunction function;
    public final Object argument;
    public Object apply(Object value) {
        return Encuentra24MainActivity.applyBoundLookup(this.function, this.argument, value);
    }

    public BoundLookupFunction(BiFunction function, Object argument) {
        this.function = function;
        this.argument = argument;
    }
}
