/*
 * Wraps DetailPresenter.filterByKey as a java9 Function: apply casts its input to Set and passes
 * it with the stored key, returning whatever filterByKey returns. andThen and compose are the
 * interface defaults.
 */
package com.renvarix.encuentra24.ads.detail;

import java.util.Set;

import java9.util.function.Function;


public final class SetFilterFunction implements Function {
    public final String key;

    public SetFilterFunction(final String key) {
        this.key = key;
    }

    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // An input that is not a Set throws ClassCastException before filterByKey is called.
        return AdDetailFragment.DetailPresenter.filterByKey(this.key, (Set)o);
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
