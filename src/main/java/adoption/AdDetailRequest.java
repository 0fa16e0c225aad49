package adoption;

import api.ApiRequest;

/**
 * GET ad/option: the paid option groups (highlights and the like) that the ad's category offers.
 */
public class AdDetailRequest extends ApiRequest {

    public AdDetailRequest(String categorySlug, long adId) {
        setName("SERVICE_GET_AD_OPTION");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/option");
        addParam("category", categorySlug);
        addParam("adid", String.valueOf(adId));
        setCacheEnabled(true);
    }
}
