/*
 * Same navigation wiring as for the listing screen, bound to AccountActivity: the router wraps
 * that activity, the factory takes the router, and the ViewModel lives in AccountActivity's store.
 */
package cl.evveria.milkyway.di.milkyway.legacy.myaccount

import androidx.lifecycle.ViewModelProviders

import cl.evveria.core.navigation.ActivityRouter
import cl.evveria.core.navigation.Router
import cl.evveria.core.navigation.home.HomeNavigationViewModel
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory
import cl.evveria.milkyway.home.HomeRouter

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity

class HomeNavigationModule {

    @PerActivity
    fun provideHomeRouter(accountActivity: AccountActivity): Router = HomeRouter(ActivityRouter(accountActivity))

    @PerActivity
    fun provideHomeNavigationViewModelFactory(
        homeRouter: Router
    ) = HomeNavigationViewModelFactory(homeRouter)

    /**
     * The activity passed here must be the same one the router wraps, so the ViewModel and its
     * navigation share one lifecycle.
     */
    @PerActivity
    fun provideHomeNavigationViewModel(
        accountActivity: AccountActivity,
        homeNavigationViewModelFactory: HomeNavigationViewModelFactory
    ): HomeNavigationViewModel =
        ViewModelProviders.of(accountActivity, homeNavigationViewModelFactory).get(HomeNavigationViewModel::class.java)
}
