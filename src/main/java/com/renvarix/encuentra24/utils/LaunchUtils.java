/*
 * Builds account web addresses and opens them with the inherited launchURL and
 * launchAuthenticatedURL. The payment method chooses the first case that applies. A pending
 * payment URL on the ad is opened directly. Otherwise it uses an extend item, plus an optional
 * feature item, as query options with the ad id as a path segment. Failing that, it uses a feature
 * item for the ad, then a credits item. If none of these applies, it opens the active-ads page.
 * The upgrade method adds an optional category parameter.
 */
package com.renvarix.encuentra24.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.PayItem;

import java.util.ArrayList;

import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import java9.util.function.Predicate;

public class LaunchUtils extends LaunchUtilsBase {

    /**
     * Combiner required by collect. The stream is sequential, so partial results are never merged.
     */
    private static void noop(final Uri.Builder builder, final Uri.Builder builder2) {
    }

    public static void launchPaymentResumeMethodsActivity(final Context context, final ArrayList<PayItem> payItemArrayList, final Ad ad, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final boolean fourthFlag) {
        // If several items pass the same filter, findAny returns one of them. If none passes, the
        // result is null.
        final PayItem featureItem = StreamSupport.stream(payItemArrayList).filter(new FeatureItemFilter()).findAny().orElse(null);
        final PayItem creditsItem = StreamSupport.stream(payItemArrayList).filter(new CreditsItemFilter()).findAny().orElse(null);
        final PayItem extendItem = StreamSupport.stream(payItemArrayList).filter(new ExtendItemFilter()).findAny().orElse(null);
        if (ad != null && ad.getPendingPaymentUrl() != null) {
            launchURL(context, ad.getPendingPaymentUrl());
        }
        else if (ad != null && extendItem != null) {
            // Drops null items, maps each remaining item to an option pair, drops items that are
            // neither a plan nor a feature, and appends each pair as a query parameter. For
            // example, plan "p1" and feature "f2" give a path ending in the ad id with the query
            // optionPlan=p1&optionFeature=f2. Uri.Builder keeps the path and the query separate,
            // so appending the path after the query still works.
            launchAuthenticatedURL(context, Stream.of(featureItem, extendItem).filter(Predicate.not(Predicate.isEqual(null))).map(LaunchUtils::toOptionEntry).filter(Predicate.not(Predicate.isEqual(null))).collect(Uri.parse("https://marketplace.example/account/admodify/extend/id")::buildUpon, (builder, pair) -> builder.appendQueryParameter(pair.first, pair.second), LaunchUtils::noop).appendPath(String.valueOf(ad.getId())).build().toString());
        }
        else if (ad != null && featureItem != null) {
            launchAuthenticatedURL(context, Uri.parse("https://marketplace.example/account/admodify/feature/id").buildUpon().appendPath(String.valueOf(ad.getId())).appendQueryParameter("option", featureItem.getId()).build().toString());
        }
        else if (creditsItem != null) {
            launchAuthenticatedURL(context, Uri.parse("https://marketplace.example/account/usermodify/credits").buildUpon().appendQueryParameter("option", creditsItem.getId()).build().toString());
        }
        else {
            launchAuthenticatedURL(context, "https://marketplace.example/ads/active");
        }
    }

    /**
     * A null category opens the bare upgrade page. Otherwise Uri.Builder appends the category as
     * an encoded query parameter.
     */
    public static void launchUpgradeProfile(final Context context, final String category) {
        launchAuthenticatedURL(context, (category == null) ? "https://marketplace.example/upgrade" : Uri.parse("https://marketplace.example/upgrade").buildUpon().appendQueryParameter("category", category).build().toString());
    }

    /**
     * A plan is checked before a feature, so an item that is both becomes optionPlan. An item that
     * is neither returns null, which the caller filters out.
     */
    private static Pair<String, String> toOptionEntry(final PayItem payItem) {
        if (payItem.isAdPlan()) {
            return Pair.create("optionPlan", payItem.getId());
        }
        if (payItem.isAdFeature()) {
            return Pair.create("optionFeature", payItem.getId());
        }
        return null;
    }
}
