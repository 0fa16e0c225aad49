/*
 * One method that hands the application instance to an implementer.
 */
package app.bridge;

import com.renvarix.encuentra24.Encuentra24Application;

public interface ApplicationInitializer {
    void initialize(Encuentra24Application e24Application);
}
