package favorites;

import api.ApiRequest;

/**
 * One page of the signed-in user's favourite ads, in the list format (AdListParser).
 */
public class FavoriteAdListRequest extends ApiRequest {
    public FavoriteAdListRequest() {
        setName("SERVICE_GET_ADS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/favorite");
    }

    public void setPage(int page) {
        addParam("page", String.valueOf(page));
    }
}
