/*
 * Turns the JSON text of an ad-list response into an AdListResult through load, which overrides
 * the ResponseCache base. Records become Ad objects. Ads whose isFeaturedPlatPlus is true are
 * split into their own list when the response puts them first and the parser was not built to
 * allow them inline, and a placeholder then marks their slot at the head of the main list.
 * Banners, melsadex banners and info cards are spliced into that same list by position, in that
 * order. Paging state, filter fields, sorts, additional records and two optional strings are
 * copied across as found.
 */
package app.ads.list2;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.FilterField;
import com.renvarix.encuentra24.model.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

public class AdListParser extends ResponseCache {

    /**
     * When true, featured-plat-plus ads stay in the main list instead of being split out; the
     * no-argument constructor leaves it false.
     */
    private boolean superFeatAllowed;

    public AdListParser() {
       this(false);
    }

    public AdListParser(boolean superFeatAllowed) {
        this.superFeatAllowed = superFeatAllowed;
    }

    @Override
    public AdListResult load(String dataStr) {

        AdListResult r = new AdListResult();
        try {
            List<Ad> ads = new ArrayList<>();
            List<Ad> superfeatads = new ArrayList<>();
            List<Ad> additionalRecords = new ArrayList<>();

            if (dataStr != null) {

                JSONObject data = new JSONObject(dataStr);

                // crear estado de orden SuperFeat
                boolean superFeatFirst = !data.has("superfeatfirst") || data.getBoolean("superfeatfirst");

                // A missing superfeatfirst key counts as true, so the split below is on by
                // default.
                r.setSuperFeatFirst(superFeatFirst);

                // <editor-fold defaultstate="collapsed" desc="records">
                JSONArray adsJson = data.optJSONArray("records");
                if (adsJson != null) {
                    for (int i = 0; i < adsJson.length(); i++) {
                        JSONObject adObj = adsJson.getJSONObject(i);
                        try {
                            Ad ad = new Ad(adObj);
                            // Example: with superFeatFirst true and superFeatAllowed false, a
                            // plat-plus record goes to superfeatads; if either condition fails it
                            // stays in ads in its original order.
                            if (ad.isFeaturedPlatPlus() && superFeatFirst && !superFeatAllowed) {
                                // Agrega superfeat
                                superfeatads.add(ad);
                            } else {
                                ads.add(ad);
                            }
                        } catch (Exception e) {
                            // A record the Ad constructor rejects is dropped and the loop moves on
                            // to the next one.
                            e.printStackTrace();
                        }
                    }
                    // ads is the same list the later insertions mutate, so the result sees them
                    // even before the later setAds calls.
                    r.setAds(ads);
                    r.setSuperFeaturedAds(superfeatads);
                }

                // Reads the result's list rather than the local one; when records is absent, the
                // constructor's empty list keeps this check false.
                if (!r.getSuperFeaturedAds().isEmpty()) {
                    // The placeholder goes in before any banners, so banner positions count it: a
                    // banner at position 1 lands right after the placeholder, not after the first
                    // record.
                    Ad aplaceholder = new Ad(Ad.TYPE_PLAT_PLUS, "");
                    ads.add(0, aplaceholder);
                }

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="State">
                JSONObject stateJson = data.optJSONObject("state");
                if (stateJson != null) {
                    // Missing keys default to page 1 of 1 with 0 records; without a state object
                    // these fields keep Java's int default of 0.
                    r.setCurrentPage(stateJson.optInt("currentPage", 1));
                    r.setTotalPages(stateJson.optInt("totalPages", 1));
                    r.setTotalRecords(stateJson.optInt("totalRecords", 0));
                }
                // </editor-fold>

                // <editor-fold desc="FilterFields">
                JSONArray filter = data.optJSONArray("filter");
                if (null != filter) {
                    for (int i = 0; i < filter.length(); i++) {
                        try {
                            FilterField field = new FilterField(filter.getJSONObject(i));
                            // Fields of type 9 are left out of the result.
                            if (field.getType() != 9) {
                                r.addFilterField(field);
                            }
                        } catch (JSONException e) {
                            // Only JSONException is absorbed per field; anything else FilterField
                            // throws ends the whole parse.
                            e.printStackTrace();
                        }
                    }
                }
                // </editor-fold>

                // <editor-fold desc="Sort">
                JSONObject sortObj = data.optJSONObject("sort");
                if (sortObj != null) {
                    JSONObject activeSort = sortObj.optJSONObject("active");
                    if (activeSort != null) {
                        r.setActiveSort(new Sort(activeSort));
                    }
                    JSONArray sortFields = sortObj.optJSONArray("fields");
                    if (sortFields != null) {
                        for (int i = 0; i < sortFields.length(); i++) {
                            // A non-object element here throws and skips every section after this
                            // one.
                            r.addSortField(new Sort(sortFields.getJSONObject(i)));
                        }
                    }
                }
                // </editor-fold>

                // banners
                JSONArray banners = data.optJSONArray("banners");
                if (banners != null) {
                    for (int i = 0; i < banners.length(); i++) {
                        JSONObject bannerObj = banners.getJSONObject(i);
                        // position defaults to 0 when missing, which puts the banner first.
                        // Example: with 5 entries, position 3 inserts at index 3 and shifts the
                        // rest, while position 5 or 9 appends at index 5.
                        if (ads.size() > bannerObj.optInt("position")) {
                            ads.add(bannerObj.optInt("position"), new Ad(Ad.TYPE_BANNER, bannerObj.optString("content")));
                        } else {
                            ads.add(new Ad(Ad.TYPE_BANNER, bannerObj.optString("content")));
                        }
                    }
                    r.setAds(ads);
                }

                // melsadex
                JSONArray teadBanners = data.optJSONArray("banners_melsadex");
                // Melsadex banners are inserted after the regular banners, so their positions count
                // those already placed.
                if (null != teadBanners) {
                    for (int i = 0; i < teadBanners.length(); i++) {
                        JSONObject bannerObj = teadBanners.getJSONObject(i);
                        if (ads.size() > bannerObj.optInt("position")) {
                            ads.add(bannerObj.optInt("position"), new Ad(Ad.TYPE_BANNER_MELSADEX, bannerObj.optString("content")));
                        } else {
                            ads.add(new Ad(Ad.TYPE_BANNER_MELSADEX, bannerObj.optString("content")));
                        }
                    }
                    r.setAds(ads);
                }


                // info cards
                JSONArray infocards = data.optJSONArray("infocards");
                if (infocards != null) {
                    for (int i = 0; i < infocards.length(); i++) {
                        JSONObject bannerObj = infocards.getJSONObject(i);
                        // Info cards come last, so their positions count both kinds of banner
                        // already placed.
                        if (ads.size() > bannerObj.optInt("position")) {
                            ads.add(bannerObj.optInt("position"), new Ad(Ad.TYPE_INFO_CARD, bannerObj.optString("content")));
                        } else {
                            ads.add(new Ad(Ad.TYPE_INFO_CARD, bannerObj.optString("content")));
                        }
                    }
                    r.setAds(ads);
                }

                // additional records
                JSONArray additionalRecordsJson = data.optJSONArray("additionalRecords");
                // Additional records go into their own list and never receive banners or
                // placeholders.
                if (additionalRecordsJson != null) {
                    for (int i = 0; i < additionalRecordsJson.length(); i++) {
                        JSONObject adObj = additionalRecordsJson.getJSONObject(i);
                        try {
                            additionalRecords.add(new Ad(adObj));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    r.setAdditionalRecords(additionalRecords);
                }

                // bi url
                if (data.has("biurl") && data.getString("biurl") != null && !data.getString("biurl").equals("null")) {
                    r.setBiUrl(data.getString("biurl"));
                }

                // interstitial banner
                if (data.has("banner_interstitial") && data.getString("banner_interstitial") != null && !data.getString("banner_interstitial").equals("null")) {
                    r.setBannerInterstitial(data.getString("banner_interstitial"));
                }

            }

            // Set again so that a null dataStr or an absent records array still leaves a non-null,
            // possibly empty, ads list.
            r.setAds(ads);
            // Reached only when no exception escaped the parse above.
            r.setOk(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

}
