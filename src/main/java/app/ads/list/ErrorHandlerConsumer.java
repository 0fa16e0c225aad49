/*
 * Sends the result and error pair from a BiConsumer-style completion callback on to the static
 * AdsListFragment.onLoadComplete, together with the fragment it holds.
 */
package app.ads.list;

import java9.util.function.BiConsumer;


public final class ErrorHandlerConsumer implements BiConsumer {
    public final AdsListFragment target;

    public ErrorHandlerConsumer(AdsListFragment target) {
        this.target = target;
    }

    @Override
    public final void accept(Object result, Object error) {
        // A null error passes through the Throwable cast unchanged.
        AdsListFragment.onLoadComplete(this.target, result, (Throwable) error);
    }

    @Override
    public BiConsumer andThen(BiConsumer other) {
        return BiConsumer.super.andThen(other);
    }
}
