/*
 * Empty message class whose type is its whole content.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class MetaDataManagerCompletedMessage implements Message {
}
