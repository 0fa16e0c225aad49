/*
 * Holds Xiti event names for showing, submitting, confirming and failing an ad reply, plus a
 * section level value.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.xiti;

public final class AdReplyXitiEventsKt {
    public static final String AD_REPLY_SHOW = "ad_reply";
    public static final String AD_REPLY_SUBMIT = "ad_reply_submit";
    public static final String SENT_EMAIL_CONFIRM = "sent_email_confirm";
    public static final String AD_REPLY_ERROR = "ad_reply_error";

    public static final int SECTION_LEVEL_2 = 11;
}
