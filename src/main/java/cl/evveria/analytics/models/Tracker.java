/*
 * Contract for any component that accepts a non-null analytics Event to send.
 */
package cl.evveria.analytics.models;

import androidx.annotation.NonNull;

/**
 * @see cl.evveria.analytics.trackers
 */

public interface Tracker {
    void sendEvent(@NonNull Event event);
}
