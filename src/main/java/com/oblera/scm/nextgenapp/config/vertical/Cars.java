/*
 * Holds the vehicle category codes and the detail keys for that vertical, and answers whether a
 * code is one of the three vehicle codes or the 4x4 code alone.
 */
package com.oblera.scm.nextgenapp.config.vertical;

import java.util.Arrays;

public class Cars {

    private Cars() {
    }

    public static final String CARS_VANS_4x4 = "2020";

    public static final String TRUCKS_BUSES = "2040";

    public static final String MOTORCYCLES = "2060";

    static final String[] Codes = new String[]{CARS_VANS_4x4, TRUCKS_BUSES, MOTORCYCLES};

    public static final String[] CARS_DETAILS = {"regdate", "gearbox", "mileage"};

    public static boolean isCarsCategory(String categoryCode) {
        // A null code returns false before the lookup, so callers may pass an unset code.
        if (categoryCode == null) return false;
        return Arrays.asList(Codes).contains(categoryCode);
    }

    public static boolean isCars4x4Category(String categoryCode) {
        if (categoryCode == null) return false;
        return CARS_VANS_4x4.equals(categoryCode);
    }
}
