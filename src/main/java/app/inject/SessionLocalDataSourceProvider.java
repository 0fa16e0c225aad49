/*
 * Supplies the SessionLocalDataSource from the LocalDataSourceModule singleton, with no inputs.
 */
package app.inject;

import session.SessionLocalDataSource;

public abstract class SessionLocalDataSourceProvider implements dagger.internal.Factory {
    public static SessionLocalDataSource provideSessionLocalDataSource() {
        // A null result throws NullPointerException.
        return (SessionLocalDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideSessionLocalDataSource());
    }
}
