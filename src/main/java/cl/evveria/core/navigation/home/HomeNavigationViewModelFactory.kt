/*
 * Builds HomeNavigationViewModel with the given router for any requested class; modelClass is
 * ignored, so the cast is unchecked.
 */
package cl.evveria.core.navigation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cl.evveria.core.navigation.Router

class HomeNavigationViewModelFactory(private val homeRouter: Router) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        HomeNavigationViewModel(homeRouter) as T
}
