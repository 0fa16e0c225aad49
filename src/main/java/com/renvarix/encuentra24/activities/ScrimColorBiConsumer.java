/*
 * BiConsumer that sets a CollapsingToolbarLayout's content scrim color from a boxed int; the scrim
 * is the color shown over the toolbar when it is collapsed. A null color throws
 * NullPointerException on unboxing.
 */
package com.renvarix.encuentra24.activities;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java9.util.function.BiConsumer;


public final class ScrimColorBiConsumer implements BiConsumer {
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    public final void accept(Object toolbarLayout, Object color) {
        ((CollapsingToolbarLayout) toolbarLayout).setContentScrimColor(((Integer) color).intValue());
    }
}
