/*
 * Maps each Category it receives to its slug, as a stream map step; any other element type fails
 * the cast.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Category;

import java9.util.function.Function;

public final class CategorySlugFunction implements Function {
    public CategorySlugFunction() {
        super();
    }

    public final Object apply(Object category) {
        return ((Category) category).getSlug();
    }
}
