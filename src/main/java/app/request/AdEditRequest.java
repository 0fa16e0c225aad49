/*
 * Builds an uncached PUT request whose body describes an edited ad: its id, category, fieldset,
 * country, region, approval flag and fieldset values. After construction, callers can add form
 * fields, paid position ids, a location or an image to remove. The approval and region methods put
 * keys that the constructor already filled.
 */
package app.request;

import android.net.Uri;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.PayItem;

import java.util.ArrayList;

import org.json.JSONArray;
import com.google.android.gms.maps.model.LatLng;

import api.ApiRequest;

import util2.StringUtils;

public class AdEditRequest extends ApiRequest {

	public AdEditRequest(Ad ad) {
		setName("SERVICE_EDIT_AD");
		setMethod("PUT");
		setUrl("https://www.marketplace.example/api.php/v1/ad");
		setCacheEnabled(false);
		putBodyParam("id", ad.getId());
		putBodyParam("categoryslug", ad.getCategorySlug());
		putBodyParam("fieldset", ad.getFieldsetType());
		putBodyParam("countryid", ad.getCountryId());
		putBodyParam("regionslug", ad.getRegionSlug());
		putBodyParam("approveduser", ad.isApprovedUser());
		
		// Only String and ArrayList values are sent; a value of any other type is dropped.
		for (String key : ad.getFieldsets().keySet()) {
			Object val = ad.getFieldset(key);
			
			// This compares the value, not the key, so a field whose value is the text "welvelin" is
			// left out.
			if (val instanceof String && !val.equals("welvelin")) {
				putBodyParam(key, val);
			} else if(val instanceof ArrayList){
				ArrayList<String> valArrayList = (ArrayList<String>) val;
				if (valArrayList == null || valArrayList.isEmpty()) {
					continue;
				}
				JSONArray valJson = new JSONArray();
				
				for (String sel : valArrayList) {
					valJson.put(sel);
				}
				
				putBodyParam(key, valJson);
			}
		}
	}

	public void markNotApproved() {
		putBodyParam("approveduser", false);
	}

	public void markApproved() {
		putBodyParam("approveduser", true);
	}

	/**
	 * Only the file name is sent: a path ending in photos/123.jpg sends 123.jpg.
	 */
	public void removeImage(String imgUrl) {
		Uri imgUri = Uri.parse(imgUrl);
		String imgName = imgUri.getLastPathSegment();
		putBodyParam("imgRemove", imgName);
	}

	public void addFields(ArrayList<AdField> fields) {
		if (fields != null) {
			for (AdField field : fields) {
				// Checkbox fields send their choices as a JSON array, even an empty one. Dropdown
				// hierarchy fields with a custom value send that value. Every other field,
				// including a dropdown with no custom value, sends its value unless it is null,
				// empty or "-".
				if (field.isCheckboxType()) {
					if (field.getSelectedChoices() == null) {
						continue;
					}
					JSONArray values = new JSONArray();
					ArrayList<String> selectedChoices = field
							.getSelectedChoices();

					for (String sel : selectedChoices) {
						values.put(sel);
					}
					putBodyParam(field.getName(), values);
				} else if (field.isDropdownHierarchyType()
						&& !StringUtils.isEmpty(field.getCustomValue())) {
					putBodyParam(field.getName(), field.getCustomValue());
				} else {
					if (field.getValue() == null || field.getValue().isEmpty()
							|| field.getValue().equals("-")) {
						continue;
					}
					putBodyParam(field.getName(), field.getValue());
				}
			}
		}
	}

	/**
	 * For paid ads, pending plan ids are filtered by whether they contain FEAT. With a productId,
	 * only ids without it are kept: pending FEAT1 and TOP1 with product P1 and no bump give [TOP1,
	 * P1]. With a bump but no product, only FEAT ids are kept, followed by the bump id. With
	 * neither, every pending id is kept.
	 */
	public void addPositionIds(Ad ad, String bumpPositionId,
			String productId, boolean isPaid) {
		JSONArray positionIds = new JSONArray();

		if (isPaid) {
			ArrayList<PayItem> adPlans = ad.getPendingItems();

			if (adPlans != null) {
				if (productId == null || productId.isEmpty()) {
					if (bumpPositionId != null) {
						// Bump es contratado (en conjunto con featured)

						for (PayItem adPlan : adPlans) {
							if (adPlan.getId().contains("FEAT")) {
								positionIds.put(adPlan.getId());
							}
						}
					} else {
						// Ninguno fue seleccionado, se agregan todos los plan.

						for (PayItem adPlan : adPlans) {
							positionIds.put(adPlan.getId());
						}
					}
				} else {
					// Feature es contratado (en conjunto con bump)

					for (PayItem adPlan : adPlans) {
						if (!adPlan.getId().contains("FEAT")) {
							positionIds.put(adPlan.getId());
						}
					}
				}
			}
		}

		// A null or empty productId is skipped, and this runs whether or not the ad is paid.
		if (productId != null && !productId.isEmpty()) {
			positionIds.put(productId);
		}

		if (bumpPositionId != null) {
			positionIds.put(bumpPositionId);
		}

		// The array is sent even when empty, as for an unpaid ad with no product and no bump.
		putBodyParam("positionids", positionIds);
	}

	public void addLocation(LatLng location) {
		if (location != null) {
			putBodyParam("lat", location.latitude);
			putBodyParam("lon", location.longitude);
		}
	}

	public void setRegionSlug(String regionSlug) {
		putBodyParam("regionslug", regionSlug);
	}
}
