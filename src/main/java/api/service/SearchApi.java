package api.service;

import kotlin.coroutines.Continuation;

/**
 * The full search URL is passed as a string and the continuation receives the result.
 */
public interface SearchApi {
    Object search(String url, Continuation continuation);
}
