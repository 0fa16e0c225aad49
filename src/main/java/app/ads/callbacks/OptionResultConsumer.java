/*
 * Captures the activity, the ad and the ApiResponse at creation. When a dialog result arrives, it
 * passes all four to AdAddOptionActivity.showPublishResultFor.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;
import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;

import api.ApiResponse;

import app.dialogs.HtmlContentDialogFragment;


public final class OptionResultConsumer implements Consumer {
    /**
     * The fields are fixed at construction, so the consumer acts on the ad and response it was
     * made with, not on later ones.
     */
    public final AdAddOptionActivity activity;
    public final Ad ad;
    public final ApiResponse callback;

    public OptionResultConsumer(final AdAddOptionActivity activity, final Ad ad, final ApiResponse callback) {
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        AdAddOptionActivity.showPublishResultFor(this.activity, this.ad, this.callback, (HtmlContentDialogFragment.HtmlDialogResult)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
