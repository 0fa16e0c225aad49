/*
 * Builds an uncached GET for an ad's car inspection, sending the ad id and the partner as the adid
 * and type query parameters.
 */
package inspection;

import api.ApiRequest;

public class GetCarInspectionRequest extends ApiRequest {
    public GetCarInspectionRequest(long id, String partner) {
        super();
        setName("SERVICE_GET_AD_CAR_INSPECTION");

        setMethod("GET");

        addParam("adid", String.valueOf(id));
        addParam("type", partner);
        setUrl("https://www.marketplace.example/api.php/v1/ad/carinspection");
        setCacheEnabled(false);
    }

}
