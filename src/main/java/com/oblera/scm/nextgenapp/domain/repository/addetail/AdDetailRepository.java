/*
 * Declares the lookups for an ad's detail data; each returns an RxJava Single, which emits one
 * model or one error, and most are keyed by the listing id.
 */
package com.oblera.scm.nextgenapp.domain.repository.addetail;

import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.ReplyTimeModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel;

import io.reactivex.Single;

public interface AdDetailRepository {

    Single<AdDetailModel> getAdDetails(String listId);

    Single<AdRecommenderModel> getAdRecommender(String listId);

    /**
     * Takes an id the caller has already Base64-encoded, not a raw listing id.
     */
    Single<HistoricActiveAdsModel> getHistoricActiveAds(String idInBase64);

    /**
     * Keyed by the seller's user id rather than by a listing id.
     */
    Single<ReplyTimeModel> getReplyTime(String sellerUserId);

    Single<PhoneNumberModel> getPhoneNumber(String listId);

    Single<WhatsappMessageModel> getWhatsappMessage(String listId);
}
