/*
 * Completes the CompletableFuture held at construction with each Ad handed to it; only the first
 * completion takes effect, and later calls leave the value unchanged.
 */
package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.Consumer;


public final class FutureCompleter implements Consumer {
    public final CompletableFuture future;

    public FutureCompleter(CompletableFuture future) {
        this.future = future;
    }

    @Override
    public final void accept(Object value) {
        future.complete((Ad) value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
