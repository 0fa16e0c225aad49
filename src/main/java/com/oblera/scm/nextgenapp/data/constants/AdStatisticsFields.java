/*
 * Keys of the statistic windows: 24 hours, 7 days and total.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class AdStatisticsFields {
    public static final String FIELD_DAY = "24h";
    public static final String FIELD_WEEK = "7d";
    public static final String FIELD_TOTAL = "total";
}
