/*
 * Describes an uncached GET call named GET_NOTIFICATION_SUBS that sends the caller's token as the
 * token parameter to the notification subscription type endpoint.
 */
package app.api.notify;

import api.ApiRequest;

public class NotificationSubscriptionsRequest extends ApiRequest {

	private static final String TOKEN = "token";

	public NotificationSubscriptionsRequest(final String token) {

		setName("GET_NOTIFICATION_SUBS");
		setMethod("GET");
		addParam(TOKEN, token);
		setUrl("https://www.classifieds.example/api.php/v1/user/notificationsubscriptiontype");
		setCacheEnabled(false);
	}

}
