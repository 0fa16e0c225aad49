/*
 * Routes a confirmation dialog's result to the held main activity through its static
 * dispatchConfirmationResult, so the dialog's callback can stay a plain java9 Consumer.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddMainActivity;

import app.dialogs.ConfirmationDialogFragment;

import java9.util.function.Consumer;


public final class MainResultConsumer implements Consumer {
    public final AdAddMainActivity activity;

    public MainResultConsumer(final AdAddMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        // The input must be a ConfirmationResult, or a ClassCastException is thrown.
        AdAddMainActivity.dispatchConfirmationResult(this.activity, (ConfirmationDialogFragment.ConfirmationResult)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
