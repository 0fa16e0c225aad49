/*
 * Adapts a Play services task failure to a java9 Consumer: onFailure passes the exception
 * unchanged to the callback given at construction.
 */
package com.renvarix.encuentra24.utils;

import java9.util.function.Consumer;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
    public final Consumer failureCallback;

    public LocationFailureListener(Consumer failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.failureCallback.accept(exception);
    }
}
