/*
 * Marker interface with no methods, extended by the Braze and Firebase event types.
 */
package cl.evveria.analytics.models;

public interface Event {}
