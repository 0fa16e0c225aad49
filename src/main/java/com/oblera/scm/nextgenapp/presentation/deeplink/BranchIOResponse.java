/*
 * Gson model of the session data that the Branch SDK hands to
 * DeepLinkingJumperActivity.onInitFinished, where the JSON object's text is parsed into this
 * class. Keys that start with '~', '+' or '$' are not valid Java identifiers, so each field is
 * bound to its key through SerializedName. Absent keys leave strings null, booleans false and the
 * int zero. The class has getters only, so values come solely from deserialization.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

import com.google.gson.annotations.SerializedName;

public class BranchIOResponse {
    @SerializedName("~feature")
    private String feature;

    @SerializedName("+referrer")
    private String referrer;

    @SerializedName("$og_title")
    private String title;

    @SerializedName("$og_description")
    private String description;

    @SerializedName("$og_image_url")
    private String urlImage;

    @SerializedName("~marketing")
    private boolean marketing;

    @SerializedName("~id")
    private String id;

    @SerializedName("+is_first_session")
    private boolean firstSession;

    /**
     * The field name keeps the spelling "Garanteed"; its getter follows it, so renaming one means
     * renaming both.
     */
    @SerializedName("+match_guaranteed")
    private boolean matchGaranteed;

    @SerializedName("$marketing_title")
    private String marketingTitle;

    @SerializedName("+click_timestamp")
    private String clickTimestamp;

    @SerializedName("~creation_source")
    private int creationSource;

    @SerializedName("mainSection")
    private String mainSection;

    /**
     * When non-empty, getUriBase builds the link as "/?id=" plus this code and drops the referring
     * link's own query.
     */
    @SerializedName("adcode")
    private String adCode;

    /**
     * The primary source of the URI to route; when it is null, nonBranchLink is tried next.
     */
    @SerializedName("branchLink")
    private String branchLink;

    /**
     * Fallback URI, used as-is when branchLink is null.
     */
    @SerializedName("+non_branch_link")
    private String nonBranchLink;

    @SerializedName("$one_time_use")
    private boolean oneTimeUse;

    /**
     * getUriBase calls contains on this value, so it is expected to be non-null whenever
     * branchLink is set; its text after '?' becomes the routed query.
     */
    @SerializedName("~referring_link")
    private String referringLink;

    @SerializedName("+clicked_branch_link")
    private boolean clickedBranchLink;

    public boolean isFirstSession() {
        return firstSession;
    }

    public boolean isClickedBranchLink() {
        return clickedBranchLink;
    }

    public String getMarketingTitle() {
        return marketingTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOneTimeUse() {
        return oneTimeUse;
    }

    public String getMainSection() {
        return mainSection;
    }

    public int getCreationSource() {
        return creationSource;
    }

    public String getFeature() {
        return feature;
    }

    public String getId() {
        return id;
    }

    public boolean isMarketing() {
        return marketing;
    }

    public String getClickTimestamp() {
        return clickTimestamp;
    }

    public String getReferrer() {
        return referrer;
    }

    public boolean isMatchGaranteed() {
        return matchGaranteed;
    }

    public String getReferringLink() {
        return referringLink;
    }

    public String getBranchLink() {
        return branchLink;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getNonBranchLink() {
        return nonBranchLink;
    }
}
