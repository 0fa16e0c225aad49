/*
 * Forwards each apply call to Encuentra24MainActivity.processPair with the stored activity,
 * casting the input to android.util.Pair; any other input type throws ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import android.util.Pair;

import java9.util.function.Function;

public final class ActivityPairFunction implements Function {
    public final Encuentra24MainActivity activity;

    @Override
    public Object apply(Object value) {
        return Encuentra24MainActivity.processPair(this.activity, (Pair)value);
    }

    public ActivityPairFunction(Encuentra24MainActivity activity) {
        this.activity = activity;
    }
}
