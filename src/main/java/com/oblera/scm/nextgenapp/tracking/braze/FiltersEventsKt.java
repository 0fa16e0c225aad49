/*
 * Holds a single private integer constant with the value zero.
 */
package com.oblera.scm.nextgenapp.tracking.braze;

public final class FiltersEventsKt {
    private static final int DEFAULT_VALUE = 0;
}
