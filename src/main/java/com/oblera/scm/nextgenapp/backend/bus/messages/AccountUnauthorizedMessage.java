/*
 * A fieldless message: its class is the only information it carries.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class AccountUnauthorizedMessage implements Message {
}
