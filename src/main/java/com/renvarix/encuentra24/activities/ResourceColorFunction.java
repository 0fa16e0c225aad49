/*
 * Function that turns a color resource id, boxed as an Integer, into its color value from the held
 * Resources, boxed again. An unknown id makes getColor throw Resources.NotFoundException, and a
 * null id throws NullPointerException on unboxing.
 */
package com.renvarix.encuentra24.activities;

import android.content.res.Resources;

import java9.util.function.Function;


public final class ResourceColorFunction implements Function {

    public final Resources resources;

    public ResourceColorFunction(Resources resources) {
        this.resources = resources;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object colorRes) {
        return Integer.valueOf(this.resources.getColor(((Integer) colorRes).intValue()));
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
