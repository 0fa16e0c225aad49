/*
 * Groups the fixed values that BrazeEvent writes as property values: lead types, ad types and the
 * premium flag.
 */
package cl.evveria.analytics.trackers.braze

object BrazeConstants {

    /**
     * Each object's label is the string stored under the Type of lead key.
     */
    sealed class LeadType(val label: String) {
        object ShowPhone : LeadType("show_number")
        object ShowChat : LeadType("show_chat")
        object Whatsapp : LeadType("whatsapp")
        object Call : LeadType("call")
        object Sms : LeadType("sms")
        object Message : LeadType("mc")
        object SuggestedQuestions : LeadType("suggested_questions")
    }

    /**
     * The label is the string stored under the Ad type key.
     */
    sealed class AdTypes(val label: String) {
        object Private : AdTypes("pri")
        object Professional : AdTypes("pro")
    }

    /**
     * Wraps a Boolean in a closed type; the label is stored under the Has PF active key.
     */
    sealed class HasPremiumActive(val label: Boolean) {
        object TRUE : HasPremiumActive(true)
        object FALSE : HasPremiumActive(false)
    }
}
