/*
 * Marker interface that ties Braze-specific events to the shared analytics Event type.
 */
package cl.evveria.analytics.trackers.braze.models;

import cl.evveria.analytics.models.Event;

public interface BrazeBaseEvent extends Event {
}
