package api.service;

import kotlin.coroutines.Continuation;

/**
 * Takes a primitive user id, so it cannot be null.
 */
public interface UserApi {
    Object fetchUser(long userId, Continuation continuation);
}
