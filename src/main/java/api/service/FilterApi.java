package api.service;

import kotlin.coroutines.Continuation;
import java.util.Map;

/**
 * query is a raw Map; saveFilter sends a pre-serialized string body.
 */
public interface FilterApi {
    Object fetchFilters(String filtersUrl, Map query, Continuation continuation);

    Object saveFilter(String body, Continuation continuation);
}
