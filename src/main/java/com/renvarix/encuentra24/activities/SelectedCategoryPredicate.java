/*
 * Wraps another Predicate fixed at construction; for each SelectCategoryFragment,
 * Encuentra24MainActivity.testSelectCategoryFragment decides the result from that inner predicate
 * and the fragment, so the wrapper adds no logic of its own.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;

import java9.util.function.Predicate;

public final class SelectedCategoryPredicate implements Predicate {
    public final Predicate predicate;
    public boolean test(Object value) {
        return Encuentra24MainActivity.testSelectCategoryFragment(this.predicate, (SelectCategoryFragment)value);
    }

    public SelectedCategoryPredicate(Predicate predicate) {
        this.predicate = predicate;
    }


}
