/*
 * A stateless Message implementation; only its class matters to receivers.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class SearchFilterDataChangedMessage implements Message {
}
