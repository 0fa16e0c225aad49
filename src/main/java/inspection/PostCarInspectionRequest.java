/*
 * Builds a POST of inspection answers for an ad: adid and type first, then one body parameter per
 * input field.
 */
package inspection;

import android.widget.EditText;

import java.util.Iterator;
import java.util.List;

import api.ApiRequest;

public class PostCarInspectionRequest extends ApiRequest {
    public PostCarInspectionRequest(long id, List inputs, String partner) {
        super();
        setName("SERVICE_POST_AD_CAR_INSPECTION");

        setMethod("POST");

        putBodyParam("adid", String.valueOf(id));
        putBodyParam("type", partner);

        Iterator<EditText> it = inputs.iterator();
        while (it.hasNext()) {
            EditText editText = it.next();
            // Empty inputs are left out. For every other input, its tag (which must be non-null)
            // becomes the key; for example, tag mileage with text 12000 sends mileage=12000.
            if (!editText.getText().toString().isEmpty()) {
                putBodyParam(editText.getTag().toString(),
                        editText.getText().toString());
            }
        }

        setUrl("https://www.marketplace.example/api.php/v1/ad/carinspection");
    }
}
