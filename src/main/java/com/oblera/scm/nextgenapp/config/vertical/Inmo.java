/*
 * Holds the real-estate category codes, estate type labels, detail keys and price bounds, with
 * checks that match a code against sell, rent and seasonal rent. Codes are compared as exact
 * strings. The price bounds are kept as strings and parsed into a new BigInteger on each call.
 */
package com.oblera.scm.nextgenapp.config.vertical;

import java.math.BigInteger;
import java.util.Arrays;

public class Inmo {
    private Inmo() { }

    public static final String OFFICE = "Oficina";
    public static final String ROOM = "Habitación";
    public static final String COMMERCIAL_INDUSTRIAL = "Comercial e industrial";
    public static final String TERRAIN = "Terreno";
    public static final String HOUSE = "Casa";
    public static final String APARTMENT = "Departamento";

    public static final String SELL = "1220";
    public static final String RENT = "1240";
    public static final String SEASONAL_RENT = "1260";
    public static final String ESTATE_TYPE = "estate_type";

    private static final String MIN_PRICE = "10000";
    /**
     * 9999999999 is larger than Integer.MAX_VALUE (2147483647), so this bound does not fit in an
     * int.
     */
    private static final String MAX_PRICE = "9999999999";

    /**
     * Only these three codes make isInmoCategory true. A null code gives false from contains.
     */
    private static final String[] CODES = new String[]{ RENT, SELL, SEASONAL_RENT };

    public static final String[] INMO_DETAILS = {"rooms", "bathrooms", "size", "util_size", "capacity"};

    public static boolean isInmoCategory(String categoryCode) {
        return Arrays.asList(CODES).contains(categoryCode);
    }

    /**
     * Unlike isInmoCategory, this check and the ones below call equals on the argument, so a null
     * code throws NullPointerException.
     */
    public static boolean isCategorySeasonalRent(String categoryCode) {
        return categoryCode.equals(SEASONAL_RENT);
    }

    private static boolean isCategoryRent(String categoryCode) {
        return categoryCode.equals(RENT);
    }

    private static boolean isCategorySell(String categoryCode) {
        return categoryCode.equals(SELL);
    }

    public static boolean isRentOrSellSubcategory(String categoryCode) {
        return isCategoryRent(categoryCode) || isCategorySell(categoryCode);
    }

    public static BigInteger getMinPriceInmoCategory() {
        return new BigInteger(MIN_PRICE);
    }

    public static BigInteger getMaxPriceInmoCategory() {
        return new BigInteger(MAX_PRICE);
    }
}
