package favorites;

import api.ApiRequest;

/**
 * POST ad/favorite: stores an ad among the signed-in user's favourites.
 */
public class AddFavoriteRequest extends ApiRequest {

    public AddFavoriteRequest(String adId) {
        setName("POST_FAVORITE");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/ad/favorite");
        putBodyParam("adid", adId);
    }
}
