/*
 * Turns a list of ad-count responses into a model of two strings, reading only the first element's
 * historical and active counts.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads;

import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel;

import java.util.List;

/**
 * Converts [HistoricActiveAdsResponse] model to [HistoricActiveAdsModel].
 * Example: [HistoricActiveAdsResponse] : "active_ads": 13, "historical_ads": 190, "ad_details": ""
 * to
 * [HistoricActiveAdsModel] : "190" historical ads, "13" active ads
 */
public final class HistoricActiveAdsResponseKt {

    public static final HistoricActiveAdsModel mapToHisctoricActiveAdsModel(List<HistoricActiveAdsResponse> responses) {
        Integer historicalAdsCount = null;
        // A null list, an empty list or a null first element leaves the count null.
        if (responses != null && !responses.isEmpty()) {
            HistoricActiveAdsResponse response = responses.get(0);
            if (response != null) {
                historicalAdsCount = response.getHistoricalAds();
            }
        }
        // String.valueOf on an Integer uses the Object overload, so 190 becomes "190" and a null
        // count becomes the text "null".
        String historicAds = String.valueOf(historicalAdsCount);

        Integer activeAdsCount = null;
        // Repeats the same lookup for the active count, so both values always come from element 0
        // and any later elements are ignored.
        if (responses != null && !responses.isEmpty()) {
            HistoricActiveAdsResponse response = responses.get(0);
            if (response != null) {
                activeAdsCount = response.getActiveAds();
            }
        }
        String activeAds = String.valueOf(activeAdsCount);
        // Constructor order is historical count first, then active count.
        return new HistoricActiveAdsModel(historicAds, activeAds);
    }

}
