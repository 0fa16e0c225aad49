/*
 * Feeds each Intent a pipeline produces into an ActivityResultLauncher, so the result comes back
 * through that launcher's registered callback.
 */
package app.ads.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java9.util.function.Consumer;


public final class IntentLauncherConsumer implements Consumer {
    public final ActivityResultLauncher launcher;

    public IntentLauncherConsumer(final ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void accept(final Object o) {
        // A non-Intent input throws ClassCastException.
        this.launcher.launch((Intent)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
