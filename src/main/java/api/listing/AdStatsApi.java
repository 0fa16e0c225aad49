package api.listing;

import kotlin.coroutines.Continuation;

/**
 * Continuation-style call; the returned Object is untyped.
 */
public interface AdStatsApi {
    Object fetchStats(Long listId, Continuation continuation);
}
