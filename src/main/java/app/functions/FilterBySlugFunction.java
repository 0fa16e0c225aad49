/*
 * Resolves a slug to a filter through AdDetailListActivity.findFilterBySlug, searching the list
 * given at construction, so a pipeline of slugs maps to matching filters.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java.util.ArrayList;

import java9.util.function.Function;


public final class FilterBySlugFunction implements Function {
    /**
     * The reference is stored, not copied, so changes made to the list after construction are seen
     * by later apply calls.
     */
    public final ArrayList items;

    public FilterBySlugFunction(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object slug) {
        // A non-String slug throws ClassCastException before the lookup runs.
        return AdDetailListActivity.findFilterBySlug(items, (String) slug);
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
