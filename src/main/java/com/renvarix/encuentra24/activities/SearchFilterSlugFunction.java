/*
 * Maps a SearchFilter to its getSlug value; a null filter throws NullPointerException at the call.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Function;

public final class SearchFilterSlugFunction implements Function {
    @Override
    public Object apply(Object value) {
        return ((SearchFilter) value).getSlug();
    }

}
