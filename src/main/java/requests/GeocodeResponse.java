package requests;

import com.renvarix.encuentra24.model.Region;

import api.ApiResponse;

/**
 * The region that a geocoded point lies in; null when the server names none.
 */
public class GeocodeResponse extends ApiResponse {

    private Region region;

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }
}
