package api.service;

import kotlin.coroutines.Continuation;
import java.util.List;

/**
 * ids is a raw List; its element type is not enforced here.
 */
public interface ListingIdsApi {
    Object updateListings(int count, List ids, Continuation continuation);
}
