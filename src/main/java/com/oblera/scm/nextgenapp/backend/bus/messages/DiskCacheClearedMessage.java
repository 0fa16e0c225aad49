/*
 * Carries no data; posting it signals by its type alone.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class DiskCacheClearedMessage implements Message {
}
