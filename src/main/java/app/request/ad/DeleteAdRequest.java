/*
 * Describes an uncached DELETE request removing an ad by its id; setReason adds an optional reason
 * parameter.
 */
package app.request.ad;

import com.renvarix.encuentra24.model.Ad;

import api.ApiRequest;

public class DeleteAdRequest extends ApiRequest {

    public DeleteAdRequest(final Ad ad) {

        setName("SERVICE_DELETE_AD");

        setMethod("DELETE");

        setUrl("https://www.classifieds.example/api.php/v1/ad");

        setCacheEnabled(false);

        addParam("id", String.valueOf(ad.getId()));
    }

    public void setReason(final String reason) {

        addParam("reason", reason);
    }
}
