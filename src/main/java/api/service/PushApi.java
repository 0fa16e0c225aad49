package api.service;

import coroutines.Continuation;

/**
 * Registration takes no arguments beyond the continuation.
 */
public interface PushApi {
    Object registerPush(Continuation continuation);
}
