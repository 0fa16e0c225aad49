/*
 * Holds string constants for the account screens: two pieces of a profile picture address, and the
 * intent extra keys in Param.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

public class AccountConstants {

    public static final String FACEBOOK_HOST = "https://graph.facebook.com/";
    public static final String PICTURE_TYPE_QUERY = "/picture?type=large";

    /**
     * The private constructor blocks instances.
     */
    private AccountConstants() {}

    public static class Param {
        /**
         * AccountActivity.createFragment reads this key.
         */
        public static final String REDIRECT_TO_MY_ADS = "redirect_to_my_ads";
        public static final String ACCOUNT_ID = "account_id";
    }
}
