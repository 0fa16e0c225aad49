/*
 * Builds the POST that submits a repost for one ad. It sends either a status change keyed by
 * changeStateKey, or the values of each RepostFieldController in the list, one body parameter per
 * field name.
 */
package app.ad.repost;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import api.ApiRequest;
import com.renvarix.encuentra24.ads.reposition.RepostFieldController;

public class RepostSubmitRequest extends ApiRequest {

    public RepostSubmitRequest(long adId, List fields, boolean changeState, String changeStateKey) {
        super();
        setName("SERVICE_POST_AD_REPOST");
        setMethod("POST");
        putBodyParam("adid", String.valueOf(adId));
        // When changeState is true the fields list is ignored entirely.
        if (changeState) {
            putBodyParam("changestatus", changeStateKey);
        } else {
            if (fields != null) {
                Iterator it = fields.iterator();
                while (it.hasNext()) {
                    // Every item must be a RepostFieldController; anything else throws
                    // ClassCastException.
                    RepostFieldController field = (RepostFieldController) it.next();
                    // A single value wins; failing that, the values list goes as a JSON array of
                    // strings; with neither, the field is sent as an empty string, so its name is
                    // still present in the body.
                    if (field.getRepostField().getValue() != null) {
                        putBodyParam(field.getFieldName(), field.getRepostField().getValue());
                    } else {
                        if (field.getRepostField().getValues() != null) {
                            JSONArray values = new JSONArray();
                            Iterator valuesList = field.getRepostField().getValues().iterator();
                            while (valuesList.hasNext()) {
                                values.put((String) valuesList.next());
                            }
                            putBodyParam(field.getFieldName(), values);
                        } else
                            putBodyParam(field.getFieldName(), "");
                    }

                }
            }
        }

        setUrl("https://www.classifieds.example/api.php/v1/ad/repost");
    }
}
