package app.ui;

import com.renvarix.encuentra24.views.DynamicAdManagerView;

import java9.util.function.Consumer;


/**
 * Consumer that sets each String it receives as the ad unit id of the held view. andThen comes
 * from the interface's default method.
 */
public final class AdUnitIdConsumer implements Consumer {
    public final DynamicAdManagerView adView;

    public AdUnitIdConsumer(DynamicAdManagerView adView) {
        this.adView = adView;
    }

    @Override
    public final void accept(Object source) {
        // Input that is not a String throws ClassCastException.
        adView.setAdUnitId((String)source);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
