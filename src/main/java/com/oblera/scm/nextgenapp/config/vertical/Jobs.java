/*
 * Holds the two job category codes and checks a code against them. isJobsCategory returns false
 * for null, while the offer and search checks call equals on the argument and throw on null.
 */
package com.oblera.scm.nextgenapp.config.vertical;

import java.util.Arrays;

public class Jobs {
    private Jobs() { }

    static final String OFFER = "7020";
    static final String SEARCH = "7040";

    static final String[] Codes = new String[]{ SEARCH, OFFER };

    public static boolean isJobsCategory(String categoryCode) {
        return Arrays.asList(Codes).contains(categoryCode);
    }

    public static boolean isJobsCategoryOffer(String categoryCode) {
        return categoryCode.equals(OFFER);
    }

    public static boolean isJobsCategorySearch(String categoryCode) {
        return categoryCode.equals(SEARCH);
    }
}
