/*
 * Bridges a callback into a CompletableFuture: each accepted value completes the held future, so
 * code waiting on it resumes with that dialog result.
 */
package app.ads.callbacks;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.Consumer;

import app.dialogs.HtmlContentDialogFragment;


public final class CompletionConsumer implements Consumer {
    public final CompletableFuture future;

    public CompletionConsumer(final CompletableFuture future) {
        this.future = future;
    }

    @Override
    public final void accept(final Object o) {
        // Only the first completion counts, and later calls leave the stored value as it is. A
        // value that is not an HtmlDialogResult throws ClassCastException before completing.
        this.future.complete((HtmlContentDialogFragment.HtmlDialogResult)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
