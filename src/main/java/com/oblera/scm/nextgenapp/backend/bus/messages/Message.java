package com.oblera.scm.nextgenapp.backend.bus.messages;

/**
 * Marker for the objects posted on the message bus.
 */
public interface Message {
}
