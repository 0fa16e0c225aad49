/*
 * Builds a cached GET request for one ad's contact details, passing the ad id as the adid
 * parameter.
 */
package app.ad.contact;

import api.ApiRequest;

public class GetAdContactJob extends ApiRequest {

    public GetAdContactJob(long adId) {
        setName("SERVICE_GET_AD_CONTACT_JOB");
        setMethod("GET");
        addParam("adid", String.valueOf(adId));
        setUrl("https://api.classifieds.example/api.php/v1/ad/adcontact");
        setCacheEnabled(true);
    }

}
