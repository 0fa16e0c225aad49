/*
 * Casts each Fragment it receives to the class given at construction, so a fragment stream can be
 * narrowed; Class.cast throws ClassCastException on a mismatch and lets null through.
 */
package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import java9.util.function.Function;

public final class FragmentCastFunction implements Function {
    public final Class targetClass;

    public FragmentCastFunction(final Class targetClass) {
        super();
        this.targetClass = targetClass;
    }

    public final Object apply(Object fragment) {
        return this.targetClass.cast((Fragment) fragment);
    }
}
