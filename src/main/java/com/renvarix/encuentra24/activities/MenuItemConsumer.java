/*
 * Hands each MenuItem to the static Encuentra24MainActivity.handleMenuItem; no instance state is
 * captured.
 */
package com.renvarix.encuentra24.activities;

import android.view.MenuItem;

import java9.util.function.Consumer;

public final class MenuItemConsumer implements Consumer {
    public void accept(Object value) {
        Encuentra24MainActivity.handleMenuItem((MenuItem)value);
    }

}
