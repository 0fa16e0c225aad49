/*
 * Wraps the static AdsListFragment.getFilter as a java9 Function that turns a Bundle into the
 * fragment's filter; andThen and compose keep the interface defaults.
 */
package app.ads.list;

import android.os.Bundle;

import java9.util.function.Function;


public final class BundleMapper implements Function {
    @Override // java9.util.function.Function
    public final Object apply(Object bundle) {
        return AdsListFragment.getFilter((Bundle) bundle);
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
