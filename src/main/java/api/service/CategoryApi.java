package api.service;

import kotlin.coroutines.Continuation;

/**
 * Fetches one category by its int id, continuation style.
 */
public interface CategoryApi {
    Object fetchCategory(int categoryId, Continuation continuation);
}
