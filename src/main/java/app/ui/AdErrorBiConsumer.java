package app.ui;

import java9.util.function.BiConsumer;

import java9.util.function.BiConsumer;

/**
 * Hands the previous result and the Throwable together to hideProgressAfterStatic; the second
 * argument must be a Throwable or null.
 */
public final class AdErrorBiConsumer implements BiConsumer {
    public final MyAdsFragment owner;

    public AdErrorBiConsumer(MyAdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object previous, Object thrown) {
        MyAdsFragment.hideProgressAfterStatic(owner, previous, (Throwable) thrown);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumerDefaults.andThen(this, after);
    }
}
