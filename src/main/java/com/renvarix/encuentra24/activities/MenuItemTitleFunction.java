/*
 * Function that maps an Android MenuItem to its title as a CharSequence. Its composition methods
 * use the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import android.view.MenuItem;

import java9.util.function.Function;


public final class MenuItemTitleFunction implements Function {
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object menuItem) {
        return ((MenuItem) menuItem).getTitle();
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
