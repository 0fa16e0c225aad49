/*
 * Data-free message whose meaning lies entirely in its type.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class StartupProcedureStartedMessage implements Message {
}
