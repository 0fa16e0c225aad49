package favorites;

import api.ApiRequest;

/**
 * DELETE ad/favorite: removes an ad from the signed-in user's favourites.
 */
public class RemoveFavoriteRequest extends ApiRequest {

    public RemoveFavoriteRequest(String adId) {
        setName("DELETE_FAVORITE");
        setMethod("DELETE");
        setUrl("https://www.classifieds.example/api.php/v1/ad/favorite");
        addParam("adid", adId);
    }
}
