/*
 * Casts a Fragment to the Class given at construction; Class.cast throws ClassCastException when
 * the fragment is not of that type and returns null for null.
 */
package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import java9.util.function.Function;

public final class FragmentCastFunction2 implements Function {
    public final Class type;
    public Object apply(Object value) {
        return this.type.cast((Fragment)value);
    }

    public FragmentCastFunction2(Class type) {
        this.type = type;
    }
}
