/*
 * Hands each completion's result and error, together with the owner fragment, to
 * MapAdsFragment.forwardCompletion, so it can serve as a java9 BiConsumer completion handler.
 */
package app.ads.list;

import java9.util.function.BiConsumer;

/**
 * Adapts {@link MapAdsFragment#forwardCompletion} to java9 api
 */
public final class ErrorConsumer implements BiConsumer<Object, Throwable> {
    public final MapAdsFragment owner;
    public ErrorConsumer(MapAdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(java.lang.Object result, java.lang.Throwable error) {
        MapAdsFragment.forwardCompletion(owner, result, error);
    }
}
