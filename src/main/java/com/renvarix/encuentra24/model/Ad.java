/*
 * Holds one marketplace listing parsed from a server JSON object, or a synthetic list item built
 * from a type and a content string, and exposes it to the UI through getters and derived checks.
 * The JSON constructor fills typed fields from known keys and also copies every key with a
 * non-blank value into the fieldsets map. Most category, price, featured and sold logic later
 * reads that map back through getFieldset and the string helpers. The class moves between Android
 * components as a Parcelable, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. Equality and hashing use only the id, and compareTo orders ads by
 * featured level and then by newest creation date.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.EmptyStringPredicate;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.PhoneUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import java9.util.Optional;
import java9.util.Sets;
import java9.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.maps.model.LatLng;

import util2.StringUtils;
import resources.ResourceStrings;
import java9.util.function.Predicate;
import app.bridge.AppPreferences;

/**
 * Represents an ad in the app.
 */

public class Ad implements Parcelable, Comparable<Ad> {
    /**
     * TYPE_AD keeps the int default 0, so these kinds take the values 0 to 4. The JSON constructor
     * always sets type to TYPE_AD, while the (type, content) constructor or setType can pick
     * another kind.
     */
    public static int TYPE_AD;
    public static int TYPE_PLAT_PLUS = 1;
    public static int TYPE_BANNER = 2;
    public static int TYPE_INFO_CARD = 3;
    public static int TYPE_BANNER_MELSADEX = 4;
    /**
     * Category slugs, 40 in all, a Spanish and an English form for each of 20 rent and sale
     * categories; hasRealEstateGraph is true only for these. The set is not parcelled, so every
     * constructor builds it itself. Matching is exact, unlike the substring test in isRealEstate.
     */
    private final Set<String> setRealEstateGraphCategorySlugsRequirement;
    /**
     * Sole input to equals and hashCode. The JSON constructor takes it from key id, which gives 0
     * when the key is absent. The no-argument constructor draws a random value from 0 to 999999,
     * so two synthetic ads can share an id.
     */
    private final long id;
    /**
     * Read from JSON key welvelin, which gives an empty string when the key is absent, and
     * returned by getAdPlan.
     */
    private String welveLin;
    private Date createdDate;
    private Date updatedDate;
    private Date expiredDate;
    private boolean adHasChat;
    private boolean userHasChat;
    private String userId;
    private int usdPrice;
    private int usdRent;
    /**
     * Null only on ads not built from JSON. The JSON constructor uses optDouble, which yields NaN
     * instead of null for a missing key, so hasValidLocation tests for NaN as well as null.
     */
    private Double lat;
    private Double lng;
    private int zoom;
    private boolean contactEmail;
    private boolean contactForm;
    private int adviews;
    private int adfavorites;
    private int adChats;
    private int adCalls;
    private int adMessages;
    private boolean approvedUser;
    private String pendingPaymentUrl;
    private double pendingPaymentAmount;
    /**
     * Created only when the JSON has a pending object and stays null otherwise. getPendingItems
     * hands out this same list object.
     */
    private ArrayList<PayItem> pendingItems;
    private int maxImages;
    private boolean isDraft;
    private boolean isExpired;
    private String title;
    private String description;
    private String adStatus;
    private String inspection;
    private String valuation;
    private String repost;
    private String caninspectcar;
    private String canvaluate;
    private String biurl;
    private boolean biSent = false;
    private ArrayList<VRImageVideo> vrImages = new ArrayList<VRImageVideo>();
    private String banner;
    /**
     * Server mobile flags for f_phone and f_phone2. isMobile and isMobile2 also require the
     * decoded phone to be non-empty.
     */
    private boolean isMobile;
    private boolean isMobile2;
    /**
     * Item kind, one of the TYPE_ constants, read by getType.
     */
    private int type;
    private String content;
    private String mainVideo;
    private boolean c2cenabled;
    private String c2cbuyurl;
    private String c2ctoggleurl;
    private boolean iseligiblec2c;
    private int numFavorites;
    private String nativeBanner;
    private int discount;

    /**
     * Non-blank top-level JSON values keyed by their JSON names. Arrays are stored as ArrayList of
     * strings and everything else as its optString text, so a JSON boolean true is stored as the
     * text true, which the featured checks compare against. The whole map is parcelled as a single
     * Serializable.
     */
    private HashMap<String, Object> fieldsets = new HashMap<>();

    /**
     * Used for synthetic items. Only the slug set and a random id are filled in, so fieldsets
     * stays empty, lat and lng stay null and pendingItems stays null.
     */
    public Ad() {
        super();
        // Same 40 slugs as in the other two constructors; a change to the list has to be made in
        // all three.
        setRealEstateGraphCategorySlugsRequirement = Sets.of(
                "bienes-raices-alquiler",
                "real-estate-for-rent",
                "bienes-raices-alquiler-casas-en-el-interior",
                "real-estate-for-rent-country-houses",
                "bienes-raices-alquiler-apartamentos-amueblados",
                "real-estate-for-rent-furnished-apartments-houses",
                "bienes-raices-alquiler-apartamentos",
                "real-estate-for-rent-apartments",
                "bienes-raices-alquiler-casas",
                "real-estate-for-rent-houses",
                "bienes-raices-alquiler-cuartos",
                "real-estate-for-rent-rooms",
                "bienes-raices-alquiler-comercios",
                "real-estate-for-rent-comercial",
                "bienes-raices-alquiler-alquiler-de-oficinas",
                "real-estate-for-rent-offices",
                "bienes-raices-alquiler-negocios",
                "real-estate-for-rent-business",
                "bienes-raices-alquiler-casas-de-playa",
                "real-estate-for-rent-beach-homes",
                "bienes-raices-venta-de-propiedades",
                "real-estate-for-sale",
                "bienes-raices-venta-de-propiedades-en-islas",
                "real-estate-for-sale-island-properties",
                "bienes-raices-venta-de-propiedades-edificios",
                "real-estate-for-sale-buildings",
                "bienes-raices-venta-de-propiedades-oficinas",
                "real-estate-for-sale-offices",
                "bienes-raices-venta-de-propiedades-comercios",
                "real-estate-for-sale-commercial",
                "bienes-raices-venta-de-propiedades-casas",
                "real-estate-for-sale-houses-homes",
                "bienes-raices-venta-de-propiedades-negocios",
                "real-estate-for-sale-business",
                "bienes-raices-venta-de-propiedades-casas-en-el-interior",
                "real-estate-for-sale-country-houses",
                "bienes-raices-venta-de-propiedades-casas-y-terrenos-de-playas",
                "real-estate-for-sale-beachfront-homes-and-lots",
                "bienes-raices-venta-de-propiedades-apartamentos",
                "real-estate-for-sale-apartments-condos");
        id = new Random().nextInt(1000000);
    }

    // Static access to isNullLiteral
    public static boolean isNullLiteralOf(final Ad ad, final String value) {
        // Delegates to the private isNullLiteral on the given ad. The result depends only on
        // value, but ad must be non-null for the call to be made.
        return ad.isNullLiteral(value);
    }

    public boolean allowsToSeeUserProfile() {
        // True only when the frontview fieldset is exactly the text true. A missing key returns
        // null here, which gives false.
        return "true".equals(fieldsets.get("frontview"));
    }

    public void clearPendingItems() {
        pendingItems.clear();
    }

    @Override
    public boolean equals(Object obj) {
        // Two ads are equal whenever their ids match, whatever their other fields hold. This
        // matches hashCode, which also uses only the id.
        return obj instanceof Ad && ((Ad) obj).id == id;
    }

    public int getAdCalls() {
        return adCalls;
    }

    public int getAdChats() {
        return adChats;
    }

    public int getAdMessages() {
        return adMessages;
    }

    // Returns drawable resource ids
    public int getAdOption(boolean isWhite) {
        // Checks the featured flags from highest to lowest: featuredsuper, featuredplat,
        // featuredgold, then featured. It returns the drawable id for the first flag set to the
        // text true, or 0 when none is set. Only the featuredsuper branch depends on category and
        // isWhite: real estate and cars each have a normal and a white id, and any other category
        // gets 2131231696 either way. compareTo depends on these exact numbers.
        if ("true".equals(getFieldset("featuredsuper"))) {
            if (isRealEstate()) {
                int res = 2131231674;
              if (isWhite) {
                  res = 2131231697;
              }

              return res;
            } else if (isCars()) {
                int res = 2131231673;
                if (isWhite) {
                    res = 2131231696;
                }

                return res;
            }

            // Categories other than real estate and cars get the same id whether or not isWhite is
            // set.
            return 2131231696;
        } else if ("true".equals(getFieldset("featuredplat"))) {
            return 2131231664;
        } else if ("true".equals(getFieldset("featuredgold"))) {
            return 2131231663;
        } else if ("true".equals(getFieldset("featured"))) {
            return 2131231665;
        } else {
            return 0;
        }
    }

    // Returns drawable resource ids
    public int getAdOptionMyAd() {
        // Uses the same precedence as getAdOption. The featuredsuper branch returns the ids that
        // getAdOption(true) gives, so for any ad the result equals getAdOption(true); for example,
        // a featuredsuper real estate ad yields 2131231697 from both.
        if ("true".equals(getFieldset("featuredsuper"))) {
            if (isRealEstate()) {
                return 2131231697;
            } else if (isCars()) {
                return 2131231696;
            }

            return 2131231696;
        } else if ("true".equals(getFieldset("featuredplat"))) {
            return 2131231664;
        } else if ("true".equals(getFieldset("featuredgold"))) {
            return 2131231663;
        } else if ("true".equals(getFieldset("featured"))) {
            return 2131231665;
        } else {
            return 0;
        }
    }

    public String getAdPlan() {
        return welveLin;
    }

    public String getAdStatus() {
        // Maps the raw adstatus text to a short code. Any status not listed falls through to
        // active, including the empty string the JSON constructor stores when adstatus is missing
        // and the null status of a synthetic ad. The JSON constructor uses this mapping to set
        // isExpired.
        if ("ad disabled".equals(adStatus)) {
            return "disabled";
        } else if ("ad abused".equals(adStatus)) {
            return "review";
        } else if ("ad expired".equals(adStatus)) {
            return "expired";
        } else if ("ad draft".equals(adStatus)) {
            return "draft";
        } else if ("ad active".equals(adStatus)) {
            return "active";
        } else if ("payment pending".equals(adStatus)) {
            return "pending";
        } else {
            return "active";
        }
    }

    public int getAdStatusStringResource() {
        // Only the ad abused status selects the review message. Every other status, including
        // pending and draft, gets the published message.
        if ("ad abused".equals(adStatus)) {
            return R.string.TR_ANUNCIO_PUBLICADO_REVISION;
        }

        return R.string.TR_ANUNCIO_PUBLICADO_CORRECTAMENTE;
    }

    public int getAdfavorites() {
        return adfavorites;
    }

    public int getAdviews() {
        return adviews;
    }

    public String getBanner() {
        return banner;
    }

    public String getBiurl() {
        return biurl;
    }

    public String getCaninspectcar() {
        return caninspectcar;
    }

    public String getCanvaluate() {
        return canvaluate;
    }

    public String getCategoryName() {
        // Like the other fieldset getters built on getFieldsetSanitizedString, this returns an
        // empty string instead of null when the key is missing or its value is not a string.
        return getFieldsetSanitizedString("categoryname");
    }

    public String getCategorySlug() {
        return getFieldsetSanitizedString("categoryslug");
    }

    public String getCompanyLogo() {
        return getFieldsetSanitizedString("companyphoto");
    }

    public String getContactPhoto() {
        return getFieldsetSanitizedString("userimage");
    }

    public String getContent() {
        return content;
    }

    public String getCountryId() {
        return getFieldsetSanitizedString("countryid");
    }

    public String getCreateExpiredDateFormatted() {
        // Joins the creation and expiry dates with a dash, each formatted by DAY_MONTH_FORMAT.
        // With only one date present no dash is added, and with neither date the result is an
        // empty string.
        StringBuilder dateStr = new StringBuilder();
        if (getCreatedDate() != null) {
            dateStr.append(StaticResources.DAY_MONTH_FORMAT.format(getCreatedDate()));
        }
        if (getExpiredDate() != null) {
            if (dateStr.length() > 0) {
                dateStr.append("-");
            }
            dateStr.append(StaticResources.DAY_MONTH_FORMAT.format(getExpiredDate()));
        }
        return dateStr.toString();
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDefaultImage(String aUrlPrefix) {
        // Returns the first entry of getImages, or null when that list is empty.
        ArrayList<String> images = getImages();
        if ((images != null) && !images.isEmpty()) {
            return images.get(0);
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public Object getFieldset(String key) {
        // Returns null both when the key is missing and when it maps to null. Callers that compare
        // against a constant first, as in "true".equals(...), handle either case.
        Object result = null;
        if (fieldsets.containsKey(key)) {
            result = fieldsets.get(key);
        }
        return result;
    }

    public String getFieldsetRawString(String fieldName) {
        // Only String values pass. A list value such as images, a null field name or a missing key
        // all give an empty string. String values go through StringUtils.sanitize before they are
        // returned.
        if ((fieldName != null) && hasFieldset(fieldName)) {
            Object content = getFieldset(fieldName);
            if (content instanceof String) {
                return StringUtils.sanitize((String) content);
            }
        }
        return "";
    }

    public String getFieldsetSanitizedString(String fieldName) {
        // Wraps getFieldsetRawString and also turns the exact value <QUICKMESSAGE> into an empty
        // string, so callers see it as a missing field.
        return Optional.of(getFieldsetRawString(fieldName))
                .filter(Predicate.not(Predicate.isEqual("<QUICKMESSAGE>")))
                .orElseGet(String::new);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getFieldsetStringList(String key) {
        Object content;
        // A String value is split on commas; for example, a,b,c gives three entries. A stored
        // list, which the JSON constructor makes from arrays, is returned as the same object, so
        // changing the result changes the fieldset. A missing key gives a new empty list.
        if (hasFieldset(key)) {
            content = getFieldset(key);
            if (content instanceof String) {
                String[] values = ((String) content).split(",");
                ArrayList<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(values));
                return list;
            } else {
                try {
                    // The generic cast is unchecked, so only the ArrayList type is checked at
                    // runtime. The catch turns any other stored type into an empty list.
                    return (ArrayList<String>) content;
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }
        }
        return new ArrayList<>();
    }

    public String getFieldsetType() {
        return getFieldsetSanitizedString("fieldset");
    }

    public HashMap<String, Object> getFieldsets() {
        // Returns the map itself, so a caller's changes show up in every fieldset getter and in
        // parcelling.
        return fieldsets;
    }

    public Spanned getFormattedPriceWithCurrency() {
        // Currency label looked up through AppPreferences from the f_currency code.
        String country = AppPreferences.getInstance()
                                       .getCurrencyName(getFieldsetSanitizedString("f_currency"));
        String price;

        // Fieldset types vacationes, rent and comercial take their price from f_rent, read raw
        // without sanitizing. Every other type uses f_price.
        if ((!"vacationes".equals(getFieldsetType())) && (!"rent"
                                                                  .equals(getFieldsetType())) && (!"comercial".equals(getFieldsetType()))) {
            price = getFieldsetSanitizedString("f_price");
        } else {
            price = (String) getFieldset("f_rent");
        }

        String formattedPrice = null;

        // A blank price gives null instead of a label. A numeric price such as 1500 is parsed to
        // 1500.0 and formatted with the price format for f_currency. Text that does not parse as a
        // double is shown unchanged after the currency label. The joined label goes through
        // fromHtml.
        if (!StringUtils.isBlank(price)) {
            try {
                formattedPrice = StaticResources.getInstance()
                                                .getPriceFormat(getFieldsetSanitizedString(
                                                        "f_currency")).format(Double.valueOf(price));
            } catch (NumberFormatException e) {
                formattedPrice = price;
            }

            return GenericUtils.fromHtml(country + " " + formattedPrice);
        }

        return null;
    }

    public long getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return getFieldsetStringList("images");
    }

    public String getInspection() {
        return inspection;
    }

    public Double getLat() {
        return lat;
    }

    public LatLng getLatLng() {
        LatLng latLng = null;
        if (lat != null && lng != null) {
            latLng = new LatLng(lat, lng);
        }
        return latLng;
    }

    public String getLink() {
        return getFieldsetSanitizedString("link");
    }

    public Double getLng() {
        return lng;
    }

    public String getMainVideo() {
        return mainVideo;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public String getNativeBanner() {
        return nativeBanner;
    }

    public int getNumOfLikes() {
        // Adds one to the server favorites count when the ad is marked favorite in local
        // preferences; for example, 10 from the server plus a local favorite gives 11.
        boolean isFav = AppPreferences.getInstance().isFavorite(getId());
        return numFavorites + (isFav ? 1 : 0);
    }

    public String getNumOfLikesFormatted() {
        int likeCount = getNumOfLikes();

        String formatted;
        // Counts from 1000 up are shown in thousands with one decimal and a literal K suffix. For
        // example, 1234 becomes 1.234, which formats as 1.2K; the decimal separator comes from the
        // default locale. Smaller counts are shown as plain integers.
        if (likeCount >= 1000) {
            DecimalFormat df = new DecimalFormat("0.0K");
            formatted = df.format((float) likeCount / 1000f);
        } else {
            formatted = String.valueOf(likeCount);
        }

        return formatted;
    }

    public ArrayList<PayItem> getPendingItems() {
        return pendingItems;
    }

    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public String getPendingPaymentUrl() {
        return pendingPaymentUrl;
    }

    public String getRegionName() {
        return getFieldsetSanitizedString("regionname");
    }

    public String getRegionSlug() {
        String regionSlug = null;
        // Unlike the sanitized getters, this returns the stored value unprocessed, and null
        // instead of an empty string when the key is missing.
        if (hasFieldset("regionslug")) {
            regionSlug = (String) getFieldset("regionslug");
        }
        return regionSlug;
    }

    public String getRepost() {
        return repost;
    }

    public String getSafeShoppingToggleURL() {
        return c2ctoggleurl;
    }

    public String getSafeShoppingURL() {
        return c2cbuyurl;
    }

    public String getShoperiaUlr() {
        return getFieldsetSanitizedString("f_shoperialink");
    }

    public String getSoldTag() {
        // Maps the four recognised f_sold values to localized labels. Any other value, including a
        // missing one, gives an empty string. isSold accepts exactly the same four values.
        String soldTag = getFieldsetSanitizedString("f_sold");
        if ("sold".equals(soldTag)) {
            return ResourceStrings.getString(R.string.TR_VENDIDO);
        } else if ("rented".equals(soldTag)) {
            return ResourceStrings.getString(R.string.TR_ALQUILADO);
        } else if ("hired".equals(soldTag)) {
            return ResourceStrings.getString(R.string.TR_ENCONTRADO);
        } else if ("unavailable".equals(soldTag)) {
            return ResourceStrings.getString(R.string.TR_AGOTADO);
        }

        return "";
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUsdPrice() {
        return usdPrice;
    }

    public int getUsdRent() {
        return usdRent;
    }

    public String getUsed() {
        return getFieldsetSanitizedString("used");
    }

    public String getUserId() {
        return userId;
    }

    public String getValuation() {
        return valuation;
    }

    public ArrayList<VRImageVideo> getVrImages() {
        return vrImages;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean hasContactForm() {
        return contactForm;
    }

    public boolean hasDescription() {
        // A synthetic ad has a null description and so returns false. Otherwise the description
        // counts only if AdMatchPredicate does not match it.
        return Optional.ofNullable(getDescription())
                .filter(Predicate.not(new AdMatchPredicate(this)))
                .isPresent();
    }

    public boolean hasDiscount() {
        return getDiscount() > 0;
    }

    public boolean hasFieldset(String key) {
        return fieldsets.containsKey(key);
    }

    public boolean hasFieldsets() {
        return fieldsets != null;
    }

    public boolean hasImages() {
        // Requires a non-empty image list whose first entry is not one fixed static image path; an
        // ad whose first image is that path is reported as having no images. Each getImages call
        // reads the fieldset again.
        return getImages() != null && getImages().size() > 0 && !getImages().get(0)
                                                                             .equals("//static.marketplace.example/images/temp/img1.jpg");
    }

    public boolean hasMainVideo() {
        // A null mainVideo gives false. Otherwise the value must pass all three negated
        // predicates.
        return Optional.ofNullable(mainVideo)
                .filter(Predicate.not(new NullStringPredicate()))
                .filter(Predicate.not(new EmptyStringPredicate()))
                .filter(Predicate.not(new AdMatchPredicate(this)))
                .isPresent();
    }

    public boolean hasNonEmptyStringFieldSet(final String fieldConstant) {
        // Only String values count. A list, a missing key, an empty string or the literal text
        // null all give false.
        return Optional.ofNullable(fieldsets.get(fieldConstant))
                .filter(new ClassInstancePredicate(String.class))
                .map(new ClassCastFunction(String.class))
                .filter(
                        Predicate.not(new EmptyStringPredicate())
                                .and(Predicate.not(Predicate.isEqual("null")))
                                .and(Predicate.not(Predicate.isEqual(null)))
                )
                .isPresent();
    }

    public boolean hasPlanInPending() {
        // Scans every pending item and reports whether any of them is an ad plan. A null
        // pendingItems list, as on an ad whose JSON had no pending object, gives false.
        boolean hasRealStatePlan = false;
        ArrayList<PayItem> pendingItems = getPendingItems();
        if (pendingItems != null) {
            for (PayItem payItem : getPendingItems()) {
                if (payItem.isAdPlan()) {
                    hasRealStatePlan = true;
                }
            }
        }
        return hasRealStatePlan;
    }

    public boolean hasRealEstateGraph() {
        // Exact membership test against the 40 slugs. A missing slug becomes an empty string,
        // which is not in the set.
        return setRealEstateGraphCategorySlugsRequirement.contains(
                getFieldsetSanitizedString("categoryslug"));
    }

    public boolean hasSafeShopping() {
        return c2cenabled;
    }

    public boolean hasValidLocation() {
        // Rejects null, NaN and an exact 0 on either axis. So a point with latitude 0 and a real
        // longitude is still reported as invalid.
        return lat != null && lng != null && !lat.isNaN() && !lng.isNaN() && lat != 0 && lng != 0;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by XOR-ing its high and low halves. For ids below 2^32 the
        // high half is zero, so the hash equals the id; for example, id 12345 hashes to 12345.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isAdHasChat() {
        return adHasChat;
    }

    public boolean isApprovedUser() {
        return approvedUser;
    }

    public boolean isBiSent() {
        return biSent;
    }

    public boolean isCars() {
        // Substring match on the category slug, so any slug containing autos or cars-auto-trucks
        // counts, including subcategories.
        return getFieldsetSanitizedString("categoryslug").contains("autos")
                || getFieldsetSanitizedString("categoryslug")
                .contains("cars-auto-trucks");
    }

    public boolean isContactable() {
        // Contactable through the contact form alone, or through chat only when both the ad and
        // its owner have chat.
        return hasContactForm() || (isAdHasChat() && isUserHasChat());
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isEligibleForSafeShopping() {
        return iseligiblec2c;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isFeaturedGold() {
        return "true".equals(getFieldset("featuredgold"));
    }

    public boolean isFeaturedPlatPlus() {
        return "true".equals(getFieldset("featuredsuper"));
    }

    public boolean isFeaturedPlatinium() {
        return "true".equals(getFieldset("featuredplat"));
    }

    public boolean isFeaturedSilver() {
        return "true".equals(getFieldset("featured"));
    }

    public boolean isJobs() {
        // Substring match, so every jobs subcategory in either language counts.
        return getFieldsetSanitizedString("categoryslug").contains("empleos")
                || getFieldsetSanitizedString("categoryslug").contains("jobs-work-employ");
    }

    public boolean isJobsISearch() {
        // Exact match, unlike isJobs, so only the job-searchers slug in either language qualifies.
        return getFieldsetSanitizedString("categoryslug").equals("empleos-yo-busco")
                || getFieldsetSanitizedString("categoryslug")
                .equals("jobs-work-employ-job-searchers");
    }

    public boolean isJobsOffer() {
        return getFieldsetSanitizedString("categoryslug").equals("empleos-ofertas-de-trabajos")
                || getFieldsetSanitizedString("categoryslug")
                .equals("jobs-work-employ-job-offers");
    }

    public boolean isMobile() {
        // Both the server flag and a non-empty decoded f_phone are needed. An ad with no first
        // phone is therefore never mobile, even though the JSON constructor defaults the flag to
        // true.
        String phone = PhoneUtils.decodePhone(getFieldsetSanitizedString("f_phone"));
        return !phone.isEmpty() && isMobile;
    }

    public boolean isMobile2() {
        String phone = PhoneUtils.decodePhone(getFieldsetSanitizedString("f_phone2"));
        return !phone.isEmpty() && isMobile2;
    }

    private boolean isNullLiteral(final String value) {
        return "null".equals(value);
    }

    public boolean isPending() {
        // Depends only on whether a payment link is present. The JSON constructor fills the link
        // from pending and then, when a draft object exists, overwrites it from draft.
        return !StringUtils.isBlank(pendingPaymentUrl);
    }

    public boolean isRealEstate() {
        // Substring match in either language, so every real estate subcategory counts.
        return getFieldsetSanitizedString("categoryslug").contains("bienes-raices")
                || getFieldsetSanitizedString("categoryslug").contains("real-estate");
    }

    public boolean isSold() {
        // Exact match of f_sold against four values. A missing field gives an empty string and
        // therefore false.
        return Stream.of(new String[]{"sold", "rented", "hired", "unavailable"})
                     .anyMatch(Predicate.isEqual(getFieldsetSanitizedString("f_sold")));
    }

    public boolean isSoldViaSafeShopping() {
        // True when the buy URL is an empty string or the literal text null and f_sold has any
        // non-empty value, not only the four values that isSold recognises.
        return isSafeShoppingUrlEmpty() && isAdSold();
    }

    public boolean isUserHasChat() {
        return userHasChat;
    }

    public void setBiSent(boolean biSent) {
        this.biSent = biSent;
    }

    public void setBiurl(String biurl) { this.biurl = biurl; }

    public void setContent(String content) {
        this.content = content;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setImages(ArrayList<String> images) {
        fieldsets.put("images", images);
    }

    public void setRepost(String repost) {
        this.repost = repost;
    }

    public void setSold(boolean isSold) {
        // Marking sold always writes the value sold. Unmarking removes the key, so isSold and
        // getSoldTag then see an empty value.
        if (isSold) {
            fieldsets.put("f_sold", "sold");
        } else {
            fieldsets.remove("f_sold");
        }
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVrImages(ArrayList<VRImageVideo> vrImages) {
        this.vrImages = vrImages;
    }

    private boolean isAdSold() {
        // Any f_sold text of non-zero length counts, so values that isSold does not recognise also
        // make this true.
        return Optional.ofNullable(getFieldsetSanitizedString("f_sold"))
                       .map(new StringLengthFunction())
                       .filter(Predicate.not(Predicate.isEqual(0)))
                       .isPresent();
    }

    private boolean isSafeShoppingUrlEmpty() {
        // Matches an empty string or the literal text null. optString leaves an empty string when
        // c2cbuyurl is missing from the JSON.
        return Optional.ofNullable(getSafeShoppingURL())
                       .filter(Predicate.isEqual("").or(Predicate.isEqual(null))
                                                    .or(Predicate.isEqual("null")))
                       .isPresent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same
        // fields in exactly this sequence, so adding or moving a field means changing both places
        // together. The slug set is not written and is rebuilt on read.
        dest.writeLong(this.id);
        dest.writeString(this.welveLin);
        // A null date is written as -1 and read back as null. Other dates travel as epoch
        // milliseconds.
        dest.writeLong(this.createdDate != null ? this.createdDate.getTime() : -1);
        dest.writeLong(this.updatedDate != null ? this.updatedDate.getTime() : -1);
        dest.writeLong(this.expiredDate != null ? this.expiredDate.getTime() : -1);
        dest.writeInt(this.usdPrice);
        dest.writeInt(this.discount);
        dest.writeInt(this.usdRent);
        // writeValue keeps the boxed Double, so a null coordinate survives the round trip.
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeInt(this.zoom);
        dest.writeByte(this.contactEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.contactForm ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adviews);
        dest.writeInt(this.adfavorites);
        dest.writeInt(this.adChats);
        dest.writeInt(this.adCalls);
        dest.writeInt(this.adMessages);
        dest.writeByte(this.approvedUser ? (byte) 1 : (byte) 0);
        // The map, together with its ArrayList values, is written as one Serializable object.
        dest.writeSerializable(this.fieldsets);
        dest.writeString(this.pendingPaymentUrl);
        dest.writeDouble(this.pendingPaymentAmount);
        // A null pendingItems list is written so that createTypedArrayList reads it back as null.
        dest.writeTypedList(pendingItems);
        dest.writeInt(this.maxImages);
        dest.writeString(this.userId);
        dest.writeByte(this.adHasChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.userHasChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDraft ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.adStatus);
        dest.writeString(this.inspection);
        dest.writeString(this.valuation);
        dest.writeString(this.repost);
        dest.writeString(this.caninspectcar);
        dest.writeString(this.canvaluate);
        dest.writeString(this.biurl);
        dest.writeByte(this.biSent ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.vrImages);
        dest.writeString(this.banner);
        dest.writeByte(this.isMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMobile2 ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeByte(this.c2cenabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.c2cbuyurl);
        dest.writeString(this.c2ctoggleurl);
        dest.writeByte(this.iseligiblec2c ? (byte) 1 : (byte) 0);
        dest.writeInt(numFavorites);
        dest.writeString(mainVideo);
        dest.writeString(this.nativeBanner);
    }

    // Compares by drawable resource ids of the ad option, then by newest creation date
    @Override
    public int compareTo(Ad compared) {
        // Orders ads by featured level first and by newest creation date second. If this ad has no
        // fieldsets, or either creation date is null, the result is -1. With equal option ids the
        // dates compare in reverse; for example, an ad created later gets -1 and sorts first.
        if (hasFieldsets() && compared.createdDate != null && this.createdDate != null) {
            if (!compared.hasFieldsets()) {
                return 1;
            } else if (this.getAdOption(false) == compared.getAdOption(false)) {
                return this.createdDate.compareTo(compared.createdDate) * -1;
            } else if (this.getAdOption(false) == 2131231664) {
                return -1;
            } else if (this.getAdOption(false) == 2131231663 &&
                    compared.getAdOption(false) == 2131231664) {
                return 1;
            } else if (this.getAdOption(false) == 2131231665 &&
                    compared.getAdOption(false) == 2131231664) {
                return 1;
            } else if (this.getAdOption(false) == 0) {
                return 1;
            } else if (this.getAdOption(false) == 2131231663) {
                return -1;
            } else if (this.getAdOption(false) == 2131231665 &&
                    compared.getAdOption(false) == 2131231663) {
                return 1;
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Parcelable factory that rebuilds ads through the Parcel constructor.
     */
    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    /**
     * Creates an Ad of the given type with the given content.
     */
    public Ad(int type, String content) {
        // Chains to the no-argument constructor for the slug set and a random id, then sets the
        // item kind and content. All other fields keep their defaults.
        this();
        this.type = type;
        this.content = content;
    }

    /**
     * Parses one ad from server JSON. Typed fields are read first, then every key is copied into
     * fieldsets. Title, description and expiry are derived only after that copy, because they read
     * fieldsets through getFieldsetType and the string helpers. Missing keys mostly fall back to
     * the opt defaults: 0, false, an empty string or NaN.
     */
    public Ad(JSONObject jsonObj) throws JSONException { // NOSONAR
        // Identical to the slug list in the other two constructors.
        setRealEstateGraphCategorySlugsRequirement = Sets.of(
                "bienes-raices-alquiler",
                "real-estate-for-rent",
                "bienes-raices-alquiler-casas-en-el-interior",
                "real-estate-for-rent-country-houses",
                "bienes-raices-alquiler-apartamentos-amueblados",
                "real-estate-for-rent-furnished-apartments-houses",
                "bienes-raices-alquiler-apartamentos",
                "real-estate-for-rent-apartments",
                "bienes-raices-alquiler-casas",
                "real-estate-for-rent-houses",
                "bienes-raices-alquiler-cuartos",
                "real-estate-for-rent-rooms",
                "bienes-raices-alquiler-comercios",
                "real-estate-for-rent-comercial",
                "bienes-raices-alquiler-alquiler-de-oficinas",
                "real-estate-for-rent-offices",
                "bienes-raices-alquiler-negocios",
                "real-estate-for-rent-business",
                "bienes-raices-alquiler-casas-de-playa",
                "real-estate-for-rent-beach-homes",
                "bienes-raices-venta-de-propiedades",
                "real-estate-for-sale",
                "bienes-raices-venta-de-propiedades-en-islas",
                "real-estate-for-sale-island-properties",
                "bienes-raices-venta-de-propiedades-edificios",
                "real-estate-for-sale-buildings",
                "bienes-raices-venta-de-propiedades-oficinas",
                "real-estate-for-sale-offices",
                "bienes-raices-venta-de-propiedades-comercios",
                "real-estate-for-sale-commercial",
                "bienes-raices-venta-de-propiedades-casas",
                "real-estate-for-sale-houses-homes",
                "bienes-raices-venta-de-propiedades-negocios",
                "real-estate-for-sale-business",
                "bienes-raices-venta-de-propiedades-casas-en-el-interior",
                "real-estate-for-sale-country-houses",
                "bienes-raices-venta-de-propiedades-casas-y-terrenos-de-playas",
                "real-estate-for-sale-beachfront-homes-and-lots",
                "bienes-raices-venta-de-propiedades-apartamentos",
                "real-estate-for-sale-apartments-condos");

        // Ads parsed from JSON are always of the plain ad kind.
        type = TYPE_AD;
        id = jsonObj.optLong("id");
        welveLin = jsonObj.optString("welvelin");

        try {
            // Dates arrive as seconds and are stored as milliseconds; for example, 1600 becomes
            // 1600000. Any failure, such as a missing key or non-numeric text, leaves the date
            // null instead of aborting the parse.
            createdDate = new Date(Long.parseLong(jsonObj.getString("datecreated")) * 1000);
        } catch (Exception e) {
            createdDate = null;
        }

        try {
            updatedDate = new Date(Long.parseLong(jsonObj.getString("dateupdated")) * 1000);
        } catch (Exception e) {
            updatedDate = null;
        }

        try {
            expiredDate = new Date(Long.parseLong(jsonObj.getString("dateexpire")) * 1000);
        } catch (Exception e) {
            expiredDate = null;
        }

        adHasChat = jsonObj.optBoolean("adhaschat");
        userHasChat = jsonObj.optBoolean("userhaschat");
        userId = jsonObj.optString("userid");
        usdPrice = jsonObj.optInt("usdprice");
        discount = jsonObj.optInt("pricereduction");
        usdRent = jsonObj.optInt("usdrent");
        // optDouble returns NaN for a missing or non-numeric value, so lat and lng are never null
        // here but may be NaN. The longitude key is lon.
        lat = jsonObj.optDouble("lat");
        lng = jsonObj.optDouble("lon");
        zoom = jsonObj.optInt("zoom");
        contactEmail = jsonObj.optBoolean("contactemail");
        contactForm = jsonObj.optBoolean("contactform");
        // Safe shopping is enabled when either of the two keys is true.
        c2cenabled = jsonObj.optBoolean("c2cenabled") || jsonObj.optBoolean("isenabledc2c");
        c2cbuyurl = jsonObj.optString("c2cbuyurl");
        c2ctoggleurl = jsonObj.optString("togglec2c");
        iseligiblec2c = jsonObj.optBoolean("iseligiblec2c");
        numFavorites = jsonObj.optInt("favorites");

        // Each counter is read only when its sub-object exists, and optInt gives 0 for a missing
        // count.
        if (jsonObj.has("statistics")) {
            JSONObject statistics = jsonObj.optJSONObject("statistics");
            if (statistics != null) {
                JSONObject adview = statistics.optJSONObject("adview");
                if (adview != null) {
                    adviews = adview.optInt("count");
                }
                JSONObject favorite = statistics.optJSONObject("favorite");
                if (favorite != null) {
                    adfavorites = favorite.optInt("count");

                }
                JSONObject chat = statistics.optJSONObject("chat");
                if (chat != null) {
                    adChats = chat.optInt("count");
                }
                JSONObject call = statistics.optJSONObject("call");
                if (call != null) {
                    adCalls = call.optInt("count");
                }
                JSONObject message = statistics.optJSONObject("message");
                if (message != null) {
                    adMessages = message.optInt("count");
                }
            }
        }

        if (jsonObj.has("inspection")) {
            JSONObject inspection = jsonObj.optJSONObject("inspection");
            if (inspection != null) {
                // Only the make field of the inspection object is kept.
                this.inspection = inspection.optString("make");
            }
        }

        if (jsonObj.has("valuation")) {
            JSONObject valuation = jsonObj.optJSONObject("valuation");
            if (valuation != null) {
                String make = valuation.optString("make");

                // One specific make value is replaced by a suffixed variant. canvaluate gets the
                // same rewrite further down.
                if (make.equals("Asetecnia")) {
                    make = "Asetecnia2";
                }

                this.valuation = make;
            }
        }

        approvedUser = jsonObj.optBoolean("approveduser");
        String maximages = jsonObj.optString("maximages");
        // maxImages is parsed only when the value is present, non-empty and not JSON null;
        // otherwise it stays 0.
        if (maximages != null && !maximages.isEmpty() && !jsonObj.isNull("maximages")) {
            maxImages = Integer.valueOf(maximages);
        }

        //  Pending payment related info
        if (jsonObj.has("pending")) {
            // pendingItems is created here even when details is missing, so an ad with a pending
            // object always has a non-null list, which may be empty.
            JSONObject pending = jsonObj.optJSONObject("pending");
            if (pending != null) {
                pendingPaymentUrl = pending.optString("link");
                pendingPaymentAmount = pending.optDouble("amount");

                JSONArray arrayItems = pending.optJSONArray("details");
                pendingItems = new ArrayList<>();
                JSONObject item;
                for (int i = 0; arrayItems != null && i < arrayItems.length(); i++) {
                    item = arrayItems.optJSONObject(i);
                    // Each detail entry becomes a PayItem built from its id, descr and fee.
                    pendingItems.add(new PayItem(item.optString("id"),
                                                 item.optString("descr"),
                                                 item.optDouble("fee")));
                }
            }
        }

        if (jsonObj.has("draft")) {

            // A non-null draft object overwrites the payment link and amount taken from pending,
            // so for such an ad isPending reflects the draft link.
            if (!jsonObj.isNull("draft")) {
                JSONObject draft = jsonObj.getJSONObject("draft");

                pendingPaymentUrl = draft.optString("link");
                pendingPaymentAmount = draft.optDouble("amount");
            }
        }

        //  Copy every key into the fieldsets; arrays become lists of their non-blank entries
        @SuppressWarnings("unchecked")
        Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Nested objects and plain values both go through optString and are stored as text.
            // Keys already read into typed fields above are copied as well.
            Object value = jsonObj.opt(key);
            if (value instanceof JSONArray) {
                ArrayList<String> list = new ArrayList<>();
                JSONArray jsonArray = (JSONArray) value;
                String v;
                for (int i = 0; i < jsonArray.length(); i++) {
                    v = jsonArray.optString(i);
                    // Blank array entries are dropped. An array with no entries left is not stored
                    // at all, so getImages then returns an empty list.
                    if (!StringUtils.isBlank(v)) {
                        list.add(v);
                    }
                }
                if (!list.isEmpty()) {
                    fieldsets.put(key, list);
                }
            } else if (!StringUtils.isBlank(String.valueOf(value))) {
                fieldsets.put(key, jsonObj.optString(key));
            }
        }

        // Vehicle fieldsets auto, Moto and Truck1 build the title from make and model; for
        // example, make X and model Y give X Y. Other types use f_title. Both go through fromHtml
        // and are stored as plain text.
        switch (getFieldsetType()) {
            case "auto": // intentionally "fall through"
            case "Moto":
            case "Truck1":
                setTitle(GenericUtils.fromHtml(
                        getFieldsetSanitizedString("f_make") + ' ' + getFieldsetSanitizedString(
                                "f_model")).toString());
                break;

            default:
                setTitle(GenericUtils.fromHtml(getFieldsetSanitizedString("f_title")).toString());
        }

        // f_descr is preferred. Only when it is empty after sanitizing and HTML conversion does
        // f_descr1 supply the description, which may then also be empty.
        if (!GenericUtils.fromHtml(StringUtils.sanitize(getFieldsetSanitizedString("f_descr")))
                .toString().isEmpty()) {
            setDescription(GenericUtils.fromHtml(
                    StringUtils.sanitize(getFieldsetSanitizedString("f_descr"))).toString());
        } else {
            setDescription(GenericUtils.fromHtml(
                    StringUtils.sanitize(getFieldsetSanitizedString("f_descr1"))).toString());
        }

        // adStatus must be set before getAdStatus is called, since that method maps it. An expired
        // status marks the ad expired; any other status leaves isExpired false.
        adStatus = jsonObj.optString("adstatus");

        if (getAdStatus().equals("expired")) {
            setExpired(true);
        }

        repost = jsonObj.optString("repost");

        caninspectcar = jsonObj.optString("caninspectcar");

        canvaluate = jsonObj.optString("canvaluate");

        // Same make rewrite as for valuation above.
        if (canvaluate.equals("Asetecnia")) {
            canvaluate = "Asetecnia2";
        }

        if (jsonObj.has("biurl")) {
            // The literal text null counts as absent and leaves biurl null. The banner field below
            // follows the same rule.
            if (jsonObj.getString("biurl") != null && !jsonObj.getString("biurl")
                                                              .equals("null")) {
                biurl = jsonObj.getString("biurl");
            }
        }

        if (jsonObj.has("vrimages")) {
            // Each element must be a JSON object. getJSONObject throws a JSONException otherwise,
            // which aborts the whole constructor.
            JSONArray array = jsonObj.getJSONArray("vrimages");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    vrImages.add(new VRImageVideo(array.getJSONObject(i)));
                }
            }
        }

        if (jsonObj.has("banner")) {
            if (jsonObj.getString("banner") != null && !jsonObj.getString("banner")
                                                               .equals("null")) {
                banner = jsonObj.getString("banner");
            }
        }

        // A missing f_phone_ismobile key defaults to mobile, while a missing f_phone2_ismobile key
        // defaults to not mobile.
        if (jsonObj.has("f_phone_ismobile")) {
            isMobile = jsonObj.getBoolean("f_phone_ismobile");
        } else {
            isMobile = true;
        }

        if (jsonObj.has("f_phone2_ismobile")) {
            isMobile2 = jsonObj.getBoolean("f_phone2_ismobile");
        } else {
            isMobile2 = false;
        }

        // mainVideo stays null when the key is missing.
        if (jsonObj.has("mainvideo")) {
            mainVideo = jsonObj.getString("mainvideo");
        }

        // Only a String value is kept. Any other JSON type leaves nativeBanner null.
        Object bannerNativeValue = jsonObj.opt("banner_native");

        if (bannerNativeValue instanceof String) {
            nativeBanner = (String) bannerNativeValue;
        }
    }

    /**
     * Rebuilds an ad from a Parcel written by writeToParcel. The reads below must stay in the same
     * order as the writes, and the slug set is rebuilt here because it is never parcelled.
     */
    @SuppressWarnings("unchecked")
    protected Ad(Parcel in) {
        setRealEstateGraphCategorySlugsRequirement = Sets.of(
                "bienes-raices-alquiler",
                "real-estate-for-rent",
                "bienes-raices-alquiler-casas-en-el-interior",
                "real-estate-for-rent-country-houses",
                "bienes-raices-alquiler-apartamentos-amueblados",
                "real-estate-for-rent-furnished-apartments-houses",
                "bienes-raices-alquiler-apartamentos",
                "real-estate-for-rent-apartments",
                "bienes-raices-alquiler-casas",
                "real-estate-for-rent-houses",
                "bienes-raices-alquiler-cuartos",
                "real-estate-for-rent-rooms",
                "bienes-raices-alquiler-comercios",
                "real-estate-for-rent-comercial",
                "bienes-raices-alquiler-alquiler-de-oficinas",
                "real-estate-for-rent-offices",
                "bienes-raices-alquiler-negocios",
                "real-estate-for-rent-business",
                "bienes-raices-alquiler-casas-de-playa",
                "real-estate-for-rent-beach-homes",
                "bienes-raices-venta-de-propiedades",
                "real-estate-for-sale",
                "bienes-raices-venta-de-propiedades-en-islas",
                "real-estate-for-sale-island-properties",
                "bienes-raices-venta-de-propiedades-edificios",
                "real-estate-for-sale-buildings",
                "bienes-raices-venta-de-propiedades-oficinas",
                "real-estate-for-sale-offices",
                "bienes-raices-venta-de-propiedades-comercios",
                "real-estate-for-sale-commercial",
                "bienes-raices-venta-de-propiedades-casas",
                "real-estate-for-sale-houses-homes",
                "bienes-raices-venta-de-propiedades-negocios",
                "real-estate-for-sale-business",
                "bienes-raices-venta-de-propiedades-casas-en-el-interior",
                "real-estate-for-sale-country-houses",
                "bienes-raices-venta-de-propiedades-casas-y-terrenos-de-playas",
                "real-estate-for-sale-beachfront-homes-and-lots",
                "bienes-raices-venta-de-propiedades-apartamentos",
                "real-estate-for-sale-apartments-condos");
        id = in.readLong();
        welveLin = in.readString();
        long tmpCreatedDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        createdDate = tmpCreatedDate == -1 ? null : new Date(tmpCreatedDate);
        long tmpUpdatedDate = in.readLong();
        updatedDate = tmpUpdatedDate == -1 ? null : new Date(tmpUpdatedDate);
        long tmpExpiredDate = in.readLong();
        expiredDate = tmpExpiredDate == -1 ? null : new Date(tmpExpiredDate);
        usdPrice = in.readInt();
        discount = in.readInt();
        usdRent = in.readInt();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        zoom = in.readInt();
        contactEmail = in.readByte() != 0;
        contactForm = in.readByte() != 0;
        adviews = in.readInt();
        adfavorites = in.readInt();
        adChats = in.readInt();
        adCalls = in.readInt();
        adMessages = in.readInt();
        approvedUser = in.readByte() != 0;
        // Unchecked cast of the Serializable map written by writeToParcel.
        fieldsets = (HashMap<String, Object>) in.readSerializable();
        pendingPaymentUrl = in.readString();
        pendingPaymentAmount = in.readDouble();
        pendingItems = in.createTypedArrayList(PayItem.CREATOR);
        maxImages = in.readInt();
        userId = in.readString();
        adHasChat = in.readByte() != 0;
        userHasChat = in.readByte() != 0;
        isDraft = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        title = in.readString();
        description = in.readString();
        adStatus = in.readString();
        inspection = in.readString();
        valuation = in.readString();
        repost = in.readString();
        caninspectcar = in.readString();
        canvaluate = in.readString();
        biurl = in.readString();
        biSent = in.readByte() != 0;
        vrImages = in.createTypedArrayList(VRImageVideo.CREATOR);
        banner = in.readString();
        isMobile = in.readByte() != 0;
        isMobile2 = in.readByte() != 0;
        type = in.readInt();
        content = in.readString();
        c2cenabled = in.readByte() != 0;
        c2cbuyurl = in.readString();
        c2ctoggleurl = in.readString();
        iseligiblec2c = in.readByte() != 0;
        numFavorites = in.readInt();
        mainVideo = in.readString();
        nativeBanner = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
