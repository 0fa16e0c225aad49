/*
 * Exposes the Gson made by the given GsonModule, refusing a null result with a
 * NullPointerException.
 */
package app.inject;

import com.google.gson.Gson;

public abstract class GsonProvider implements dagger.internal.Factory {
    public static Gson provideGson(GsonModule gsonModule) {
        return (Gson) dagger.internal.Preconditions.checkNotNullFromProvides(gsonModule.provideGson());
    }
}
