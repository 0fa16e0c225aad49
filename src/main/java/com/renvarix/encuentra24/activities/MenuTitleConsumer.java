/*
 * Sets each String it receives as the title of the single MenuItem fixed at construction, so a
 * stream or optional of titles can update that entry.
 */
package com.renvarix.encuentra24.activities;

import android.view.MenuItem;

import java9.util.function.Consumer;

public final class MenuTitleConsumer implements Consumer {
    public final MenuItem menuItem;

    public MenuTitleConsumer(final MenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    public final void accept(Object title) {
        this.menuItem.setTitle((String) title);
    }
}
