/*
 * A FirebaseEvent whose name is fixed to FIREBASE_ENVIRONMENT_ACTION.
 */
package cl.evveria.analytics.trackers.firebase.models

class FirebaseEnvironmentAction(
    action: (Any) -> Unit
) : FirebaseEvent(
    eventName = "FIREBASE_ENVIRONMENT_ACTION"
)
