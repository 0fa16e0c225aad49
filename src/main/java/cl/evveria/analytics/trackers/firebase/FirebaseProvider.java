/*
 * Contract that accepts one FirebaseEvent to send and declares no checked exceptions.
 */
package cl.evveria.analytics.trackers.firebase;

import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent;

public interface FirebaseProvider {
    void sendEvent(FirebaseEvent event);
}
