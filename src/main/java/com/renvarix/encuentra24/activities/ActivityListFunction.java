/*
 * Adapts a raw Function call into Encuentra24MainActivity.processList, passing the held activity
 * and casting the argument to ArrayList; a non-list argument throws ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import java.util.ArrayList;

import java9.util.function.Function;

public final class ActivityListFunction implements Function {
    public final Encuentra24MainActivity activity;

    @Override
    public Object apply(Object value) {
        return Encuentra24MainActivity.processList(this.activity, (ArrayList)value);
    }

    public ActivityListFunction(Encuentra24MainActivity activity) {
        this.activity = activity;
    }
}
