/*
 * Builds POST requests that send a contact message to an ad's owner. Every constructor chains to
 * the five-argument one, so each variant sends the same base parameters and records the same
 * analytics event keyed by the ad id.
 */
package app.ad.contact;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import api.ApiRequest;
import com.renvarix.encuentra24.ads.detail.AdFieldView;
import util2.StringUtils;

public class PostAdContactJob extends ApiRequest {

    public PostAdContactJob(long adId, String name, String fromEmail, String phone, String message) {
        setName("SERVICE_POST_AD_CONTACT_JOB");
        setMethod("POST");
        addParam("adid", String.valueOf(adId));
        addParam("name", name);
        addParam("fromemail", fromEmail);
        addParam("phone", phone);
        addParam("message", message);
        setUrl("https://api.classifieds.example/api.php/v1/ad/adcontact");
        // Runs at construction, so the event is recorded when the job is built, whether or not it
        // is ever sent.
        Analytics.getInstance().trackEvent("AD", "AD_EMAIL", StringUtils.longToString(adId));
    }

    /**
     * Adds capacity and fromto on top of the base contact parameters.
     */
    public PostAdContactJob(long adId, String name, String fromEmail, String phone, String message, String capacity, String fromTo) {
        this(adId, name, fromEmail, phone, message);
        addParam("fromto", fromTo);
        addParam("capacity", capacity);
    }

    public PostAdContactJob(long adId, String name, String fromEmail, String phone, String message, String pathsrc, String filename, List<AdFieldView> fields) {
        this(adId, name, fromEmail, phone, message);
        // If the file object cannot be built, the error is only printed and the request goes on
        // without it.
        try {

                JSONObject file = new JSONObject();
                file.put("filename", filename);
                file.put("pathsrc", pathsrc);
                putBodyParam("file", file);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null fields list throws here; a field whose value is null is sent as an empty string.
        for (AdFieldView adField : fields) {
            addParam(adField.getFieldName(), adField.getField().getValue() == null ? "" : adField.getField().getValue());
        }

    }

}
