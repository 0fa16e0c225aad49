/*
 * Holds nothing; listeners can tell it apart only by its class.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class SavedSearchesCountersUpdated implements Message {
}
