/*
 * Declares the wrapper type for a dynamic-height search ad request and its fluent builder, both
 * built on XObject. The only members that run without throwing are the constructors, which hand an
 * XBox, or null in the builder's no-argument form, to the XObject superclass. Every static helper,
 * setter, extras method, build() and getter throws a RuntimeException with the message Not
 * Supported. A usable request can therefore only come from the XBox constructor, and
 * SearchAdView.loadAd later reads its wrapped instance through the inherited getGInstance().
 */
package org.xms.g.ads.search;

import android.content.Context;
import android.os.Bundle;

import org.xms.g.ads.mediation.MediationAdapter;
import org.xms.g.ads.mediation.NetworkExtras;
import org.xms.g.ads.mediation.customevent.CustomEvent;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

/**
 * Whatever the inherited getGInstance() returns is cast by SearchAdView.loadAd to the Google Play
 * services DynamicHeightSearchAdRequest, so a value of any other type fails there with a
 * ClassCastException.
 */
public final class DynamicHeightSearchAdRequest extends XObject {

    /**
     * Every chain method declares Builder as its return type, yet each throws first, so a chain
     * such as new Builder().setQuery(q).build() stops with a RuntimeException at setQuery and
     * never yields a request.
     */
    public static final class Builder extends XObject {
        public Builder() {
            super(null);
        }

        /**
         * Accepts any XBox as given; nothing here checks it for null or inspects its contents.
         */
        public Builder(XBox xBox) {
            super(xBox);
        }

        /**
         * Throws rather than casting, unlike SearchAdView.dynamicCast, so an arbitrary object
         * cannot be turned into a Builder this way.
         */
        public static Builder dynamicCast(Object obj) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Throws instead of answering, so it cannot serve as a guard before dynamicCast; both
         * calls fail the same way.
         */
        public static boolean isInstance(Object obj) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The extras methods take a class token bounded by CustomEvent or MediationAdapter plus a
         * Bundle, but throw before touching either argument, so null arguments fail exactly like
         * valid ones.
         */
        public final Builder addCustomEventExtrasBundle(Class<? extends CustomEvent> clazz, Bundle bundle) {
            throw new RuntimeException("Not Supported");
        }

        public Builder addNetworkExtras(NetworkExtras networkExtras) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> clazz, Bundle bundle) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The only declared way to get a request from a Builder; because it throws, requests must
         * instead come from the outer class's XBox constructor.
         */
        public final DynamicHeightSearchAdRequest build() {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The style, color, font, flag, paging and query setters all throw regardless of argument,
         * so no value range, null string or negative size is ever checked or stored.
         */
        public final Builder setAdBorderSelectors(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setAdTest(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setAdjustableLineHeight(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setAdvancedOptionValue(String str, String str2) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setAttributionSpacingBelow(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setBorderSelections(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setChannel(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorAdBorder(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorAdSeparator(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorAnnotation(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorAttribution(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorBackground(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorBorder(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorDomainLink(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorText(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setColorTitleLink(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setCssWidth(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setDetailedAttribution(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontFamily(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontFamilyAttribution(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontSizeAnnotation(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontSizeAttribution(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontSizeDescription(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontSizeDomainLink(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setFontSizeTitle(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setHostLanguage(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsClickToCallEnabled(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsLocationEnabled(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsPlusOnesEnabled(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsSellerRatingsEnabled(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsSiteLinksEnabled(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsTitleBold(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setIsTitleUnderlined(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setLocationColor(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setLocationFontSize(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setLongerHeadlines(boolean z) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setNumber(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setPage(int i) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setQuery(String str) {
            throw new RuntimeException("Not Supported");
        }

        public final Builder setVerticalSpacing(int i) {
            throw new RuntimeException("Not Supported");
        }
    }

    /**
     * The working route to an instance: the XBox goes to XObject, and SearchAdView.loadAd later
     * reads the wrapped object through getGInstance().
     */
    public DynamicHeightSearchAdRequest(XBox xBox) {
        super(xBox);
    }

    /**
     * Throws instead of casting, so converting an Object to this type must go through the XBox
     * constructor.
     */
    public static DynamicHeightSearchAdRequest dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Both extras getters throw for every class token, including null, so no Bundle, not even an
     * empty one, is ever returned.
     */
    public final <XT extends CustomEvent> Bundle getCustomEventExtrasBundle(Class<XT> cls) {
        throw new RuntimeException("Not Supported");
    }

    public final <XT extends MediationAdapter> Bundle getNetworkExtrasBundle(Class<XT> cls) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Throws, so the query held by an underlying request cannot be read back through this wrapper.
     */
    public final String getQuery() {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Throws for every Context, including null, without consulting any device state.
     */
    public final boolean isTestDevice(Context context) {
        throw new RuntimeException("Not Supported");
    }
}
