/*
 * Provider functions that wire home navigation for RemoteListActivity. A HomeRouter wrapping an
 * ActivityRouter for that activity feeds the HomeNavigationViewModelFactory. The factory then
 * builds the HomeNavigationViewModel in the same activity's ViewModel store, and all three are
 * per-activity.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing

import androidx.lifecycle.ViewModelProviders

import cl.evveria.core.navigation.ActivityRouter
import cl.evveria.core.navigation.Router
import cl.evveria.core.navigation.home.HomeNavigationViewModel
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory
import cl.evveria.milkyway.home.HomeRouter

import com.oblera.scm.nextgenapp.activities.RemoteListActivity
import com.oblera.scm.nextgenapp.di.scopes.PerActivity

class HomeNavigationModule {

    @PerActivity
    fun provideHomeRouter(remoteListActivity: RemoteListActivity): Router = HomeRouter(ActivityRouter(remoteListActivity))

    @PerActivity
    fun provideHomeNavigationViewModelFactory(
        homeRouter: Router
    ) = HomeNavigationViewModelFactory(homeRouter)

    /**
     * ViewModelProviders.of(...).get returns the ViewModel already stored for this activity if
     * there is one, so the factory only runs when none exists yet.
     */
    @PerActivity
    fun provideHomeNavigationViewModel(
        remoteListActivity: RemoteListActivity,
        homeNavigationViewModelFactory: HomeNavigationViewModelFactory
    ): HomeNavigationViewModel =
        ViewModelProviders.of(remoteListActivity, homeNavigationViewModelFactory).get(HomeNavigationViewModel::class.java)
}
