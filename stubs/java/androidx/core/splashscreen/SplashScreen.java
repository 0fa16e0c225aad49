package androidx.core.splashscreen;

import android.app.Activity;

/**
 * Stand-in for androidx core-splashscreen (its resources need aapt2, which this build lacks):
 * installing it keeps the activity's own theme and layout, which show the start screen.
 */
public final class SplashScreen {
    private SplashScreen() {
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        return new SplashScreen();
    }
}
