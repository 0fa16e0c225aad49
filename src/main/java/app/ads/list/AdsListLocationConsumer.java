/*
 * Forwards each value it is given to the held fragment's onLocationReceived, so the fragment can
 * be used where a java9 Consumer is expected.
 */
package app.ads.list;

import android.location.Location;

import java9.util.function.Consumer;


public final class AdsListLocationConsumer implements Consumer {
    public final AdsListFragment target;

    public AdsListLocationConsumer(AdsListFragment target) {
        this.target = target;
    }

    @Override // java9.util.function.Consumer
    public final void accept(Object location) {
        // The cast fails with ClassCastException for anything that is not a Location.
        this.target.onLocationReceived((Location) location);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
