package api.service;

import coroutines.Continuation;

/**
 * Logout takes only a continuation; it has no parameters.
 */
public interface SessionApi {
    Object logout(Continuation continuation);
}
