/*
 * Adapts AdsListFragment.postAdChangedAfterEdit to a java9 Consumer bound to one fragment; andThen
 * keeps the library default and runs a second Consumer after this one.
 */
package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;


/**
 * Forwards each delivered Ad to AdsListFragment.postAdChangedAfterEdit; a non-Ad input throws
 * ClassCastException.
 */
public final class AdUpdateConsumer implements Consumer {
    public final AdsListFragment owner;

    public AdUpdateConsumer(AdsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object previous) {
        // Casting null succeeds, so a null input is passed on as null.
        AdsListFragment.postAdChangedAfterEdit(owner, (Ad) previous);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
