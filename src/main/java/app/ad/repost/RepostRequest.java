/*
 * Builds an uncached GET for the repost data of one ad, sending its id as the adid parameter.
 */
package app.ad.repost;

import api.ApiRequest;

public class RepostRequest extends ApiRequest {

    public RepostRequest(long id) {
        super();
        setName("SERVICE_GET_AD_REPOST");
        setMethod("GET");
        addParam("adid", String.valueOf(id));
        setUrl("https://www.classifieds.example/api.php/v1/ad/repost");
        setCacheEnabled(false);
    }
}
