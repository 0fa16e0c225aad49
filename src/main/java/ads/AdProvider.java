/*
 * Builds a GET request for one ad inside supplyAsync, sends it through NetworkService with an
 * AdParser, and completes the future with the parsed ad.
 */
package ads;

import com.renvarix.encuentra24.model.Ad;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;

import app.parser.AdParser;
import app.parser.AdResult;

import java9.util.concurrent.CompletableFuture;

/**
 * Loads one ad (GET ad?adid=..) off the calling thread; the future fails when the ad can't be had.
 */
public final class AdProvider {

    private AdProvider() {
    }

    public static CompletableFuture<Ad> getAd(long adId) {
        return CompletableFuture.supplyAsync(() -> {
            ApiRequest request = new ApiRequest();
            request.setName("SERVICE_GET_AD");
            request.setMethod("GET");
            request.setUrl("https://www.classifieds.example/api.php/v1/ad");
            request.addParam("adid", String.valueOf(adId));
            ApiResponse response = new NetworkService(new AdParser()).send(request);
            // A null response, a failed one or one without an ad all throw here, so the future
            // completes exceptionally with this message instead of yielding null.
            if (response == null || !response.isOk() || ((AdResult) response).getAd() == null) {
                throw new IllegalStateException("Ad " + adId + " not available");
            }
            return ((AdResult) response).getAd();
        });
    }
}
