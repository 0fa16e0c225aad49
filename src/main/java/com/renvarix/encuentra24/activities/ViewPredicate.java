/*
 * Adapts a View test by passing the inner predicate fixed at construction and the cast View to
 * Encuentra24MainActivity.testView, which decides the result.
 */
package com.renvarix.encuentra24.activities;

import android.view.View;

import java9.util.function.Predicate;

public final class ViewPredicate implements Predicate {
    public final Predicate predicate;
    public boolean test(Object value) {
        return Encuentra24MainActivity.testView(this.predicate, (View)value);
    }

    public ViewPredicate(Predicate predicate) {
        this.predicate = predicate;
    }
}
