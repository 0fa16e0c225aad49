package app.ads.source;

import kotlin.coroutines.Continuation;

public interface AdSource {

    /**
     * Callers pass a Kotlin Continuation that receives the result for the given country.
     */
    Object fetchAds(long countryId, Continuation continuation);
    Object fetchCategories(long countryId, Continuation continuation);
}
