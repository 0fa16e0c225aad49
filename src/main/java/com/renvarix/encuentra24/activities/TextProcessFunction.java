/*
 * Function that casts each element to CharSequence and returns Encuentra24MainActivity.processText
 * of it. An input that is not a CharSequence throws ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;


public final class TextProcessFunction implements Function {
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object obj) {
        return Encuentra24MainActivity.processText((CharSequence) obj);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
