/*
 * The single key for the Facebook account id.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class FacebookAccountFields {

    public static final String FIELD_FACEBOOK_ID = "facebook_id";
}
