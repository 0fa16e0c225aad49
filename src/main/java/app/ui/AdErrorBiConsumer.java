/*
 * Adapts AdsListFragment.hideProgressWhenDone to a two-argument java9 BiConsumer bound to one
 * fragment, passing on a step's result and its Throwable.
 */
package app.ui;

import java9.util.function.BiConsumer;


public final class AdErrorBiConsumer implements BiConsumer {
    public final AdsListFragment owner;

    public AdErrorBiConsumer(AdsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object previous, Object thrown) {
        // Only the second argument is cast; the first passes through as a plain Object.
        AdsListFragment.hideProgressWhenDone(owner, previous, (Throwable) thrown);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumer.super.andThen(after);
    }
}
