package api.service;

import kotlin.coroutines.Continuation;

/**
 * routerId accepts any Number subtype; the result comes via the continuation.
 */
public interface MessageApi {
    Object sendMessage(Number routerId, String formUrl, Continuation continuation);
}
