/*
 * Parses the geocode reply into a GeocodeResponse that starts not ok and becomes ok only once a
 * non-error reply has been read.
 */
package requests;

import com.renvarix.encuentra24.model.Region;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses the geocode reply: {"region": {"slug", "name", "parent", "lat", "lon", "zoom"}}, or
 * {"status": "error", "errors": ...}.
 */
public class GeocodeParser extends ResponseCache {

    @Override
    public GeocodeResponse load(String in) {
        GeocodeResponse response = new GeocodeResponse();
        // Set first so null input, error replies and parse failures all end not ok.
        response.setOk(false);
        if (in != null) {
            try {
                JSONObject json = new JSONObject(in);
                if ("error".equals(json.optString("status"))) {
                    response.parseBody(json.opt("errors"));
                } else {
                    JSONObject region = json.optJSONObject("region");
                    // A reply without region, or a region without slug, still counts as ok,
                    // leaving the region null.
                    if (region != null && region.has("slug")) {
                        response.setRegion(new Region(region.optString("slug"), region));
                    }
                    response.setOk(true);
                }
            } catch (Exception e) {
                Logger.error("Error while parsing geocode:" + e.getMessage());
                response.setOk(false);
            }
        }
        return response;
    }
}
