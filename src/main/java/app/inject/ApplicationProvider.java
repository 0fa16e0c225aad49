package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;

public abstract class ApplicationProvider implements dq.e_2 {
    /**
     * The application object comes from applicationModule and is cast to Encuentra24Application.
     */
    public static Encuentra24Application provideApplication(ApplicationModule applicationModule) {
        return (Encuentra24Application) dq.j_2.d(applicationModule.provideApplication());
    }
}
