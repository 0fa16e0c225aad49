/*
 * Declares the analytics events the ad-detail screen reports to one tracker: an ad view, the
 * contact and save or unsave clicks, the autofact click, and the FAQ display, success and question
 * clicks. Each method takes the shared AnalyticsParams, and the question click also passes the
 * question text.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.pulse;

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams;

public interface PulseEvents {

  void screenAdView(AnalyticsParams analyticsParams);

  void clickWhatsapp(AnalyticsParams analyticsParams);

  void clickAdReply(AnalyticsParams analyticsParams);

  void clickShowNumber(AnalyticsParams analyticsParams);

  void clickSavedAd(AnalyticsParams analyticsParams);

  void clickUnsaveAd(AnalyticsParams analyticsParams);

  void clickAutofact(AnalyticsParams analyticsParams);

  void clickFrequentQuestions(String question, AnalyticsParams analyticsParams);

  void screenFaqDisplay(AnalyticsParams analyticsParams);

  void screenFaqSuccess(AnalyticsParams analyticsParams);
}
