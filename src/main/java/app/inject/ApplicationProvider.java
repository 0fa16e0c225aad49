/*
 * Hands out the Encuentra24Application held by the given ApplicationModule, rejecting a null
 * result with a NullPointerException.
 */
package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;

public abstract class ApplicationProvider implements dagger.internal.Factory {
    public static Encuentra24Application provideApplication(ApplicationModule applicationModule) {
        return (Encuentra24Application) dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideApplication());
    }
}
