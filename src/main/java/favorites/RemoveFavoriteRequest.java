package favorites;

import api.ApiRequest;

/**
 * Removes an ad from the signed-in user's favourites.
 */
public class RemoveFavoriteRequest extends ApiRequest {
    public RemoveFavoriteRequest(String adId) {
        setName("REMOVE_FAVORITE");
        setMethod("DELETE");
        setUrl("https://www.classifieds.example/api.php/v1/user/favorite");
        addParam("adid", adId);
    }
}
