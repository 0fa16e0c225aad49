/*
 * Binds a presenter and a target TextView into a java9 Consumer. accept casts each value to String
 * and calls DetailPresenter.showText with the presenter, the view and that string.
 */
package com.renvarix.encuentra24.ads.detail;

import android.widget.TextView;

import java9.util.function.Consumer;

public final class TextViewConsumer implements Consumer {
    public final AdDetailFragment.DetailPresenter presenter;
    public final TextView textView;

    public TextViewConsumer(AdDetailFragment.DetailPresenter presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object object) {
        // A non-String value throws ClassCastException; null is passed on as null.
        AdDetailFragment.DetailPresenter.showText(this.presenter, this.textView, (String)object);
    }
}
