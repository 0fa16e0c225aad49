/*
 * Central store of shared constants, plus one lazily built instance that holds lookup tables and
 * formatting helpers. Most members are static final values grouped into nested classes by purpose:
 * intent extra keys, request codes, service identifiers and paths, broadcast actions, chat node
 * names and analytics fragments. The instance side is created by getInstance, whose constructor
 * fills a map of ad-status labels and a MIME allow-list in one pass. That instance also builds and
 * caches a number formatter per key on demand, and formats dates with a pattern picked from the
 * stored language preference.
 */
package com.renvarix.encuentra24.utils;

import android.text.format.DateFormat;

import cl.evveria.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import java9.util.stream.Stream;

import app.bridge.AppPreferences;

import resources.ResourceStrings;

/**
 * Static constants can be read without touching the instance; the label map, MIME list and price
 * cache exist only on the object returned by getInstance, so code that needs them must go through
 * it.
 */
public class StaticResources {

    /**
     * Plain int used as a map zoom level by callers; changing it shifts the initial zoom wherever
     * the constant is read.
     */
    public static final int DEFAULT_MAP_ZOOM = 12;
    public static final int MAX_PHOTOS = 999;
    public static final long FILE_MAX_SIZE = 5120L;
    public static final int NUMBER_ATTEMPS_TO_SHOW_AGAIN_DIALOG = 10;
    /**
     * Boxed Long, so comparing it with another Long via == compares references; Long caches only
     * values from -128 to 127, and 934 lies outside that range, so equals must be used for
     * comparison.
     */
    public static final Long COUNTRY_ID_PANAMA = 934L;
    /**
     * Locale is read once, when the class is initialised, and every caller shares this one
     * formatter. Day 5 of month 3 formats as "05/03/" followed by the four-digit year.
     */
    public static final SimpleDateFormat DAY_MONTH_YEAR_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Same day and month layout as DAY_MONTH_YEAR_FORMAT without the year, so day 5 of month 3
     * gives "05/03"; parsing such a string yields no year information.
     */
    public static final SimpleDateFormat DAY_MONTH_FORMAT = new SimpleDateFormat("dd/MM", Locale.getDefault());

    public static final String WEBSERVICE_API_VERSION = "230710-8970";

    /**
     * Each key's string value equals its own constant name, which keeps keys unique as long as
     * constant names stay unique. EXTRA_KEY_INTENT_AD below is the one exception.
     */
    public static final String EXTRA_KEY_INTENT_DROPDOWN_ITEM = "EXTRA_KEY_INTENT_DROPDOWN_ITEM";
    public static final String EXTRA_KEY_INTENT_DROPDOWN_REGION = "EXTRA_KEY_INTENT_DROPDOWN_REGION";
    /**
     * Value is the short string "AD" rather than the constant name, so any other key must avoid
     * that exact value.
     */
    public static final String EXTRA_KEY_INTENT_AD = "AD";
    public static final String EXTRA_KEY_INTENT_NODE = "EXTRA_KEY_INTENT_NODE";
    public static final String EXTRA_KEY_INTENT_NODES_NAMES = "EXTRA_KEY_INTENT_NODES_NAMES";
    public static final String EXTRA_KEY_INTENT_CATEGORY = "EXTRA_KEY_INTENT_CATEGORY";
    public static final String EXTRA_KEY_INTENT_USER_CHAT = "EXTRA_KEY_INTENT_USER_CHAT";
    public static final String EXTRA_KEY_USER_EMAILS = "EXTRA_KEY_USER_EMAILS";
    public static final String EXTRA_KEY_COMPANY_FIELDS = "EXTRA_KEY_COMPANY_FIELDS";
    public static final String EXTRA_KEY_COMPANY_LOGO = "EXTRA_KEY_COMPANY_LOGO";
    public static final String EXTRA_KEY_CONTACT_MESSAGE_ID = "EXTRA_KEY_CONTACT_MESSAGE_ID";
    public static final String EXTRA_KEY_INTENT_SEARCH_FIELD = "EXTRA_KEY_INTENT_SEARCH_FIELD";
    public static final String EXTRA_KEY_INTENT_FILTER_FIELD = "EXTRA_KEY_INTENT_FILTER_FIELD";
    public static final String EXTRA_KEY_INTENT_FILTER = "EXTRA_KEY_INTENT_FILTER";
    public static final String EXTRA_KEY_INTENT_AD_FILTER = "EXTRA_KEY_INTENT_AD_FILTER";
    public static final String EXTRA_KEY_INTENT_AD_POSITION = "EXTRA_KEY_INTENT_AD_POSITION";
    public static final String EXTRA_KEY_INTENT_AD_PHOTO_POSITION = "EXTRA_KEY_INTENT_AD_PHOTO_POSITION";
    public static final String EXTRA_KEY_INTENT_AD_COUNT = "EXTRA_KEY_INTENT_AD_COUNT";
    public static final String EXTRA_KEY_INTENT_KEYWORD = "EXTRA_KEY_INTENT_KEYWORD";
    public static final String EXTRA_KEY_INTENT_USER_ID = "EXTRA_KEY_INTENT_USER_ID";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_ID = "EXTRA_KEY_INTENT_CONTACT_AD_ID";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_NAME = "EXTRA_KEY_INTENT_CONTACT_AD_NAME";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_PHONE = "EXTRA_KEY_INTENT_CONTACT_AD_PHONE";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_EMAIL = "EXTRA_KEY_INTENT_CONTACT_AD_EMAIL";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_FILE = "EXTRA_KEY_INTENT_CONTACT_AD_FILE";
    public static final String EXTRA_KEY_INTENT_CONTACT_AD_MESSAGE = "EXTRA_KEY_INTENT_CONTACT_AD_MESSAGE";
    public static final String EXTRA_KEY_INTENT_AD_FIELD = "EXTRA_KEY_INTENT_AD_FIELD";
    public static final String EXTRA_KEY_INTENT_AD_EDIT_MODE = "EXTRA_KEY_INTENT_AD_EDIT_MODE";
    public static final String EXTRA_KEY_INTENT_CERTIFICATION = "EXTRA_KEY_INTENT_CERTIFICATION";
    public static final String EXTRA_KEY_INTENT_CHANGE_PASSWORD = "EXTRA_KEY_INTENT_CHANGE_PASSWORD";
    public static final String EXTRA_KEY_INTENT_BI_SOURCE_TYPE = "EXTRA_KEY_INTENT_BI_SOURCE_TYPE";
    public static final String EXTRA_KEY_INTENT_CHAT_SEND_PHOTO = "EXTRA_KEY_INTENT_CHAT_SEND_PHOTO";
    public static final String EXTRA_KEY_INTENT_IMAGE_TRANSITION_NAME = "EXTRA_KEY_INTENT_IMAGE_TRANSITION_NAME";
    public static final String EXTRA_KEY_INTENT_REPLACEMENT_AD = "EXTRA_KEY_INTENT_REPLACEMENT_AD";
    public static final String EXTRA_KEY_INTENT_ADS_LIST = "EXTRA_KEY_INTENT_ADS_LIST";
    public static final String EXTRA_KEY_INTENT_ADS_LIST_TYPE = "EXTRA_KEY_INTENT_ADS_LIST_TYPE";
    public static final String EXTRA_KEY_INTENT_ISMODEL = "EXTRA_KEY_INTENT_ISMODEL";
    public static final String EXTRA_KEY_INTENT_CERTIFICATION_TYPE = "EXTRA_KEY_INTENT_CERTIFICATION_TYPE";
    public static final String EXTRA_KEY_INTENT_CERTIFICATION_NAME = "EXTRA_KEY_INTENT_CERTIFICATION_NAME";
    public static final String EXTRA_KEY_INTENT_FROM_CHAT = "EXTRA_KEY_INTENT_FROM_CHAT";
    public static final String EXTRA_KEY_INTENT_DEEP_LINK = "EXTRA_KEY_INTENT_DEEP_LINK";
    public static final String EXTRA_KEY_INTENT_IS_CANINSPECTCAR = "EXTRA_KEY_INTENT_IS_CANINSPECTCAR";
    public static final String EXTRA_KEY_INTENT_ADD_AD_OPTION = "EXTRA_KEY_INTENT_ADD_AD_OPTION";
    public static final String EXTRA_KEY_INTENT_ADD_AD_REGION = "EXTRA_KEY_INTENT_ADD_AD_REGION";
    public static final String EXTRA_KEY_INTENT_ADD_AD_CATEGORY = "EXTRA_KEY_INTENT_ADD_AD_CATEGORY";
    public static final String EXTRA_KEY_INTENT_ADD_AD_LOCATION = "EXTRA_KEY_INTENT_ADD_AD_LOCATION";
    public static final String EXTRA_KEY_INTENT_ADD_DESCRIPTION_VALUES = "EXTRA_KEY_INTENT_ADD_DESCRIPTION_VALUES";
    public static final String EXTRA_KEY_INTENT_ADD_CONTACT_VALUES = "EXTRA_KEY_INTENT_ADD_CONTACT_VALUES";
    public static final String EXTRA_KEY_INTENT_ADD_AD_FIELDSET = "EXTRA_KEY_INTENT_ADD_AD_FIELDSET";
    public static final String EXTRA_KEY_INTENT_PAYMENT_METHOD = "EXTRA_KEY_INTENT_PAYMENT_METHOD";
    public static final String EXTRA_KEY_INTENT_IS_USER_PLAN = "EXTRA_KEY_INTENT_IS_USER_PLAN";
    public static final String EXTRA_KEY_INTENT_IS_USER_PAY = "EXTRA_KEY_INTENT_IS_USER_PAY";
    public static final String EXTRA_KEY_INTENT_IS_ACCOUNT = "EXTRA_KEY_INTENT_IS_ACCOUNT";
    public static final String EXTRA_KEY_INTENT_CHOICES_SELECTED = "EXTRA_KEY_INTENT_CHOICES_SELECTED";
    public static final String EXTRA_KEY_INTENT_FRAGMENT_SELECTED = "EXTRA_KEY_INTENT_FRAGMENT_SELECTED";
    public static final String EXTRA_KEY_INTENT_MULTISELECTION = "EXTRA_KEY_INTENT_MULTISELECTION";
    public static final String EXTRA_KEY_INTENT_BUTTON_CLICKED = "EXTRA_KEY_INTENT_BUTTON_CLICKED";
    public static final String EXTRA_KEY_INTENT_IS_BUSINESS = "EXTRA_KEY_INTENT_IS_BUSINESS";
    public static final String EXTRA_KEY_INTENT_IS_CREDITS_HISTORY = "EXTRA_KEY_INTENT_IS_CREDITS_HISTORY";
    public static final String EXTRA_KEY_INTENT_LACKSBASICINFO = "EXTRA_KEY_INTENT_LACKSBASICINFO";
    public static final String EXTRA_KEY_INTENT_FROM_AD_MAIN = "EXTRA_KEY_INTENT_FROM_AD_MAIN";
    public static final String EXTRA_KEY_INTENT_ADD_AD_PLAN = "EXTRA_KEY_INTENT_ADD_AD_PLAN";
    public static final String EXTRA_KEY_INTENT_ADD_AD_PLAN_LIST = "EXTRA_KEY_INTENT_ADD_AD_PLAN_LIST";
    public static final String EXTRA_KEY_INTENT_ADD_DROPDOWN_PATH = "EXTRA_KEY_INTENT_ADD_DROPDOWN_PATH";
    public static final String EXTRA_KEY_INTENT_ADD_DROPDOWN_MODE = "EXTRA_KEY_INTENT_ADD_DROPDOWN_MODE";
    public static final String EXTRA_KEY_INTENT_ADD_LOCATION_ADDRESS = "EXTRA_KEY_INTENT_ADD_LOCATION_ADDRESS";
    public static final String EXTRA_KEY_INTENT_ADD_LOCATION_ZOOM = "EXTRA_KEY_INTENT_ADD_LOCATION_ZOOM";
    public static final String EXTRA_KEY_INTENT_ADD_LOCATION = "EXTRA_KEY_INTENT_ADD_LOCATION";
    public static final String EXTRA_KEY_INTENT_AD_PLAN_LIST = "EXTRA_KEY_INTENT_AD_PLAN_LIST";
    public static final String EXTRA_KEY_INTENT_DELETED_TYPE = "EXTRA_KEY_INTENT_DELETED_TYPE";
    public static final String EXTRA_KEY_INTENT_ADD_PHOTO_LIST_NEW_AD = "EXTRA_KEY_INTENT_ADD_PHOTO_LIST_NEW_AD";
    public static final String EXTRA_KEY_INTENT_ADD_PHOTO_LIST = "EXTRA_KEY_INTENT_ADD_PHOTO_LIST";
    /**
     * The total price travels under its own key, separate from the items list keyed on the next
     * line, so sender and receiver must agree on both keys.
     */
    public static final String EXTRA_KEY_INTENT_TOTAL_PRICE = "EXTRA_KEY_INTENT_TOTAL_PRICE";

    public static final String EXTRA_KEY_INTENT_ITEMS_TO_PAY = "EXTRA_KEY_INTENT_ITEMS_TO_PAY";
    public static final String EXTRA_KEY_INTENT_FROM_EXTEND = "EXTRA_KEY_INTENT_FROM_EXTEND";
    public static final String EXTRA_KEY_INTENT_FROM_MAP = "EXTRA_KEY_INTENT_FROM_MAP";
    public static final String EXTRA_KEY_INTENT_STRIPE_TOKEN = "EXTRA_KEY_INTENT_STRIPE_TOKEN";
    public static final String EXTRA_KEY_INTENT_REPOST = "EXTRA_KEY_INTENT_REPOST";

    /**
     * The value placed under this key is expected to match one of the MyAdsType strings further
     * down, since those strings also key the label map.
     */
    public static final String EXTRA_KEY_INTENT_MY_ADS_TYPE = "EXTRA_KEY_INTENT_MY_ADS_TYPE";
    public static final String EXTRA_KEY_INTENT_PUBLISH_AD = "EXTRA_KEY_INTENT_PUBLISH_AD";
    public static final String EXTRA_KEY_INTENT_STAT_FIELD = "EXTRA_KEY_INTENT_STAT_FIELD";
    public static final String EXTRA_KEY_INTENT_STAT_TYPE = "EXTRA_KEY_INTENT_STAT_TYPE";

    public static final String EXTRA_KEY_INTENT_BUSINESS_IMAGES = "EXTRA_KEY_INTENT_BUSINESS_IMAGES";
    public static final String EXTRA_KEY_INTENT_MANAGE_PHOTOS = "EXTRA_KEY_INTENT_MANAGE_PHOTOS";
    public static final String EXTRA_KEY_INTENT_BI_URL = "EXTRA_KEY_INTENT_BI_URL";
    public static final String EXTRA_KEY_INTENT_MEMBER_PLAN = "EXTRA_KEY_INTENT_MEMBER_PLAN";
    public static final String EXTRA_KEY_INTENT_BUY_CREDITS = "EXTRA_KEY_INTENT_BUY_CREDITS";



    /**
     * 2 h = 2 × 60 × 60 × 1000 ms.
     */
    public static final int SERVICE_TTL_DEFAULT = 7200000; //2h
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; all three TTLs stay well under the int maximum
     * of about 2.147 billion.
     */
    public static final int SERVICE_TTL_24H = 86400000;
    /**
     * 72 × 60 × 60 × 1000 = 259,200,000 ms, three times the 24-hour value.
     */
    public static final int SERVICE_TTL_72H = 259200000;

    /**
     * Request codes run from 1001 to 1032 with 1013 and 1017 unused; every value is distinct, and
     * a new code must not reuse an existing number or two results would be indistinguishable.
     */
    public static final int REQUEST_SELECT_PICTURE = 1001;
    public static final int REQUEST_TAKE_PICTURE = 1002;
    public static final int REQUEST_AD_ADD_PHOTOS = 1003;
    public static final int REQUEST_AD_ADD_REGION = 1004;
    public static final int REQUEST_AD_ADD_CATEGORY = 1005;
    public static final int REQUEST_AD_ADD_DESCRIPTION = 1006;
    public static final int REQUEST_AD_ADD_CONTACT = 1007;
    public static final int REQUEST_AD_ADD = 1008;
    public static final int REQUEST_AD_EDIT = 1009;
    public static final int REQUEST_LOGIN = 1010;
    public static final int REQUEST_REGISTER = 1011;
    public static final int REQUEST_AD_ADD_OPTION = 1012;
    public static final int REQUEST_GOOGLE_SIGN_IN = 1014;
    public static final int REQUEST_AD_DETAIL_FILE = 1015;
    public static final int REQUEST_SELECT_MULTIPLE_PICTURES = 1016;
    public static final int REQUEST_SEND_CHAT_LOCATION = 1018;
    public static final int REQUEST_DROPDOWN_ITEM = 1019;
    public static final int REQUEST_EXTRAS_ITEM = 1020;
    public static final int REQUEST_FILTER = 1021;
    public static final int REQUEST_SEARCH_SUGGESTIONS = 1022;
    public static final int REQUEST_EDIT_COMPANY = 1023;
    public static final int REQUEST_EDIT_PROFILE = 1024;
    public static final int REQUEST_AD_ADD_LOCATION = 1025;
    public static final int REQUEST_FULL_SCREEN = 1026;
    public static final int REQUEST_AD_DETAIL_MORE_INFO = 1027;
    public static final int REQUEST_VIDEO_GALLERY = 1028;
    public static final int REQUEST_VIDEO_CAMERA = 1029;
    public static final int REQUEST_AD_REPOST = 1030;
    public static final int REQUEST_EDIT_BUSINESS_IMAGE = 1031;
    public static final int REQUEST_CATEGORY_SUGGESTIONS = 1032;

    /**
     * Maps each MyAdsType status string to a label resolved from string resources; filled only by
     * populateHashes.
     */
    private final HashMap<String, String> hashMyAdsType = new HashMap<>();
    /**
     * Exact MIME strings accepted by isMimeTypeAllowed; populateHashes appends to it without
     * clearing.
     */
    private final ArrayList<String> allowedMimeType = new ArrayList<>();
    /**
     * Single shared instance, null until the first getInstance call.
     */
    private static StaticResources instance;

    /**
     * Private, so getInstance is the only way to obtain the object. The field is assigned before
     * populateHashes runs, so anything reached from populateHashes that calls getInstance gets
     * this partly filled object.
     */
    private StaticResources()
    {
        instance = this;
        populateHashes();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the check and
     * assignment are not synchronized.
     */
    public static StaticResources getInstance()
    {
        if (instance == null)
        {
            instance = new StaticResources();
        }
        return instance;
    }

    /**
     * Fills both lookup tables. The map is cleared first, so a repeat call just rewrites the seven
     * labels, but the MIME list is only appended to, so a repeat call while it is non-empty adds
     * duplicates (contains still gives the same answers).
     */
    private void populateHashes()
    {
        // Clearing makes the map contents depend only on this call, not on earlier ones.
        hashMyAdsType.clear();
        // Labels are resolved once here, at construction, so they reflect the resource strings
        // active at that moment; later changes in app language do not refresh them unless
        // populateHashes runs again.
        hashMyAdsType.put(MyAdsType.Actived,ResourceStrings.getString(R.string.TR_MIS_ANUNCIOS));
        hashMyAdsType.put(MyAdsType.Disabled,ResourceStrings.getString(R.string.TR_DESACTIVADOS));
        hashMyAdsType.put(MyAdsType.Expired,ResourceStrings.getString(R.string.TR_CADUCADOS));
        hashMyAdsType.put(MyAdsType.Review,ResourceStrings.getString(R.string.TR_BLOQUEADO));
        hashMyAdsType.put(MyAdsType.Pending,ResourceStrings.getString(R.string.TR_PENDIENTES));
        hashMyAdsType.put(MyAdsType.Draft,ResourceStrings.getString(R.string.TR_BORRADORES));
        hashMyAdsType.put(MyAdsType.Featured,ResourceStrings.getString(R.string.TR_DESTACADOS));

        // Matching in isMimeTypeAllowed is exact and case-sensitive, so "application/PDF" or a
        // type with parameters such as "; charset=" would not match.
        allowedMimeType.add("application/pdf");
        allowedMimeType.add("application/msword");
        allowedMimeType.add("application/excel");
        allowedMimeType.add("application/vnd.ms-excel");
        allowedMimeType.add("application/vnd.ms-word");
        allowedMimeType.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        allowedMimeType.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    }

    /**
     * Follows the same rule as the other extra keys: the value equals the constant name.
     */
    public static final String EXTRA_KEY_INTENT_FROM_CARDBOARD = "EXTRA_KEY_INTENT_FROM_CARDBOARD";

    /**
     * Only the pattern depends on the language preference; month names come from the date
     * formatting library itself. The Calendar is read as-is, so its time zone decides which day is
     * shown.
     */
    public String getDateFormatted(Calendar currentDate)
    {
        // getLanguage must not return null, since equals is called on its result. Only the exact
        // string "en" selects the first pattern; "EN" or "en-US" fall through to the other branch.
        if(AppPreferences.getInstance().getLanguage().equals("en")){
            // Full month name, a comma, then the day without padding: day 5 gives the month name
            // followed by ", 5".
            return (DateFormat.format("MMMM, d", currentDate)).toString();
        }else{
            // The quoted de is copied literally, so day 5 gives "5 de " followed by the full month
            // name.
            return (DateFormat.format("d 'de' MMMM", currentDate)).toString();
        }
    }

    /**
     * Channel id strings; changing one creates a different channel id, so anything registered
     * under the old id no longer matches.
     */
    public static class NotificationChannel {
        public static final String CHANNEL_CHAT = "e24_chat_notification";
        public static final String CHANNEL_SYSTEM = "e24_system_notification";
        public static final String CHANNEL_SYSTEM_ACTION = "e24_system_notification_action";
    }


    /**
     * Key names for values carried to a network-connection dialog: the message text and the button
     * label.
     */
    public static class NetworkConnectionDialog
    {
        public static final String MESSAGE = "MESSAGE";
        public static final String LABEL_BUTTON = "LABEL_BUTTON";
    }

    /**
     * Node names, storage bucket names, field names and message-type codes used together for chat
     * and related data; a value change must match the stored data it addresses.
     */
    public static class Firebase
    {
        public static final String ANSWERED = "answered";
        public static final String APP = "app";
        public static final String CERTIFY = "certify";
        public static final String CERTIFY_FORMS = "certify_forms";
        public static final String CHAT = "chat";
        public static final String FEATURED = "featured";
        public static final String GOLD = "gold";
        public static final String LASTMESSAGE = "lastmessage";
        public static final String META_DATA = "meta-data";
        public static final String META_USER = "meta-user";
        public static final String MULTIMEDIA_FOR_ALL = "multimedia-for-all";
        public static final String MY_AD = "my_ad";
        public static final String POSITION = "position";
        /**
         * ROOM_AD, USER and MESSAGES carry a "v1_" prefix while the other node names do not, so
         * the prefix is part of the exact name to keep.
         */
        public static final String ROOM_AD = "v1_room-ad";
        public static final String SILVER = "silver";
        public static final String TIMEZONES = "timezones";
        public static final String USER = "v1_user";
        public static final String MESSAGES = "v1_user-message";

        /**
         * Type strings, separate from the integer MSG_TYPE codes below.
         */
        public static final String TYPE_AD_CHAT = "adchat";
        public static final String UNREAD_MSG = "msg-unread";
        public static final String UNREAD_ROOM = "unreadroom";
        /**
         * The three bucket names are grouped apart from node names: chat videos, ad files and chat
         * images.
         */
        public static final String CHAT_VIDEO_BUCKET = "chat_videos";
        public static final String AD_FILES_BUCKET = "ad_files";
        public static final String CHAT_PHOTOS_BUCKET = "chat_images";
        public static final String READ_BY = "readBy";
        public static final String PRESENCE = "presence";
        public static final String BLOCKED_USERS = "blockedusers";
        public static final String TYPE_SYSTEM = "system";
        public static final String ROOM_IDS = "roomIds";
        public static final String PLAT = "plat";

        /**
         * Integer message kinds numbered 1 to 5 with no 0, so a zero value matches none of them.
         */
        public static final int MSG_TYPE_TEXT = 1;
        public static final int MSG_TYPE_PHOTO = 2;
        public static final int MSG_TYPE_LOCATION = 3;
        public static final int MSG_TYPE_LEFT = 4;
        public static final int MSG_TYPE_VIDEO = 5;
    }

    /**
     * Identifier strings for each service call. Most share a suffix with a ServicePath constant
     * (GET_AD_PLAN, USER_FIELDS), but the value strings differ, and only some carry the "SERVICE_"
     * prefix, so the exact text must be kept when comparing.
     */
    public static class ServiceName
    {
        public static final String URL_INFO = "URL_INFO";
        public static final String LOGIN = "SERVICE_LOGIN";
        public static final String POST_AD = "SERVICE_POST_AD";
        public static final String DELETE_AD = "SERVICE_DELETE_AD";
        public static final String EDIT_AD = "SERVICE_EDIT_AD";
        public static final String USER_PHONE_LIST = "USER_PHONE_LIST";
        public static final String USER_PHONE_ADD = "USER_PHONE_ADD";
        public static final String USER_PHONE_EDIT = "USER_PHONE_EDIT";
        public static final String USER_PHONE_DELETE = "USER_PHONE_DELETE";
        public static final String FORGOT_PASSWD = "SERVICE_FORGOT_PASSWD";
        public static final String FORGOT_PASSWD_OLX = "SERVICE_FORGOT_PASSWD_OLX";
        public static final String FACEBOOK_LOGIN = "SERVICE_FACEBOOK_LOGIN";
        public static final String GOOGLE_LOGIN = "SERVICE_GOOGLE_LOGIN";
        public static final String POST_USER = "SERVICE_POST_USER";
        public static final String POST_CONTACT = "SERVICE_POST_CONTACT";
        public static final String GET_CATEGORIES = "SERVICE_GET_CATEGORIES";
        public static final String GET_USER_PLAN = "SERVICE_GET_USER_PLAN";
        public static final String GET_AD_CHART = "SERVICE_GET_AD_CHART";
        public static final String USER_PAY = "USER_PAY";
        public static final String SYS_MESSAGE = "SYS_MESSAGE";
        public static final String USER_MESSAGE = "USER_MESSAGE";
        public static final String USER_INFO = "USER_INFO";
        public static final String USER_ADS = "SERVICE_USER_ADS";
        public static final String USER_EMAIL = "USER_EMAIL";
        public static final String USER_PAYMENTS = "USER_PAYMENTS";
        public static final String USER_PAYMENTS_CREDITS = "USER_PAYMENTS_CREDITS";
        public static final String GET_AD_FIELDSET = "SERVICE_GET_AD_FIELDSET";
        public static final String GET_AD_CAR_INSPECTION = "SERVICE_GET_AD_CAR_INSPECTION";
        public static final String GET_AD_REAL_ESTATE_VALUATION = "SERVICE_GET_AD_REAL_ESTATE_VALUATION";
        public static final String GET_AD_POSITION = "SERVICE_GET_AD_POSITION";
        public static final String USER_FIELDS = "USER_FIELDS";
        public static final String POST_AD_CAR_INSPECTION = "SERVICE_POST_AD_CAR_INSPECTION";
        public static final String POST_AD_REAL_ESTATE_VALUATION = "SERVICE_POST_AD_REAL_ESTATE_VALUATION";
        public static final String PUT_USER = "SERVICE_PUT_USER";
        public static final String USER_SUBSCRIPTIONS = "USER_SUBSCRIPTIONS";
        public static final String USER_SUBSCRIPTIONS_PUT = "USER_SUBSCRIPTIONS_PUT";
        public static final String GET_AD_PLAN = "SERVICE_GET_AD_PLAN";
        public static final String GET_AD_REGIONS = "SERVICE_GET_AD_REGION";
        public static final String GET_AD_OPTION = "SERVICE_GET_AD_OPTION";
        public static final String USER_ADS_INDEX = "SERVICE_USER_ADS_INDEX";
        public static final String GET_AD_CONTACT = "SERVICE_GET_AD_CONTACT";
        public static final String GET_AD_CONTACT_JOB = "SERVICE_GET_AD_CONTACT_JOB";
        public static final String POST_AD_CONTACT_JOB = "SERVICE_POST_AD_CONTACT_JOB";
        public static final String LOGOUT = "SERVICE_LOGOUT";
        public static final String GET_AD_PAYMENT = "SERVICE_GET_AD_PAYMENT";
        public static final String GET_AD_PAY = "SERVICE_GET_AD_PAY";
        public static final String GET_AD_FIELDOPTION = "SERVICE_GET_AD_FIELDOPTION";
        public static final String POST_SOLD = "POST_SOLD";
        public static final String SUBSCRIBE_DEVICE = "SUBSCRIBE_DEVICE";
        public static final String STAT_MODEL_GET = "STAT_MODEL_GET";
        public static final String STAT_CAT_GET = "STAT_CAT_GET";
        public static final String STAT_GRAPH_GET = "STAT_GRAPH_GET";
        public static final String STAT_GRAPH_POST = "STAT_GRAPH_POST";
        public static final String GET_STATS_FOR_AD = "GET_STATS_FOR_AD";
        public static final String POST_CHAT_MESSAGE = "POST_CHAT_MESSAGE";
        public static final String PUT_CHAT_MESSAGE = "PUT_CHAT_MESSAGE";
        public static final String DELETE_CHAT_MESSAGE = "DELETE_CHAT_MESSAGE";
        public static final String POST_BLOCK_USER = "POST_BLOCK_USER";
        public static final String GET_NOTIFICATION_SUBS = "GET_NOTIFICATION_SUBS";
        public static final String POST_NOTIFICATION_SUBS = "POST_NOTIFICATION_SUBS";
        public static final String SERVICE_CALL = "SERVICE_CALL";
        public static final String GET_ADS = "SERVICE_GET_ADS";
        public static final String POST_FAVORITE = "POST_FAVORITE";
        public static final String GET_RTB_HOUSE = "GET_RTB_HOUSE";
        public static final String GET_ADS_PUBLIC_PROFILE = "SERVICE_GET_ADS_PUBLIC_PROFILE";
        public static final String GET_JWT = "SERVICE_GET_JWT";
        public static final String CHECK_REGISTER = "SERVICE_CHECK_REGISTER";
        public static final String GET_PUBLIC_PROFILE = "GET_PUBLIC_PROFILE";
        public static final String USER_EMAIL_EDIT = "USER_EMAIL_EDIT";
        public static final String USER_EMAIL_DELETE = "USER_EMAIL_DELETE";
        public static final String USER_EMAIL_POST = "USER_EMAIL_POST";
        public static final String GET_AD_REPOST = "SERVICE_GET_AD_REPOST";
        public static final String POST_AD_REPOST = "SERVICE_POST_AD_REPOST";
        public static final String GET_RELATED_ADS = "GET_RELATED_ADS";
        public static final String CONTENT_FEATURES = "CONTENT_FEATURES";
        public static final String CONTENT_BOX ="CONTENT_BOX";
        public static final String DELETE_FAVORITE = "DELETE_FAVORITE";
        public static final String GET_AD_DELETION_PRICE = "SERVICE_GET_AD_DELETION_PRICE";
        public static final String FLAG_ADS = "FLAG_ADS";
        public static final String POST_GEOCODE = "POST_GEOCODE";
        public static final String GET_KEYWORD_SUGGESTIONS = "GET_KEYWORD_SUGGESTIONS";
        public static final String SEARCH_FIELDS = "SEARCH_FIELDS";
        public static final String POST_BUSINESS_IMAGE = "POST_BUSINESS_IMAGE";
        public static final String GET_BUSINESS_IMAGE = "GET_BUSINESS_IMAGE";
        public static final String DELETE_BUSINESS_IMAGE = "DELETE_BUSINESS_IMAGE";
        public static final String PATCH_BUSINESS_IMAGE = "PATCH_BUSINESS_IMAGE";
        /**
         * The constant name and its string value differ here ("CREDIT_PLANS"), so code matching on
         * the value must use that exact string.
         */
        public static final String GET_CREDIT_PLANS = "CREDIT_PLANS";
        public static final String POST_CATEGORY_SUGGESTIONS = "POST_CATEGORY_SUGGESTIONS";
        public static final String USER_SOCIAL = "USER_SOCIAL";
    }

    /**
     * Relative paths, each starting with "/", so they can be appended to a base address that does
     * not end in a slash.
     */
    public static class ServicePath
    {
        public static final String USER = "/user";
        public static final String USER_MESSAGE = "/user/message";
        public static final String USER_FIELDS = "/user/fields";
        public static final String USER_NOTIFICATION_SUBS = "/user/notificationsubscriptiontype";
        public static final String AD = "/ad";
        public static final String AD_CHART = "/ad/chartview";
        public static final String AD_INDEX = "/ad/index";
        public static final String GET_AD_FIELDSET = "/ad/fieldsdetail";
        public static final String GET_AD_FIELDOPTION = "/ad/fieldoption";
        public static final String USER_LOGIN = "/user/login";
        public static final String AD_POSITION = "/ad/position";
        public static final String POST_CONTACT = "/user/contact";
        public static final String AD_CAR_INSPECTION = "/ad/carinspection";
        public static final String AD_REAL_ESTATE_VALUATION = "/ad/realestatevaluation";
        public static final String AD_SOLD = "/ad/sold";
        public static final String USER_SUBSCRIPTIONS = "/user/subscription";
        public static final String GET_AD_PLAN = "/ad/plan";
        public static final String GET_AD_REGIONS = "/ad/region";
        public static final String GET_AD_OPTION = "/ad/option";
        public static final String AD_CONTACT_JOB = "/ad/adcontact";
        public static final String GET_AD_CONTACT = "/ad/fieldscontact";
        public static final String USER_PLAN = "/user/plan";
        public static final String USER_LOGOUT = "/user/logout";
        public static final String GET_AD_PAYMENT = "/ad/payment";
        public static final String GET_AD_PAY = "/ad/pay";
        public static final String CHANGE_PASSWORD = "/user/password";
        public static final String USER_SUBSCRIBE_DEVICE = "/user/subscribedevice";
        public static final String STAT_MODEL = "/stat/modelmenu";
        public static final String STAT_GRAPH = "/stat/graph";
        public static final String STAT_CAT = "/stat/catmenu";
        public static final String GET_STATS_FOR_AD = "/stat/statsforad";
        public static final String CHAT_MESSAGE = "/chat/message";
        public static final String POST_BLOCK_USER = "/chat/blockuser";
        public static final String GET_ADS_PUBLIC_PROFILE = "/list/index";
        public static final String USER_JWT = "/user/jwt";
        public static final String FACEBOOK_LOGIN = "/user/facebook";
        public static final String GOOGLE_LOGIN = "/user/google";
        public static final String CHECK_REGISTER = "/user/isregistered";
        public static final String FORGOT_PASSWD = "/user/forgot";
        public static final String FORGOT_PASSWD_OLX = "/user/olxclaim";
        public static final String RESET_PASSWD = "/user/resetpassword";
        public static final String SEARCH_FIELDS = "/list/searchfields";
        public static final String GET_PUBLIC_PROFILE = "/user/publicprofile";
        public static final String AD_REPOST = "/ad/repost";
        public static final String GET_RELATED_ADS = "/list/related";
        public static final String USER_PAYMENTS_CREDITS = "/user/credithistory";
        public static final String USER_PAYMENTS = "/user/paymentlog";
        public static final String AD_DELETION_PRICE = "/ad/deletionprice";
        public static final String FLAG_ADS = "/ad/flag";
        public static final String GEOCODE = "/content/geocode";
        public static final String GET_KEYWORD_SUGGESTIONS = "/ad/keywordsuggestion";
        public static final String URL_INFO = "/content/urlinfo";
        public static final String USER_BUSINESS_IMAGE = "/user/businessimage";
        public static final String USER_CREDIT_PLANS = "/user/plancredits";
        public static final String CONTENT_BOX = "/content/boxes";
        public static final String CONTENT_FEATURES = "/content/features";
        public static final String POST_CATEGORY_SUGGESTIONS = "/ad/categorysuggest";
        /**
         * "/list" is also the leading segment of GET_ADS_PUBLIC_PROFILE, SEARCH_FIELDS and
         * GET_RELATED_ADS, so a prefix test on this value would match those too.
         */
        public static final String GET_ADS = "/list";
        public static final String GET_CATEGORIES = "/ad/category";
        public static final String AD_FAVORITE = "/ad/favorite";
        public static final String USER_PHONE = "/user/phone";
        public static final String USER_EMAIL = "/user/email";
        public static final String USER_PAY = "/user/pay";
        /**
         * Unlike the other paths, this one carries a query string with a single %s specifier, so a
         * formatting call must supply exactly one argument before the path is used.
         */
        public static final String GET_RTB_HOUSE = "/tags?type=none&ckt=AAID&ck=%s&id=YOUR_PARTNER_ID";
        public static final String USER_SOCIAL = "/user/social";
    }

    /**
     * Integer kinds starting at 0; they share numbers with Permission codes but belong to a
     * separate group.
     */
    public static class EmbeddedNotifications
    {
        public static final int RATE_APP = 0;
        public static final int DELETED_AD = 1;
    }

    /**
     * Values identify which list an ads screen shows.
     */
    public static class AdsListType
    {
        /**
         * -1 lies below the valid range 0 to 3 and marks that no type has been chosen yet.
         */
        public static final int NOT_SET = -1;
        public static final int NORMAL = 0;
        public static final int PUBLIC_PROFILE = 1;
        public static final int FAVORITES = 2;
        public static final int RELATED_ADS = 3;
    }

    /**
     * Strings in three shapes: bare names, path segments starting with "/", and query fragments
     * starting with "&" and ending in "=", to which a value is appended directly. For example
     * SOURCE_TYPE followed by "home" gives "&source_type=home".
     */
    public static class BigData
    {
        public static final String FAVORITE_LIST = "favorite_list";
        public static final String USER_ADS = "user_ads";
        public static final String CONTACTED_CALL = "contacted_call";
        public static final String CONTACTED_SMS = "contacted_sms";
        public static final String CONTACTED_CHAT = "contacted_chat";
        public static final String CONTACTED_WHATSAPP = "contacted_whatsapp";
        public static final String CONTACTED_EMAIL = "contacted_email";
        public static final String VISITS = "/visits";
        public static final String IMAGES_SEEN = "/images_seen";
        public static final String DETAIL = "detail";
        public static final String LIST = "list";
        public static final String HOME = "home";
        public static final String LIGHTBOX = "lightbox";
        public static final String CONTACTS = "/contacts";
        public static final String FAVORITES = "/favorites";
        public static final String CONTACT_TYPE = "&contact_type=";
        public static final String FAVORITE = "&favorite=";
        public static final String SOURCE_TYPE = "&source_type=";
        public static final String IMAGE = "&image_url=";
        public static final String IMAGES = "&images=";
        public static final String CATEGORY_HOME = "category_home";
        public static final String LISTS = "/lists";
        public static final String USER_EMAIL = "user_email";
    }

    /**
     * Permission request codes 0 to 3; they overlap numerically with EmbeddedNotifications, so the
     * two sets must not be compared with each other.
     */
    public static class Permission
    {
        public static final int REQUEST_APP_SETTINGS = 0;
        public static final int PERMISSION_REQUEST_LOCATION = 1;
        public static final int PERMISSION_REQUEST_PICK_LOCATION = 2;
        public static final int PERMISSION_REQUEST_PHONE_CALL = 3;
    }

    /**
     * Every action string is the same dotted prefix followed by the constant's own name, so a new
     * action keeps uniqueness by following that pattern.
     */
    public static class Broadcast
    {
        public static final String ACTION_FINISH_ACTIVITY = "com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY";
        public static final String ACTION_NOTIFICATION_RESEND_AD_PHOTOS = "com.renvarix.encuentra24.ACTION_NOTIFICATION_RESEND_AD_PHOTOS";
        public static final String ACTION_AD_UNHID = "com.renvarix.encuentra24.ACTION_AD_UNHID";
        public static final String ACTION_AD_HID = "com.renvarix.encuentra24.ACTION_AD_HID";
        public static final String ACTION_LANGUAGE_SET = "com.renvarix.encuentra24.ACTION_LANGUAGE_SET";
        public static final String ACTION_COUNTRY_SET = "com.renvarix.encuentra24.ACTION_COUNTRY_SET";
        public static final String ACTION_OPEN_LOGIN_AD_CHAT = "com.renvarix.encuentra24.ACTION_OPEN_LOGIN_AD_CHAT";
        public static final String ACTION_OPEN_LOGIN_AD_PUBLISH = "com.renvarix.encuentra24.ACTION_OPEN_LOGIN_AD_PUBLISH";
        public static final String ACTION_CHECK_CONTACT_AD_PUBLISH = "com.renvarix.encuentra24.ACTION_CHECK_CONTACT_AD_PUBLISH";
        public static final String ACTION_REDRAW_AD_PUBLISH = "com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH";
        public static final String ACTION_NOTIFICATION_VIEW_AD = "com.renvarix.encuentra24.ACTION_NOTIFICATION_VIEW_AD";
        public static final String ACTION_NOTIFICATION_EDIT_AD = "com.renvarix.encuentra24.ACTION_NOTIFICATION_EDIT_AD";
        public static final String ACTION_LAUNCH_AD_DETAIL = "com.renvarix.encuentra24.ACTION_LAUNCH_AD_DETAIL";
        public static final String ACTION_COMPRESSION_FAILED = "com.renvarix.encuentra24.ACTION_COMPRESSION_FAILED";
        public static final String ACTION_SHOW_MY_ADS_SECTION = "com.renvarix.encuentra24.ACTION_SHOW_MY_ADS_SECTION";
        public static final String ACTION_UPLOAD_DONE = "com.renvarix.encuentra24.ACTION_UPLOAD_DONE";
        public static final String ACTION_UPDATE_PROGRESSBAR = "com.renvarix.encuentra24.ACTION_UPDATE_PROGRESSBAR";
        public static final String ACTION_SEND_MSG_FAILED = "com.renvarix.encuentra24.ACTION_SEND_MSG_FAILED";
        public static final String ACTION_ADS_LOADED = "com.renvarix.encuentra24.ACTION_ADS_LOADED";
        public static final String ACTION_REFRESH_FAVORITE = "com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE";
        public static final String ACTION_SET_CURRENT_PHOTO = "com.renvarix.encuentra24.ACTION_SET_CURRENT_PHOTO";
        public static final String ACTION_SCROLL_TO_AD = "com.renvarix.encuentra24.ACTION_SCROLL_TO_AD";
    }

    /**
     * Reasons numbered 1 to 3 with no 0, so a zero value matches none of them.
     */
    public static class NoAdAvailableType
    {
        public static final int DELETED = 1;
        public static final int NO_EXIST = 2;
        public static final int NO_EXIST_EDIT_AD = 3;
    }

    /**
     * Single-value enum, so any switch over it has exactly one case.
     */
    public enum LocalNotificationAction
    {
        OPEN_COUNTRY_SELECTOR
    }

    /**
     * Status strings that key hashMyAdsType; the field Actived holds "active", so the value, not
     * the field name, is what the map is keyed on.
     */
    public static class MyAdsType
    {
        public static final String Actived = "active";
        public static final String Disabled = "disabled";
        public static final String Expired = "expired";
        public static final String Review = "review";
        public static final String Pending = "pending";
        public static final String Draft = "draft";
        public static final String Featured = "featured";
    }

    /**
     * Cache of formatters keyed by the argument given to getPriceFormat; entries are added on
     * demand and never removed, and the cache belongs to the singleton.
     */
    private Map<String, DecimalFormat> price_format = new HashMap<String, DecimalFormat>();

    /**
     * Returns one shared, cached formatter per key, so callers get the same object on repeat calls
     * and should not change its settings. Pattern "#,##0.##" groups by three, always prints at
     * least one integer digit and at most two fraction digits without trailing zeros: 1234567.891
     * gives "1,234,567.89" in general and "1.234.567,89" for CLP or CLF, while 10 gives "10".
     */
    public DecimalFormat getPriceFormat(String language)
    {
        // A null key is allowed by HashMap; it matches neither code and is cached with the
        // dot-decimal symbols.
        if(price_format.get(language) == null)
        {
            // Starts from the device's default locale, so symbols other than the two separators
            // set below come from that locale as read on the first call for each key.
            DecimalFormatSymbols new_symbols = new DecimalFormatSymbols(Locale.getDefault());
            // Only these two exact, case-sensitive codes choose comma decimals; "clp" falls to the
            // else branch.
            String[] chileLanguages = new String[] {"CLP", "CLF"};
            // Chilean currencies use ',' as decimal and '.' as grouping separator
            if(Stream.of(chileLanguages).anyMatch(code -> code.equals(language))) {
                new_symbols.setDecimalSeparator(',');
                new_symbols.setGroupingSeparator('.');
            } else {
                // Any other key, including null and unknown codes, gets dot decimals and comma
                // grouping.
                new_symbols.setDecimalSeparator('.');
                new_symbols.setGroupingSeparator(',');
            }
            // DecimalFormat rounds half-even by default, so 0.125 formats as "0.12" and 0.135 as
            // "0.14".
            price_format.put(language, new DecimalFormat("#,##0.##", new_symbols));
        }
        // A second lookup rather than a local variable; it returns whatever is now stored under
        // the key.
        return price_format.get(language);
    }

    /**
     * Checks an exact string match against the allow-list; a null argument returns false, since
     * the list holds no null entries.
     */
    public boolean isMimeTypeAllowed(String mimeType) {
        // Fills the tables again only when the list is empty; after construction it is not, so
        // this branch does not add duplicates.
        if(allowedMimeType.isEmpty()) populateHashes();
        return allowedMimeType.contains(mimeType);
    }
}
