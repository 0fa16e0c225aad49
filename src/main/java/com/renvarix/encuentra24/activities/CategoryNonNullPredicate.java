/*
 * Passes only non-null values, using Objects.nonNull after a Category cast, so null entries can be
 * filtered out.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Category;

import java9.util.Objects;
import java9.util.function.Predicate;

public final class CategoryNonNullPredicate implements Predicate {
    public boolean test(Object value) {
        return Objects.nonNull((Category)value);
    }

}
