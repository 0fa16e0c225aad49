package adstatus;

import api.ApiRequest;

/**
 * PUT ad/status: marks the ad as sold or not sold. Never cached.
 */
public class AdStatusRequest extends ApiRequest {

    public AdStatusRequest(String adId, boolean sold) {
        setName("SERVICE_AD_STATUS");
        setMethod("PUT");
        setUrl("https://www.classifieds.example/api.php/v1/ad/status");
        putBodyParam("adid", adId);
        putBodyParam("sold", sold);
        setCacheEnabled(false);
    }
}
