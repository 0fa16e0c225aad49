package api.listing;

import kotlin.coroutines.Continuation;

/**
 * Each call receives its result through the continuation argument; the return is untyped.
 */
public interface AdActionApi {
    Object fetchAd(Long listId, Continuation continuation);

    Object sendAdAction(Long routerId, String actionUrl, Continuation continuation);
}
