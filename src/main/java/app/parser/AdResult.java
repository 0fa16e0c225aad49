/*
 * Response that carries one parsed Ad next to the status set through the inherited setOk.
 */
package app.parser;

import com.renvarix.encuentra24.model.Ad;

import api.ApiResponse;

public class AdResult extends ApiResponse {

    private Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }
}
