/*
 * Adapts a presenter's title setter to the java9 Consumer interface: each accepted value is cast
 * to String and passed, with the held presenter, to DetailPresenter.setTitle.
 */
package com.renvarix.encuentra24.ads.detail;

import java9.util.function.Consumer;

public final class AdDetailStringConsumer implements Consumer {
    public final AdDetailFragment.DetailPresenter presenter;

    public AdDetailStringConsumer(final AdDetailFragment.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(final Object o) {
        // A value that is not a String throws ClassCastException here; null passes through as
        // null.
        AdDetailFragment.DetailPresenter.setTitle(this.presenter, (String)o);
    }
}
