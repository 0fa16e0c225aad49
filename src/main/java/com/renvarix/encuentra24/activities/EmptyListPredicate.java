/*
 * Tests whether a List is empty; a null input throws NullPointerException.
 */
package com.renvarix.encuentra24.activities;

import java.util.List;

import java9.util.function.Predicate;

public final class EmptyListPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return ((List) value).isEmpty();
    }

}
