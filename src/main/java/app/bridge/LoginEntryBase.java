/*
 * An empty abstract class that gathers the login, country-controller, initializer and Hilt
 * retained-component entry points into one generated component type.
 */
package app.bridge;

import com.renvarix.encuentra24.utils.LoginUtils;

import dagger.hilt.internal.GeneratedComponent;
import startup.StartupHooks;

public abstract class LoginEntryBase implements AppPreferences.CountryControllerProvider, ApplicationInitializer, LoginUtils.LoginUtilsEntryPoint, StartupHooks.LoginEntry,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public LoginEntryBase() {
    }
}
