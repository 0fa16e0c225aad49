package api.service;

import coroutines.Continuation;

/**
 * routerId accepts any Number subtype; the result comes via the continuation.
 */
public interface MessageApi {
    Object sendMessage(Number routerId, String formUrl, Continuation continuation);
}
