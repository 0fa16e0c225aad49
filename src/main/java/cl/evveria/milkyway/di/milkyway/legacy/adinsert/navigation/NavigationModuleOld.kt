/*
 * Supplies the Router, factory and view model chain for the AdInsertActivity in the activities
 * package. The bodies match NavigationModule line for line, so behaviour changes must be made in
 * both modules.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation

import androidx.lifecycle.ViewModelProviders

import cl.evveria.core.navigation.ActivityRouter
import cl.evveria.core.navigation.Router
import cl.evveria.core.navigation.home.HomeNavigationViewModel
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory
import cl.evveria.milkyway.home.HomeRouter

import com.oblera.scm.nextgenapp.activities.AdInsertActivity
import com.oblera.scm.nextgenapp.di.scopes.PerActivity

import dagger.Module
import dagger.Provides

/**
 * Same bindings as NavigationModule, but for the AdInsertActivity in
 * com.oblera.scm.nextgenapp.activities. Installing both in one component gives duplicate Router
 * bindings.
 */
@Module
class NavigationModuleOld {

    @PerActivity
    @Provides
    fun provideHomeRouter(adInsertActivity: AdInsertActivity): Router {
        // Navigation requests are executed through an ActivityRouter built on this activity
        // instance.
        return HomeRouter(ActivityRouter(adInsertActivity))
    }

    @PerActivity
    @Provides
    fun provideHomeNavigationViewModelFactory(homeRouter: Router): HomeNavigationViewModelFactory {
        // The factory receives whichever Router the component binds, which here is the HomeRouter
        // from the provider above.
        return HomeNavigationViewModelFactory(homeRouter)
    }

    @PerActivity
    @Provides
    fun provideHomeNavigationViewModel(adInsertActivity: AdInsertActivity, homeNavigationViewModelFactory: HomeNavigationViewModelFactory): HomeNavigationViewModel {
        // If the activity's ViewModelStore already holds a HomeNavigationViewModel, that instance
        // is returned and the factory is ignored. For example, after a configuration change the
        // retained view model keeps the Router it was first created with.
        return ViewModelProviders.of(adInsertActivity, homeNavigationViewModelFactory)[HomeNavigationViewModel::class.java]
    }
}
