/*
 * Supplies the SessionRemoteDataSource, built from the application instance rather than the
 * ApiService, unlike the other remote data sources here.
 */
package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;
import session.SessionRemoteDataSource;

public abstract class SessionRemoteDataSourceProvider implements dagger.internal.Factory {
    public static SessionRemoteDataSource provideSessionRemoteDataSource(Encuentra24Application encuentra24Application) {
        // Null throws NullPointerException.
        return (SessionRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideSessionRemoteDataSource(encuentra24Application));
    }
}
