/*
 * Maps a Filter to its getCategorySlug value; a null filter throws NullPointerException at the
 * call.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Filter;

import java9.util.function.Function;

public final class FilterCategorySlugFunction implements Function {
    @Override
    public Object apply(Object value) {
        return ((Filter) value).getCategorySlug();
    }

}
