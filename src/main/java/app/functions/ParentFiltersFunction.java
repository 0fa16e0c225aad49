/*
 * Maps a list of names to AdDetailListActivity.findParentFiltersFor results for one activity
 * captured at construction, for use in java9 mapping pipelines.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java.util.ArrayList;

import java9.util.function.Function;


public final class ParentFiltersFunction implements Function {
    public final AdDetailListActivity activity;

    public ParentFiltersFunction(AdDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object names) {
        // The activity is passed as the first argument on every call; a value that is not an
        // ArrayList throws ClassCastException, even when it is some other List.
        return AdDetailListActivity.findParentFiltersFor(activity, (ArrayList) names);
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
