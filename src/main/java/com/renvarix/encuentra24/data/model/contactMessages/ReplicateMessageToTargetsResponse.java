/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.renvarix.encuentra24.data.model.contactMessages;

public final class ReplicateMessageToTargetsResponse {
}
