/*
 * Builds a GetAdsCategoriesRequest from an ad category type and a country id, mapping the type to
 * a lowercase request string.
 */
package com.renvarix.encuentra24.data.model.adCategory.mappers;

import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesRequest;

import categories.AdsCategoryType;

public final class AdsCategoryTypeDataMapper {
    public final GetAdsCategoriesRequest transform(AdsCategoryType adsCategoryType, long countryId) {
        String adsType;
        // A null type, like any constant other than PUBLISH or FLAT, gives a request with a null
        // type string.
        if(adsCategoryType == null){
            adsType = null;
        }else {
            switch (adsCategoryType) {
                case PUBLISH:
                    adsType = "publish";
                    break;
                case FLAT:
                    adsType = "flat";
                    break;
                default:
                    adsType = null;
            }
        }
        return new GetAdsCategoriesRequest(adsType, countryId);
    }
}
