/*
 * Defines the fixed string labels that FirebaseEvent writes into its properties for ad insertion
 * steps, ad type, lead type and car appraisal clicks. Each sealed class holds only singleton
 * objects, so a label can be chosen only from the listed values.
 */
package cl.evveria.analytics.trackers.firebase

class FirebaseConstants {

    sealed class AdInsertEventTypes(val label: String) {
        object New : AdInsertEventTypes("newAd")
        object Similar : AdInsertEventTypes("publishSimilar")
        object Send : AdInsertEventTypes("Send")
        object Show : AdInsertEventTypes("Show")
        object Draft : AdInsertEventTypes("draft")
        object Deeplink : AdInsertEventTypes("deeplink")
        object View : AdInsertEventTypes("View")
        object Create : AdInsertEventTypes("Create")
        object Call : AdInsertEventTypes("Call")
    }

    sealed class AdTypes(val label: String) {
        object Private : AdTypes("pri")
        /**
         * FirebaseEvent.adPremium picks one of these, true giving Professional ("pro") and false
         * giving Private ("pri").
         */
        object Professional : AdTypes("pro")
    }

    sealed class LeadType(val label: String) {
        object ShowPhone : LeadType("ShowNumber")
        object ShowChat : LeadType("ShowChat")
        object Call : LeadType("Call")
        object WhatsApp : LeadType("WhatsApp")
        /**
         * This label contains a space, unlike the other labels here, and is sent to analytics
         * exactly as written.
         */
        object RecommendedAds : LeadType("Recommended Ads")
    }

    sealed class CarAppraisalClickType(val label: String) {
        object MinPrice : CarAppraisalClickType("min_price")
        object AvgPrice : CarAppraisalClickType("avg_price")
        object MaxPrice : CarAppraisalClickType("max_price")
    }
}
