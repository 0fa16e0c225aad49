/*
 * Maps an Integer position to the item at that position in the Menu held since construction; a
 * null index fails when unboxed.
 */
package com.renvarix.encuentra24.activities;

import android.view.Menu;

import java9.util.function.Function;

public final class MenuItemFunction implements Function {
    public final Menu menu;
    public Object apply(Object value) {
        return this.menu.getItem((Integer)value);
    }

    public MenuItemFunction(Menu menu) {
        this.menu = menu;
    }
}
