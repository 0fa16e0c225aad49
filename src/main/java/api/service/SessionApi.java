package api.service;

import kotlin.coroutines.Continuation;

/**
 * Logout takes only a continuation; it has no parameters.
 */
public interface SessionApi {
    Object logout(Continuation continuation);
}
