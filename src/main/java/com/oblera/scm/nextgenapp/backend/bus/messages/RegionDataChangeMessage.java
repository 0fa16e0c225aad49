/*
 * Marker message with no state; any two instances carry the same information.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class RegionDataChangeMessage implements Message {
}
