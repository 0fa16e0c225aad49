/*
 * Keys of a statistic entry: the views and mails figures.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class StatisticFields {
    public static final String FIELD_VIEWS = "views";
    public static final String FIELD_MAILS = "mails";
}
