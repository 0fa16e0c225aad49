/*
 * Hands each FrameLayout to AdDetailListActivity.disableClickOnTile, so a forEach over tiles can
 * apply that helper.
 */
package app.functions;

import android.widget.FrameLayout;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java9.util.function.Consumer;


public final class TileClickDisabler implements Consumer {
    public TileClickDisabler() {
    }

    @Override
    public final void accept(Object tile) {
        // A non-FrameLayout argument throws ClassCastException before the helper runs.
        AdDetailListActivity.disableClickOnTile((FrameLayout) tile);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
