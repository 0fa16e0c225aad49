/*
 * Builds a POST request that submits an ad's real-estate valuation: the ad id and type, plus one
 * body parameter for each non-empty EditText, named after that view's tag.
 */
package app.valuation;

import android.widget.EditText;

import java.util.List;

import api.ApiRequest;

public class RealEstateValuationPostRequest extends ApiRequest {
    public RealEstateValuationPostRequest(long adId, List<EditText> fields, String type) {
        super();
        this.setName("SERVICE_POST_AD_REAL_ESTATE_VALUATION");
        this.setMethod("POST");
        this.putBodyParam("adid", String.valueOf(adId));
        this.putBodyParam("type", type);
        for (EditText editText : fields) {
            // Empty fields are skipped; each sent EditText needs a non-null tag, whose string form
            // becomes the parameter name.
            if (!editText.getText().toString().isEmpty()) {
                this.putBodyParam(editText.getTag().toString(), editText.getText().toString());
            }
        }
        this.setUrl("https://www.marketplace.example/api.php/v1/ad/realestatevaluation");
    }
}
