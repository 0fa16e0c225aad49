/*
 * Reads feature flags, page URLs, mail addresses and JSON-encoded lists and maps from the remote
 * config data source the factory provides, using the key names in the companion object. Each
 * getter asks the factory for the data source, looks up one key and converts the value with
 * asBoolean or asString. A missing key gives false, an empty string or an empty collection. Three
 * getters parse the string with Gson into typed collections and send the failures they catch to
 * Crashlytics instead of throwing. syncRemoteValues is the only method here that triggers a fetch.
 */
package com.oblera.scm.nextgenapp.data.repository.config

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory
import com.oblera.scm.nextgenapp.domain.model.Features
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import com.oblera.scm.nextgenapp.models.FrequentQuestion
import com.oblera.scm.nextgenapp.models.WhatsApp
import java.util.NoSuchElementException

class ConfigDataRepository(private val configDataSourceFactory: ConfigDataSourceFactory) :
    ConfigRepository {

    /**
     * These are the remote config keys. Renaming one changes which remote entry the matching
     * getter reads, and a key that is absent remotely falls back to the getter's default.
     */
    companion object {
        const val CONFIG_AD_DRAFT_ENABLED = "ad_draft_enabled"
        const val CONFIG_TERMS_URL = "page_terms"
        const val CONFIG_BUY_PAGE = "page_buy_safely"
        const val CONFIG_MIN_VERSION = "min_android_version"
        const val CONFIG_FAQ_PAGE = "page_faq"
        const val CONFIG_MAIL_REPORT = "mail_report"
        const val CONFIG_MAIL_SUPPORT = "mail_support"
        const val CONFIG_REGION_PICKER_LEVEL = "region_picker_level"
        const val FORCE_DRAFT_ACCESS = "force_draft_access"
        const val AD_INSERT_BUTTON_TEXT = "exp_ad_insert_button_title"
        const val CAR_APPRAISAL_ENABLED = "ad_insert_car_appraisal_enabled"
        const val MODULES_WITH_NEW_TAGGING = "modules_with_new_tagging"
        const val REPLY_TIME_ENABLED = "reply_time_enabled"
        const val REPLY_TIME_CATEGORIES_BLACKLIST = "categories_blacklist_for_reply_time"
        const val UPSELLING_ENABLED = "upselling_enabled"
        const val NEW_LISTING_ENABLED = "new_listing_enabled"
        const val NOTIFICATION_CENTER_ENABLED = "notification_center_enabled"
        const val FREQUENT_QUESTIONS_ENABLED = "frequent_questions_enabled"
        const val WHATSAPP_BUTTON_ENABLED = "whatsapp_button_enabled"
        const val FREQUENT_QUESTIONS_CATEGORIES_BLACKLIST = "categories_blacklist_for_frequent_questions"
        const val FREQUENT_QUESTIONS = "frequent_questions"
        const val BRAZE_EVENT_VIEW_AD_DETAIL_ENABLE = "braze_event_view_ad_detail_enable"
        const val BRAZE_EVENT_LEAD_ENABLE = "braze_event_lead_enable"
    }

    /**
     * No getter fetches on its own. Each one reads whatever the data source holds at the moment it
     * runs.
     */
    override fun syncRemoteValues() {
        return configDataSourceFactory.provideRemoteConfigDataSource().fetchRemoteValues()
    }

    /**
     * When the key is unset, getConfig returns null, so ?. skips asBoolean and ?: gives false. A
     * flag is therefore off unless remote config sets it.
     */
    override fun isAdDraftEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_AD_DRAFT_ENABLED
        )?.asBoolean() ?: false
    }

    /**
     * This is the same lookup as the flags but read with asString, and an unset key yields "".
     */
    override fun getAdInsertButtonText(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            AD_INSERT_BUTTON_TEXT
        )?.asString() ?: ""
    }

    override fun isForceDraftAccessEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            FORCE_DRAFT_ACCESS
        )?.asBoolean() ?: false
    }

    override fun isCarAppraisalEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CAR_APPRAISAL_ENABLED
        )?.asBoolean() ?: false
    }

    /**
     * Because let is inline, the return inside it leaves getModulesWithNewTagging itself. Control
     * falls through to emptyList() when the config is null or a caught exception ends the try.
     */
    override fun getModulesWithNewTagging(): List<Features> {
        configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            MODULES_WITH_NEW_TAGGING
        )?.asString()?.let { config ->
            try {
                // The anonymous TypeToken subclass keeps the generic List<Features> type at
                // runtime, so Gson builds Features elements rather than untyped maps.
                return Gson().fromJson(config, object : TypeToken<List<Features>>() {}.type)
            } catch (e: NoSuchElementException) {
                // Only NoSuchElementException is caught in this method, and after it is recorded
                // the method returns emptyList(). Other exceptions from fromJson, such as
                // JsonParseException, are not caught here.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return emptyList()
    }

    /**
     * The string getters from here on share one shape: look up the key, read it with asString, and
     * fall back to String.empty() when the key is unset.
     */
    override fun getReportMail(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_MAIL_REPORT
        )?.asString() ?: String.empty()
    }

    override fun getSupportMail(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_MAIL_SUPPORT
        )?.asString() ?: String.empty()
    }

    override fun getRegionPickerLevel(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_REGION_PICKER_LEVEL
        )?.asString() ?: String.empty()
    }

    override fun getTermsURL(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_TERMS_URL
        )?.asString() ?: String.empty()
    }

    /**
     * The version is returned as the raw config string and is not parsed into a number.
     */
    override fun getMinSupportedVersion(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_MIN_VERSION
        )?.asString() ?: String.empty()
    }

    override fun getBuyURL(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_BUY_PAGE
        )?.asString() ?: String.empty()
    }

    override fun getFaqURL(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            CONFIG_FAQ_PAGE
        )?.asString() ?: String.empty()
    }

    override fun isReplyTimeEnable(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            REPLY_TIME_ENABLED
        )?.asBoolean() ?: false
    }

    /**
     * The blacklist comes back as one raw string, and this method does not split it into
     * categories.
     */
    override fun getReplyTimeCategoriesBlacklist(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            REPLY_TIME_CATEGORIES_BLACKLIST
        )?.asString() ?: String.empty()
    }

    override fun isUpsellingEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            UPSELLING_ENABLED
        )?.asBoolean() ?: false
    }

    override fun isNewListingEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            NEW_LISTING_ENABLED
        )?.asBoolean() ?: false
    }

    override fun isNotificationCenterEnabled(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            NOTIFICATION_CENTER_ENABLED
        )?.asBoolean() ?: false
    }

    override fun isFrequentQuestionsEnable(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            FREQUENT_QUESTIONS_ENABLED
        )?.asBoolean() ?: false
    }

    override fun getFrequentQuestionsCategoriesBlacklist(): String {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            FREQUENT_QUESTIONS_CATEGORIES_BLACKLIST
        )?.asString() ?: String.empty()
    }

    /**
     * The value is expected to be a JSON object whose keys map to arrays of FrequentQuestion, so a
     * value with two keys gives a map of size two. Both caught exception types are recorded, and
     * malformed JSON yields emptyMap().
     */
    override fun getFrequentQuestions(): Map<String, List<FrequentQuestion>> {
        configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            FREQUENT_QUESTIONS
        )?.asString()?.let { config ->
            try {
                return Gson().fromJson(
                    config,
                    object : TypeToken<Map<String, List<FrequentQuestion>>>() {}.type
                )
            } catch (e: NoSuchElementException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: JsonParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return emptyMap()
    }

    /**
     * This returns a map of WhatsApp entries keyed by string, not a Boolean. An unset key, a
     * caught NoSuchElementException or a JSON parse error gives an empty map.
     */
    override fun getWhatsAppEnabled(): Map<String, WhatsApp> {
        configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            WHATSAPP_BUTTON_ENABLED
        )?.asString()?.let { config ->
            try {
                // The map keys are Strings, so each JSON object key is kept as written and each
                // value is bound to WhatsApp's fields.
                return Gson().fromJson(config, object : TypeToken<Map<String, WhatsApp>>() {}.type)
            } catch (e: NoSuchElementException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: JsonParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return emptyMap()
    }

    /**
     * These two flags control sending Braze events, and like the other booleans they default to
     * false when unset.
     */
    override fun isBrazeEventViewAdDetailEnable(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            BRAZE_EVENT_VIEW_AD_DETAIL_ENABLE
        )?.asBoolean() ?: false
    }

    override fun isBrazeEventLeadEnable(): Boolean {
        return configDataSourceFactory.provideRemoteConfigDataSource().getConfig(
            BRAZE_EVENT_LEAD_ENABLE
        )?.asBoolean() ?: false
    }
}
