/*
 * Component contract. A nested Builder receives the Application and builds the component; the
 * built component returns the Factory types of two other components and injects a MilkyWayApp.
 */
package cl.evveria.milkyway.di;

import android.app.Application;

import cl.evveria.milkyway.MilkyWayApp;

import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponent;
import com.oblera.scm.nextgenapp.di.general.FavoritesComponent;

public interface AppComponent {

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }

    LegacyLocalStorageComponent.Factory legacyLocalStorageComponent();

    FavoritesComponent.Factory favoritesComponent();

    void inject(MilkyWayApp milkyWayApp);
}
