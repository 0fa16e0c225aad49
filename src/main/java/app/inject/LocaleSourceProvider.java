package app.inject;

import session.SessionLocalDataSource;

public abstract class LocaleSourceProvider implements dq.e_2 {
    /**
     * Takes no arguments; the value comes from provideSessionLocalDataSource on the
     * LocalDataSourceModule singleton.
     */
    public static SessionLocalDataSource provideLocaleSource() {
        return (SessionLocalDataSource) dq.j_2.d(LocalDataSourceModule.INSTANCE.provideSessionLocalDataSource());
    }
}
