/*
 * Callback for the contact actions on an ad: a call, passing the ad and its phone number, or a
 * message, passing the ad and the text.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact;

import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel;

public interface ContactListener {
	void onCallButtonClicked(AdDetailModel adDetail, PhoneNumberModel phoneNumber);
	void onMessageButtonClicked(AdDetailModel adDetail, String messageContent);
}
