package api.service;

import kotlin.coroutines.Continuation;

/**
 * Fetches configuration with no parameters, continuation style.
 */
public interface ConfigApi {
    Object fetchConfig(Continuation continuation);
}
