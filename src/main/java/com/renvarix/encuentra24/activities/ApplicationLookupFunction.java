/*
 * Maps a String slug to the result of the held application's findCategoryBySlug, so callers can
 * resolve slugs through a plain Function without holding the application themselves.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.Encuentra24Application;

import java9.util.function.Function;

public final class ApplicationLookupFunction implements Function {
    public final Encuentra24Application application;
    public Object apply(Object value) {
        return application.findCategoryBySlug((String)value);
    }

    public ApplicationLookupFunction(Encuentra24Application application) {
        this.application = application;
    }
}
