/*
 * Holds one private integer constant, zero, as a default value.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.braze;

public final class AdDetailBrazeEventsKt {
    private static final int DEFAULT_VALUE = 0;
}
