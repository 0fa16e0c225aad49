/*
 * Serves as a two-argument completion callback taking a Void result and a Throwable, forwarding
 * both with the held SplashActivity to SplashActivity.handleFutureResult.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.BiConsumer;

public final class SplashCompletionHandler implements BiConsumer {
    public final SplashActivity activity;
    public void accept(Object first, Object second) {
        SplashActivity.handleFutureResult(this.activity, (Void)first, (Throwable)second);
    }

    public SplashCompletionHandler(SplashActivity activity) {
        this.activity = activity;
    }
}
