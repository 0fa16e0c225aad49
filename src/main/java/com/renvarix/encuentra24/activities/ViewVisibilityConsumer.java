/*
 * Sets the first argument View's visibility to the second argument, an Integer such as View.GONE;
 * a null second argument throws on unboxing.
 */
package com.renvarix.encuentra24.activities;

import android.view.View;

import java9.util.function.BiConsumer;

public final class ViewVisibilityConsumer implements BiConsumer {
    public void accept(Object first, Object second) {
        ((View)first).setVisibility((Integer)second);
    }

}
