/*
 * Builds a cached GET request for a listing of ads, seeded with the stored country id; callers
 * then add page, page size and user filters through the setters before the request is sent.
 */
package app.api.profile;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class PublicProfileAdsRequest extends ApiRequest {

    public PublicProfileAdsRequest() {
        setName("SERVICE_GET_ADS_PUBLIC_PROFILE");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/list/index");

        // The country id is read from preferences once, here in the constructor, so a later
        // country change does not reach a request that is already built.
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        setCacheEnabled(true);
    }

    public void setPage(final int page) {
        addParam("page", String.valueOf(page));
    }

    public void setPerPage(final int perPage) {
        addParam("per_page", String.valueOf(perPage));
    }

    public void setUserId(final long userId) {
        addParam("userid", String.valueOf(userId));
    }

}
