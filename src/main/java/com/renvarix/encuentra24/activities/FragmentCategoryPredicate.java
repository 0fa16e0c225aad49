/*
 * Keeps a SelectCategoryFragment only while its isAdded reports it is currently added to an
 * activity.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;

import java9.util.function.Predicate;

public final class FragmentCategoryPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return ((SelectCategoryFragment) value).isAdded();
    }

}
