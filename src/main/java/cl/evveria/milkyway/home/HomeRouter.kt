/*
 * Implements Router, taking an ActivityRouterProvider at construction; its companion object is
 * empty.
 */
package cl.evveria.milkyway.home

import cl.evveria.core.navigation.ActivityRouterProvider
import cl.evveria.core.navigation.Router

class HomeRouter(activityRouterProvider: ActivityRouterProvider) : Router {

    companion object
}
