package api.service;

import kotlin.coroutines.Continuation;

/**
 * Registration takes no arguments beyond the continuation.
 */
public interface PushApi {
    Object registerPush(Continuation continuation);
}
