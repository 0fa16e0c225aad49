package favorites;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * GET ad/favorite: one page of the signed-in user's favourite ads (parsed by AdListParser).
 */
public class FavoritesRequest extends ApiRequest {

    public FavoritesRequest() {
        setName("SERVICE_GET_ADS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/favorite");
        if (AppPreferences.getInstance().getCountryId() != null) {
            addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        }
    }

    public void setPage(int page) {
        addParam("page", String.valueOf(page));
    }
}
