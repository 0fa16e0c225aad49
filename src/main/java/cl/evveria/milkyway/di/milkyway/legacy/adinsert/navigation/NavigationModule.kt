/*
 * Wires home navigation for the AdInsertActivity in presentation.adinsert.insert. A HomeRouter
 * wraps an ActivityRouter on that activity and is bound as Router. That Router feeds a
 * HomeNavigationViewModelFactory, which is used to obtain the HomeNavigationViewModel. The
 * activity instance itself must be bound in the component.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation

import androidx.lifecycle.ViewModelProviders

import cl.evveria.core.navigation.ActivityRouter
import cl.evveria.core.navigation.Router
import cl.evveria.core.navigation.home.HomeNavigationViewModel
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory
import cl.evveria.milkyway.home.HomeRouter

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity

import dagger.Module
import dagger.Provides

@Module
class NavigationModule {

    @PerActivity
    @Provides
    fun provideHomeRouter(adInsertActivity: AdInsertActivity): Router {
        return HomeRouter(ActivityRouter(adInsertActivity))
    }

    @PerActivity
    @Provides
    fun provideHomeNavigationViewModelFactory(homeRouter: Router): HomeNavigationViewModelFactory {
        return HomeNavigationViewModelFactory(homeRouter)
    }

    @PerActivity
    @Provides
    fun provideHomeNavigationViewModel(adInsertActivity: AdInsertActivity, homeNavigationViewModelFactory: HomeNavigationViewModelFactory): HomeNavigationViewModel {
        // ViewModelProviders first checks the activity's ViewModelStore, so the factory and its
        // Router are only used when no HomeNavigationViewModel exists there yet.
        return ViewModelProviders.of(adInsertActivity, homeNavigationViewModelFactory)[HomeNavigationViewModel::class.java]
    }
}
