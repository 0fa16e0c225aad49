/*
 * Tests each SearchFilter against the slug captured at construction through
 * Encuentra24MainActivity.matchesSlug, so one instance checks many filters against a single slug.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;

public final class SlugMatchPredicate implements Predicate {
    public final String slug;

    @Override
    public boolean test(Object value) {
        return Encuentra24MainActivity.matchesSlug(this.slug, (SearchFilter) value);
    }

    public SlugMatchPredicate(String slug) {
        this.slug = slug;
    }
}
