/*
 * Tests whether a Fragment is an instance of the Class given at construction; Class.isInstance
 * returns false for null, so null fragments never pass.
 */
package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import java9.util.function.Predicate;

public final class FragmentInstancePredicate implements Predicate {
    public final Class type;
    public boolean test(Object value) {
        return type.isInstance((Fragment)value);
    }

    public FragmentInstancePredicate(Class type) {
        this.type = type;
    }
}
