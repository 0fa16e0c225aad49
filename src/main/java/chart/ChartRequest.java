package chart;

import api.ApiRequest;

/**
 * GET ad/chart: the ad's daily views (normal and featured) between two dates (yyyy-MM-dd).
 */
public class ChartRequest extends ApiRequest {

    public ChartRequest(long adId, String dateFrom, String dateTo) {
        setName("SERVICE_GET_AD_CHART");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/chart");
        addParam("adid", String.valueOf(adId));
        addParam("from", dateFrom);
        addParam("to", dateTo);
        setCacheEnabled(true);
    }
}
