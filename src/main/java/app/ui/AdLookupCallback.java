/*
 * Completes a future with the ad whose id equals adId, picked out of a user-ads response. A
 * network error fails the future with AdsListFragment.ServiceErrorException. A response that is
 * not a UserAdsResponse, or that holds no ad with that id, fails it with
 * AdsListFragment.ResponseException, which carries the service name and the response so the caller
 * can still handle it as an ordinary reply.
 */
package app.ui;

import com.renvarix.encuentra24.model.Ad;

import app.api.userads.UserAdsResponse;

import java9.util.concurrent.CompletableFuture;
import java9.util.stream.Stream;

import api.ApiResponse;
import api.ResponseCallback;

import app.bridge.ListStreamFunction;

import errors.ServiceError;

class AdLookupCallback implements ResponseCallback {

    final CompletableFuture future;

    final AdsListFragment owner;

    final long adId;

    public static boolean matchesAdId(long adId, Ad ad) {
        return isSameId(adId, ad);
    }

    private static boolean isSameId(long adId, Ad ad) {
        return ad.getId() == adId;
    }

    private static void completeWithError(CompletableFuture<?> future, String serviceName, ApiResponse response) {
        future.completeExceptionally(new AdsListFragment.ResponseException(serviceName, response));
    }

    AdLookupCallback(AdsListFragment owner, long adId, CompletableFuture future) {
        this.owner = owner;
        this.adId = adId;
        this.future = future;
    }

    @Override
    public void onError(ServiceError error) {
        future.completeExceptionally(new AdsListFragment.ServiceErrorException(error));
    }

    @Override
    public void onCallObtained(String serviceName, ApiResponse response) {
        // The stream starts from one response, so findAny yields at most one ad. The else branch
        // runs whenever the type filter or the id filter leaves nothing.
        Stream.of(response)
                .filter(new ClassFilter(UserAdsResponse.class))
                .map(new ClassCaster(UserAdsResponse.class))//Cast it (Will always succeed)
                .map(new ValueGetter())//MAP to the value.
                .flatMap(new ListStreamFunction())//FLATMAP to a stream of all its ads.
                .filter(new AdIdFilter(adId))
                .findAny()
                .ifPresentOrElse(new FutureCompleter(future),//Complete the future
                        () -> completeWithError(future, serviceName, response));
    }
}
