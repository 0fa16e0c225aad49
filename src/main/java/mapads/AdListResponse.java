package mapads;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

/**
 * The ads of the map's visible area (AdMap items) and the tracking image to request once.
 */
public class AdListResponse extends ApiResponse {
    private List ads = new ArrayList();
    private String imageUrl;
    private int total;

    public List getAds() {
        return ads;
    }

    public void setAds(List ads) {
        this.ads = ads;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
