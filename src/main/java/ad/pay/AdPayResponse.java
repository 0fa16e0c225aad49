/*
 * Holds the AdPay parsed from an ad-pay response, beside the status kept by ApiResponse.
 */
package ad.pay;

import com.renvarix.encuentra24.model.AdPay;

import api.ApiResponse;

public class AdPayResponse extends ApiResponse {

    private AdPay adPay;

    public AdPay getAdPay() {
        return adPay;
    }

    public void setAdPay(AdPay adPay) {
        this.adPay = adPay;
    }
}
