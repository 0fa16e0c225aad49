/*
 * Keys of a locations response, including the label for all locations.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class LocationsResponseFields {
    public static final String FIELD_GENERAL_LABEL = "all_label";

    /**
     * The region and commune groups have identical values, so both levels are read with the same
     * key strings. Each _COUNT constant maps to children.
     */
    public static final String FIELD_REGION_LIST = "locations";
    public static final String FIELD_REGION_LABEL = "label";
    public static final String FIELD_REGION_KEY = "key";
    public static final String FIELD_REGION_CODE = "code";
    public static final String FIELD_REGION_COUNT = "children";

    public static final String FIELD_COMMUNE_LIST = "locations";
    public static final String FIELD_COMMUNE_LABEL = "label";
    public static final String FIELD_COMMUNE_KEY = "key";
    public static final String FIELD_COMMUNE_CODE = "code";
    public static final String FIELD_COMMUNE_COUNT = "children";
}
