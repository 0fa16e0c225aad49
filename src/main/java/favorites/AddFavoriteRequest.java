package favorites;

import api.ApiRequest;

/**
 * Marks an ad as a favourite of the signed-in user.
 */
public class AddFavoriteRequest extends ApiRequest {
    public AddFavoriteRequest(String adId) {
        setName("ADD_FAVORITE");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/favorite");
        putBodyParam("adid", adId);
    }
}
