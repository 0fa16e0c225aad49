/*
 * Function that maps a Filter to its filter values through getFilterValues, for use in stream or
 * Optional chains. Its composition methods use the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Filter;

import java9.util.function.Function;


public final class FilterValuesFunction implements Function {
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object filter) {
        return ((Filter) filter).getFilterValues();
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
