/*
 * Holds the application-component entry point for start-up code and cannot be instantiated.
 * LoginEntry answers its two inherited lookups from its own two bindings.
 */
package startup;

import app.bridge.AppPreferences;
import country.CountryController;
import dagger.hilt.android.flags.FragmentGetContextFix;
import factory.UseCaseFactory;

import java.util.Set;

/**
 * What the application component gives the code that starts with the application.
 */
public final class StartupHooks {

    private StartupHooks() {
    }

    public interface LoginEntry extends AppPreferences.CountryControllerProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

        UseCaseFactory useCaseFacade();

        Set excludedClasses();

        /**
         * Country lookups are served by the UseCaseFactory binding, so that type must also be a
         * CountryController.
         */
        @Override
        default CountryController getCountryController() {
            return useCaseFacade();
        }

        /**
         * The raw Set binding is returned as Set<Boolean> with no element check.
         */
        @Override
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return excludedClasses();
        }
    }
}
