/*
 * Passes each Location a pipeline yields to the held map activity's onLocationReceived, as a java9
 * Consumer.
 */
package app.ads.callbacks;

import android.location.Location;

import com.renvarix.encuentra24.ads.add.AdAddPickLocationMapActivity;

import java9.util.function.Consumer;


public final class LocationConsumer implements Consumer {
    public final AdAddPickLocationMapActivity activity;

    public LocationConsumer(final AdAddPickLocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        // Casting null succeeds, so a null location reaches the activity; other types throw
        // ClassCastException.
        this.activity.onLocationReceived((Location)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
