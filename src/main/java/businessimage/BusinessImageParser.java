/*
 * Turns a raw JSON reply into a BusinessImageList. An error status copies the errors into the
 * result and marks it failed; otherwise each list entry is read as a string URL. Any parse failure
 * is logged and also marked failed.
 */
package businessimage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ResponseCache;
import app.businessimage.BusinessImageList;
import util2.Logger;

/**
 * Reads the user's business images, {"businessimages": ["url", ...]}, or {"status": "error",
 * "errors": ...}. A missing list gives an empty one.
 */
public class BusinessImageParser extends ResponseCache<BusinessImageList> {

    @Override
    public BusinessImageList load(String data) {
        BusinessImageList response = new BusinessImageList();
        // Null input returns the fresh list without setting its ok state here.
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                ArrayList<String> images = new ArrayList<>();
                JSONArray array = json.optJSONArray("businessimages");
                // The null check in the loop condition makes a missing or non-array businessimages
                // give an empty list, not a failure.
                for (int i = 0; array != null && i < array.length(); i++) {
                    images.add(array.getString(i));
                }
                response.setImages(images);
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the business images: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
