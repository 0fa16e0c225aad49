/*
 * Sends ad-insertion analytics to Firebase and Braze through one Tracker obtained from Koin. Each
 * public method builds a single event, fills it from the given Ad, Account or category models, and
 * hands it to sendEvent. The three appraisal-click methods share one private builder, and
 * toFirebaseType maps insert sources to Firebase event types. No state is kept between calls apart
 * from the lazily resolved tracker.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.tracking

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.BrazeConstants
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.firebase.FirebaseConstants
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdInsertEventTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.CarAppraisalClickType
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent

import com.fasterxml.jackson.databind.ObjectMapper
import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel
import com.oblera.scm.nextgenapp.models.submodels.Account
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertSource
import com.oblera.scm.nextgenapp.presentation.adinsert.models.AdCategoryEvent
import com.oblera.scm.nextgenapp.utils.CategoryHelper
import com.oblera.scm.nextgenapp.utils.NumberHelper
import com.oblera.scm.nextgenapp.utils.Utils

import org.koin.core.KoinComponent

class AdInsertEventDispatcher : AdInsertEvents,
    KoinComponent {

    /**
     * Resolved from the Koin scope named analytics on first use rather than at construction, so
     * that scope must exist before the first event is sent.
     */
    private val analyticsTracker: Tracker by lazy {
        getKoin()
            .getScope("analytics")
            .get<Tracker>()
    }

    override fun firebaseAdStart(account: Account?) {
        var userId: Int? = null
        account?.accountId?.split("/")?.last()?.let {
            userId = it.toInt()
        }
        val event = FirebaseEvent("Ad_insertion_form")
        // Always passes View, so this event reports the View type however the form was opened.
        event.adEventType = toFirebaseType(AdInsertSource.View)
        event.objectName = "Publica un aviso"
        event.adEventName = "Ad insertion form"

        analyticsTracker.sendEvent(event)
    }

    override fun firebaseAdCarSuccess(
        type: AdInsertSource,
        ad: Ad,
        account: Account?
    ) {
    }

    override fun firebaseAdSuccess(
        ad: Ad,
        account: Account?,
        objectAdTypeId: String?,
        objectAdType: String?,
        objectCategory: CategoryModel?,
        objectSubCategory: SubCategoryModel?,
    ) {
        // Codes are parsed with toInt, which throws NumberFormatException on a non-numeric code. A
        // null model yields a null code.
        var categoryCode = objectCategory?.getCode()?.toInt()
        var subcategoryCode = objectSubCategory?.getCode()?.toInt()
        val objectCategoriesList = mutableListOf<AdCategoryEvent>()
        if (categoryCode == 8020) {
            // Category 8020 is reported as category 8000 with subcategory 8020
            categoryCode = 8000
            subcategoryCode = 8020
        }
        // Index 0 carries the category and index 1 the subcategory. For example, category 2000
        // with subcategory 2020 gives the entries (0, 2000) and (1, 2020).
        objectCategoriesList.add(AdCategoryEvent(0, categoryCode))
        objectCategoriesList.add(AdCategoryEvent(1, subcategoryCode))

        // Jackson turns the list into a JSON array string, and a new ObjectMapper is built on each
        // call.
        val objectCategories = ObjectMapper().writeValueAsString(objectCategoriesList)
        val event = FirebaseEvent("Ad_insertion_confirmed")
        event.adEventType = FirebaseConstants.AdInsertEventTypes.Create
        event.adEventName = "Ad insertion confirmed"
        event.objectType = "ClassifiedAd"
        event.objectAdType = objectAdType ?: "sell" // When null it defaults to "sell"
        event.objectAdTypeId = objectAdTypeId
        // A missing region is reported as the literal DEFAULT_VALUE.
        event.objectLocation = ad.adRegion?.getLabel() ?: "DEFAULT_VALUE"
        event.objectPrice = NumberHelper.normalizeNumber(ad.listPrice?.priceValue)
        event.objectName = ad.getItemName()
        event.objectCategoriesString = objectCategories

        analyticsTracker.sendEvent(event)
    }

    override fun firebaseCarAppraisalClickedMin() {
        // All three appraisal clicks send the same event name and differ only by
        // carAppraisalClickType.
        firebaseCarAppraisalClicked(CarAppraisalClickType.MinPrice)
    }

    override fun firebaseCarAppraisalClickedAvg() {
        firebaseCarAppraisalClicked(CarAppraisalClickType.AvgPrice)
    }

    override fun firebaseCarAppraisalClickedMax() {
        firebaseCarAppraisalClicked(CarAppraisalClickType.MaxPrice)
    }

    override fun firebaseCarAppraisalShow() {
    }

    private fun firebaseCarAppraisalClicked(type: CarAppraisalClickType) {
        val event = FirebaseEvent("ad_view_car_appraisal_click")
        event.carAppraisalClickType = type
        analyticsTracker.sendEvent(event)
    }

    /**
     * Each known source maps to the Firebase type with the same meaning, and any other source
     * falls back to View.
     */
    private fun toFirebaseType(source: AdInsertSource): AdInsertEventTypes {
        return when (source) {
            is AdInsertSource.New -> AdInsertEventTypes.New
            is AdInsertSource.Draft -> AdInsertEventTypes.Draft
            is AdInsertSource.SimilarAd -> AdInsertEventTypes.Similar
            is AdInsertSource.Deeplink -> AdInsertEventTypes.Deeplink
            is AdInsertSource.View -> AdInsertEventTypes.View
            else -> AdInsertEventTypes.View
        }
    }

    override fun brazeAdStart() {
        // The start and submit events carry only their name.
        val event = BrazeEvent("Ad Insert Start")
        analyticsTracker.sendEvent(event)
    }

    override fun brazeAdSubmit() {
        val event = BrazeEvent("Ad Insert Submit")
        analyticsTracker.sendEvent(event)
    }

    override fun brazeAdSuccess(ad: Ad) {
        val event = BrazeEvent("Ad Insert Success")
        // category is whatever CategoryHelper.getCategoryCode returns for the ad's category code,
        // while subCategory is that code itself. A missing category gives 0 for both.
        event.category = ad.category?.code?.let { CategoryHelper.getCategoryCode(it) }?.toInt() ?: 0
        event.subCategory = ad.category?.code?.toInt() ?: 0
        // Location uses the code of the region's level 0 entry, or 0 when it is absent.
        event.location = ad.getRegion()?.findLevel(0)?.code?.toInt() ?: 0
        event.price = ad.listPrice?.priceValue?.toDouble() ?: 0.0
        event.title = ad.getItemName()
        // adId is Utils.getAdId's result for privateId parsed with toInt, which throws on a
        // non-numeric value.
        event.adId = Utils.getAdId(ad.privateId).toInt()
        // A missing media list, thumbnail or share URL falls back to 0 or an empty string, so
        // these fields are set even when the Ad lacks the data.
        event.numberPhotos = ad.mediaList?.size ?: 0
        event.mainPhotoUrl = ad.thumbInfo?.getLargestResourceURL() ?: String.empty()
        event.adUrl = ad.shareUrl ?: String.empty()
        // The premium and companyAd booleans are sent as Braze constants rather than as raw
        // true/false values.
        event.hasPremiumActive = if (ad.premium) BrazeConstants.HasPremiumActive.TRUE else BrazeConstants.HasPremiumActive.FALSE
        event.adType = if (ad.companyAd) BrazeConstants.AdTypes.Professional else BrazeConstants.AdTypes.Private
        analyticsTracker.sendEvent(event)
    }
}
