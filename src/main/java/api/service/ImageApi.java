package api.service;

import kotlin.coroutines.Continuation;

/**
 * The upload carries a millisecond timestamp alongside the target URL.
 */
public interface ImageApi {
    Object uploadImage(long timeMillis, String uploadUrl, Continuation continuation);
}
