/*
 * No fields or methods: the message type itself is the payload.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class NetworkRestoredMessage implements Message {
}
