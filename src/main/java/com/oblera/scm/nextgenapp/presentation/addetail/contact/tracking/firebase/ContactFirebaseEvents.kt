/*
 * Reports phone-call clicks on an ad to Firebase through the injected tracker, while SMS clicks
 * send nothing. A call click starts from createFirebaseEvent for the shared ad fields, then adds
 * lead and object fields using the private helpers for categories, ad type and publisher type,
 * plus the account id from M.getAccountManager().
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.firebase

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdInsertEventTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.LeadType
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent

import com.fasterxml.jackson.databind.ObjectMapper
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.ContactEvents
import com.oblera.scm.nextgenapp.presentation.adinsert.models.AdCategoryEvent
import com.oblera.scm.nextgenapp.tracking.AccountTracking
import com.oblera.scm.nextgenapp.utils.CategoryHelper
import com.oblera.scm.nextgenapp.utils.NumberHelper

class ContactFirebaseEvents(private val tracker: Tracker) : ContactEvents {

    /**
     * Builds a JSON array of up to two AdCategoryEvent entries: one tagged 0 with the
     * CategoryHelper code and one tagged 1 with the raw code. Returns null when the ad has no
     * category code.
     */
    private fun getCategoriesString(ad: Ad): String? {
        val normalizedCategoryCode = ad.category?.code?.let {
            CategoryHelper.getCategoryCode(it)
        }
        val categoryCode = ad.category?.code
        val categories = arrayListOf<AdCategoryEvent>()
        normalizedCategoryCode?.let {
            categories.add(AdCategoryEvent(0, it.toInt()))
        }
        categoryCode?.let {
            categories.add(AdCategoryEvent(1, it.toInt()))
        }
        return if (categories.isNotEmpty()) ObjectMapper(
        ).writeValueAsString(categories) else null
    }

    /**
     * Only an explicit true maps to Professional; false and null both give Private.
     */
    private fun getPublisherType(isCompany: Boolean?): String {
        return when (isCompany) {
            true -> AdTypes.Professional.label
            else -> AdTypes.Private.label
        }
    }

    /**
     * A null type is treated as "s", so it gives "sell"; every other code, "k" included, gives
     * "buy".
     */
    private fun getAdTypeName(adType: String?): String {
        return when (adType ?: "s") {
            "k" -> "buy"
            "s" -> "sell"
            else -> "buy"
        }
    }

    override fun clickMakeCall(trackingInfo: Ad, tracking: AccountTracking?) {
        tracker.sendEvent(
            createFirebaseEvent(
                "Ad_phone_number_called",
                trackingInfo
            ).apply {
                leadType = LeadType.Call
                objectName = trackingInfo.subject
                objectAdId = trackingInfo.cleanId
                objectAdType = getAdTypeName(trackingInfo.type?.parameterCode)
                objectCategoriesString = getCategoriesString(trackingInfo)
                objectLocation = trackingInfo.region?.findLevel(0)?.label
                // objectPrice holds the NumberHelper-normalized price, while adPrice from
                // createFirebaseEvent keeps the raw string or "0".
                objectPrice = (
                    NumberHelper.normalizeNumber(
                        trackingInfo.listPrice?.priceValue
                    )
                )
                objectPublisherType = getPublisherType(trackingInfo.premium)
                adEventType = AdInsertEventTypes.Call
                // Stays null when the account manager has no account id.
                accountId = (
                    M.getAccountManager().getAccountId()
                        ?.toInt()
                )
            }
        )
    }

    override fun clickSendSMS(trackingInfo: Ad, tracking: AccountTracking?) {
    }

    /**
     * adCategory gets the CategoryHelper code and adSubCategory the raw code; the region comes
     * from level 0 of the ad region.
     */
    fun createFirebaseEvent(eventName: String, trackingInfo: Ad): FirebaseEvent =
        FirebaseEvent(eventName).apply {
            adCategory = (
                trackingInfo.category?.code?.let {
                    CategoryHelper.getCategoryCode(
                        it
                    )
                }
            )
            adId = trackingInfo.cleanId
            adPrice = (
                trackingInfo.listPrice?.priceValue ?: "0"
            )
            adRegion = trackingInfo.region?.findLevel(0)?.code
            adSubCategory = trackingInfo.category?.code
            adTitle = trackingInfo.subject
            adPremium = trackingInfo.premium
        }
}
