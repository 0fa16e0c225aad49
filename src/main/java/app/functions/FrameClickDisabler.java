/*
 * Passes each FrameLayout to AdDetailListActivity.disableClickOnFrame, letting a forEach over
 * frames apply that helper.
 */
package app.functions;

import android.widget.FrameLayout;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java9.util.function.Consumer;


public final class FrameClickDisabler implements Consumer {
    public FrameClickDisabler() {
    }

    @Override
    public final void accept(Object frame) {
        // A non-FrameLayout argument throws ClassCastException before the helper runs.
        AdDetailListActivity.disableClickOnFrame((FrameLayout) frame);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
