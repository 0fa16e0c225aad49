/*
 * Maps an Integer to whatever SplashActivity.fetchFutureData returns for the held activity and
 * that value; a null input fails on the Integer cast only if unboxed later.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;

public final class SplashIndexFunction implements Function {
    public final SplashActivity activity;
    public Object apply(Object value) {
        return SplashActivity.fetchFutureData(activity, (Integer)value);
    }

    public SplashIndexFunction(SplashActivity activity) {
        this.activity = activity;
    }
}
