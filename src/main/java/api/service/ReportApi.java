package api.service;

import kotlin.coroutines.Continuation;

/**
 * Boxed list id; the outcome is returned through the continuation.
 */
public interface ReportApi {
    Object reportListing(Long listId, Continuation continuation);
}
