/*
 * Marker interface that ties Firebase-specific events to the shared analytics Event type.
 */
package cl.evveria.analytics.trackers.firebase.models;

import cl.evveria.analytics.models.Event;

public interface FirebaseBaseEvent extends Event {
}
