package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;

import java9.util.function.Consumer;

/**
 * Forwards each delivered Ad to MyAdsFragment.notifyEditedOnUiStatic; a non-Ad input throws
 * ClassCastException.
 */
public final class AdUpdateConsumer implements Consumer {
    public final MyAdsFragment owner;

    public AdUpdateConsumer(MyAdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object previous) {
        MyAdsFragment.notifyEditedOnUiStatic(owner, (Ad) previous);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerDefaults.andThen(this, after);
    }
}
