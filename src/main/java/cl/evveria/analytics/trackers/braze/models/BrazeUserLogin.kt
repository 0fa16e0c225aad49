package cl.evveria.analytics.trackers.braze.models

/**
 * Tells Braze which account is signed in.
 */
class BrazeUserLogin(val userId: String) : BrazeBaseEvent
