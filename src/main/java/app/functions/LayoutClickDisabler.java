/*
 * Hands each FrameLayout to AdDetailListActivity.disableClickOnLayout, so a forEach over layouts
 * can apply that helper.
 */
package app.functions;

import android.widget.FrameLayout;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java9.util.function.Consumer;


public final class LayoutClickDisabler implements Consumer {
    public LayoutClickDisabler() {
    }

    @Override
    public final void accept(Object layout) {
        // A non-FrameLayout argument throws ClassCastException before the helper runs.
        AdDetailListActivity.disableClickOnLayout((FrameLayout) layout);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
