/*
 * Builds a non-cached GET request for an ad's real-estate valuation, passing the ad id as a
 * decimal string and the type as parameters.
 */
package app.valuation;

import api.ApiRequest;

public class RealEstateValuationGetRequest extends ApiRequest {
    public RealEstateValuationGetRequest(long adId, String type) {
        super();
        this.setName("SERVICE_GET_AD_REAL_ESTATE_VALUATION");
        this.setMethod("GET");
        this.addParam("adid", String.valueOf(adId));
        this.addParam("type", type);
        this.setUrl("https://www.marketplace.example/api.php/v1/ad/realestatevaluation");
        this.setCacheEnabled(false);
    }
}
