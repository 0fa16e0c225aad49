package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;
import session.SessionRemoteDataSource;

public abstract class TrackerProvider implements dq.e_2 {
    /**
     * The remote session source is built from the application object and cast to
     * SessionRemoteDataSource.
     */
    public static SessionRemoteDataSource provideTracker(Encuentra24Application encuentra24Application) {
        return (SessionRemoteDataSource) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideSessionRemoteDataSource(encuentra24Application));
    }
}
