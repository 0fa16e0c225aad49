package subscriptionrequest;

import api.ApiRequest;

/**
 * The request that saves the user's e-mail subscriptions; the screen sets its method, URL, name and
 * one body entry per subscription type.
 */
public class SubscriptionPutRequest extends ApiRequest {
}
