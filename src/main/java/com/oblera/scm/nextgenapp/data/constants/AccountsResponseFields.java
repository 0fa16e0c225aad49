/*
 * Keys at the top level of an accounts response: the account with its ad counts and ad events, and
 * the access token with its type.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class AccountsResponseFields {
    public static final String FIELD_AD_COUNTS = "ad_counts";
    public static final String FIELD_ACCOUNT = "account";
    public static final String FIELD_ACCESS_TOKEN = "access_token";
    public static final String FIELD_TOKEN_TYPE = "token_type";
    public static final String FIELD_AD_EVENTS = "ad_events";
}
