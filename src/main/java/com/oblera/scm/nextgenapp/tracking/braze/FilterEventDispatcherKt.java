/*
 * Holds event names for a search and a saved search, plus a suborder key.
 */
package com.oblera.scm.nextgenapp.tracking.braze;

public final class FilterEventDispatcherKt {
    public static final String BRAZE_SEARCH = "Search";
    public static final String BRAZE_SEARCH_SAVED = "Search saved";
    public static final String SUBORDER = "suborder";
}
