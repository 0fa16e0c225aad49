/*
 * Tracking contract for the ad detail screen: one method per screen view or click, each taking
 * AnalyticsParams, and two FAQ methods that also take the text of the message involved.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking;

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams;

public interface AdDetailEvents {

    void screenAdView(AnalyticsParams analyticsParams);

    void clickZoomImage(AnalyticsParams analyticsParams);

    void clickReportAd(AnalyticsParams analyticsParams);

    void clickShowNumber(AnalyticsParams analyticsParams);

    void clickSaveAd(AnalyticsParams analyticsParams);

    void clickUnsaveAd(AnalyticsParams analyticsParams);

    void clickMap(AnalyticsParams analyticsParams);

    void clickBackListing(AnalyticsParams analyticsParams);

    void clickWhatsapp(AnalyticsParams analyticsParams);

    void clickShareAd(AnalyticsParams analyticsParams);

    void clickAutofact(AnalyticsParams analyticsParams);

    /**
     * messageText comes before the params here and in screenFaqSuccessDisplay, unlike the
     * single-argument methods.
     */
    void clickFrequentQuestions(String messageText, AnalyticsParams analyticsParams);

    void clickPublishSimilarAd(AnalyticsParams analyticsParams);

    void screenFaqDisplay(AnalyticsParams analyticsParams);

    void screenFaqSuccessDisplay(String messageText, AnalyticsParams analyticsParams);

    void clickAdReply(AnalyticsParams analyticsParams);
}
