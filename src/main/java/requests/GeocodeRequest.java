package requests;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * POST content/geocode: the region of the current country that holds a point (parsed by
 * GeocodeParser).
 */
public class GeocodeRequest extends ApiRequest {

    public GeocodeRequest(double latitude, double longitude) {
        setName("POST_GEOCODE");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/content/geocode");
        Object countryId = AppPreferences.getInstance().getCountryId();
        if (countryId != null) {
            putBodyParam("countryid", String.valueOf(countryId));
        }
        putBodyParam("lat", String.valueOf(latitude));
        putBodyParam("lon", String.valueOf(longitude));
        setCacheEnabled(false);
    }
}
