/*
 * Wraps the static AdDetailListActivity.mapFilterSlugsFor as a java9 Function bound to one
 * activity, so a function chain can pass each Pair to it.
 */
package app.functions;

import android.util.Pair;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java9.util.function.Function;


public final class FilterSlugsFunction implements Function {
    public final AdDetailListActivity activity;

    public FilterSlugsFunction(AdDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object pair) {
        // Any argument that is not an android.util.Pair throws ClassCastException here.
        return AdDetailListActivity.mapFilterSlugsFor(activity, (Pair) pair);
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
