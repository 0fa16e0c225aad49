package cost;

import api.ApiRequest;

/**
 * GET ad/cost: what an action on the ad ("delete" or "disable") costs, and the user's credits.
 */
public class CostRequest extends ApiRequest {

    public CostRequest(long adId, String action) {
        setName("SERVICE_GET_AD_COST");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/cost");
        addParam("adid", String.valueOf(adId));
        addParam("action", action);
        setCacheEnabled(false);
    }
}
