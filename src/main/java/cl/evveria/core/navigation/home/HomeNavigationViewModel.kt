/*
 * A view model that tells observers a logged-in user is present by setting a LiveData of Event
 * wrappers.
 */
package cl.evveria.core.navigation.home

import androidx.lifecycle.MutableLiveData

import cl.evveria.core.framework.Event
import cl.evveria.core.navigation.Router
import cl.evveria.core.view.RxViewModel

class HomeNavigationViewModel(homeRouter: Router) :
    RxViewModel() {

    val loggedUserEvent = MutableLiveData<Event<Any>>()

    /**
     * Each call wraps a fresh Any, so every call emits a new value; setting value must happen on
     * the main thread.
     */
    fun loggedUserEvent() {
        loggedUserEvent.value = Event(Any())
    }

}
