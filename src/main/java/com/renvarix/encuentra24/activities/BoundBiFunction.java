/*
 * Turns a BiFunction into a one-argument Function by fixing one argument at construction; apply
 * returns whatever Encuentra24MainActivity.applyBoundFunction yields for the stored function, the
 * fixed argument and the incoming value.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class BoundBiFunction implements Function {
    public final BiFunction function;
    public final Object argument;
    public Object apply(Object value) {
        return Encuentra24MainActivity.applyBoundFunction(this.function, this.argument, value);
    }

    public BoundBiFunction(BiFunction function, Object argument) {
        this.function = function;
        this.argument = argument;
    }
}
