/*
 * Keys for ad counts by status (active, inactive, pending review and unpaid), plus an all key.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class AdCountsFields {
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_INACTIVE = "inactive";
    public static final String FIELD_PENDING_REVIEW = "pending_review";
    public static final String FIELD_UNPAID = "unpaid";
    public static final String FIELD_ALL = "all";
}
