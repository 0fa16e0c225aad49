package com.renvarix.encuentra24.utils;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiConsumer;
import java9.util.function.Consumer;

/**
 * Turns a callback-style call (one consumer for the result, one for the error) into a future.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    public static <T> CompletableFuture<T> composeFuture(BiConsumer<Consumer<T>, Consumer<Throwable>> call) {
        CompletableFuture<T> future = new CompletableFuture<>();
        try {
            call.accept(future::complete, future::completeExceptionally);
        } catch (RuntimeException e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
