/*
 * Builds the POST body for publishing an ad. Callers create it, then add images, form fields,
 * positions, slugs and location through the put methods, each of which writes one or more body
 * parameters under the server's field names.
 */
package app.ad.post;

import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.utils.Base64Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import com.google.android.gms.maps.model.LatLng;

import api.ApiRequest;
import app.bridge.AppPreferences;
import util2.StringUtils;

public class AdPostRequest extends ApiRequest {

	public AdPostRequest() {
		super();
		setName("SERVICE_POST_AD");
		setMethod("POST");
		setUrl("https://www.classifieds.example/api.php/v1/ad");
		setCacheEnabled(false);
		// The country id is read from AppPreferences once, at construction, so a later change does
		// not reach this request.
		putBodyParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
	}

	public void setTest(boolean test) {
		putBodyParam("test", test);
	}

	public void putImages(ArrayList<String> images) {
		JSONArray array = new JSONArray();
		for (String image : images) {
			// Each image string goes through Base64Utils.encodeTobase64 and is appended in list
			// order.
			array.put(Base64Utils.encodeTobase64(image));
		}
		putBodyParam("images", array);
	}

	public void putFields(ArrayList<AdField> fields) {
		if (fields != null) {
			for (AdField field : fields) {
				// Checkbox fields send their selected choices as a JSON array; with a null
				// selection nothing is sent for that field, and the loop moves on either way.
				if (field.isCheckboxType()) {

					if (field.getSelectedChoices() != null) {
						JSONArray array = new JSONArray();

						ArrayList<String> selectedChoices = field.getSelectedChoices();
						for (String value : selectedChoices) {
							array.put(value);
						}

						putBodyParam(field.getName(), array);
					}

					continue;
				}
				// A hierarchy dropdown with a non-empty custom value sends that instead of
				// getValue(); an empty custom value falls through to the plain value below.
				if (field.isDropdownHierarchyType()) {
					if (!StringUtils.isEmpty(field.getCustomValue())) {
						putBodyParam(field.getName(), field.getCustomValue());
						continue;
					}
				}
				putBodyParam(field.getName(), field.getValue());

			}
		}
	}

	public void putPositions(AdPlan adPlan, String eversionId) {

		JSONArray positionIds = new JSONArray();

		// positionids holds at most two entries, plan first then eversion id; for example plan
		// "p1" with eversionId "" gives ["p1"], and with neither it is an empty array.
		if (adPlan != null && !StringUtils.isEmpty(adPlan.getPlan())) {
			positionIds.put(adPlan.getPlan());
		}
		if (!eversionId.isEmpty()) {
			positionIds.put(eversionId);
		}

		putBodyParam("positionids", positionIds);
	}

	public void putAdPlan(String plan) {
		putBodyParam("welvelin", plan);
	}

	public void putCategorySlug(String slug) {
		putBodyParam("categoryslug", slug);
	}

	public void markAsContact() {
		putBodyParam("test", "contact");
	}

	public void putRegionSlug(String reg) {
		putBodyParam("regionslug", reg);
	}

	public void putLocation(LatLng position) {
		// A null position leaves lat and lon out of the body.
		if (position != null) {
			putBodyParam("lat", position.latitude);
			putBodyParam("lon", position.longitude);
		}

	}
}
