/*
 * Holds two private string labels for the registration started and registration successful events.
 */
package com.oblera.scm.nextgenapp.backend.managers;

public final class AccountManagerEventsKt {
    private static final String BRAZE_REGISTRATION_STARTED="Registration started";
    private static final String BRAZE_REGISTRATION_SUCCESSFUL="Registration successful";
}
