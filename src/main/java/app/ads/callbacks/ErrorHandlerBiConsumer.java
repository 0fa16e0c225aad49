/*
 * Adapts a value-and-error pair, as a completion callback receives it, to the map activity's
 * static completeFuture, with the held activity passed first.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddPickLocationMapActivity;

import java9.util.function.BiConsumer;


public final class ErrorHandlerBiConsumer implements BiConsumer {
    public final AdAddPickLocationMapActivity activity;

    public ErrorHandlerBiConsumer(final AdAddPickLocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // A null second argument passes through, since casting null succeeds; a non-Throwable one
        // throws ClassCastException.
        AdAddPickLocationMapActivity.completeFuture(this.activity, o, (Throwable)o2);
    }

    @Override
    public BiConsumer andThen(final BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
