/*
 * Describes an uncached GET for one ad's position, with the ad id sent as the "adid" query
 * parameter.
 */
package app.adposition;

import api.ApiRequest;

public class AdPositionRequest extends ApiRequest {
    public AdPositionRequest(long adId) {
        setName("SERVICE_GET_AD_POSITION");
        setMethod("GET");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Appending the long to an empty string yields its decimal text, so 1234 becomes "1234".
        sb.append(adId);
        addParam("adid", sb.toString());
        setUrl("https://www.marketplace.example/api.php/v1/ad/position");
        setCacheEnabled(false);
    }
}
