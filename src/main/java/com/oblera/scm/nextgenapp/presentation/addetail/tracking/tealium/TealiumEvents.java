/*
 * Declares a second, larger set of ad-detail analytics events: the ad view; the contact, save,
 * report, share, map and image-zoom clicks; the autofact flow with its buy, example and terms
 * clicks; the FAQ screens and question clicks; and the back-to-listing click. Every method takes
 * the shared AnalyticsParams.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.tealium;

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams;

public interface TealiumEvents {

  void tealiumScreenAdView(AnalyticsParams analyticsParams);

  void tealiumClickShowNumber(AnalyticsParams analyticsParams);

  void tealiumClickAdReply(AnalyticsParams analyticsParams);

  void tealiumClickWhatsapp(AnalyticsParams analyticsParams);

  void tealiumClickSaveAd(AnalyticsParams analyticsParams);

  void tealiumClickUnsaveAd(AnalyticsParams analyticsParams);

  void tealiumClickReportAd(AnalyticsParams analyticsParams);

  void tealiumClickShareAd(AnalyticsParams analyticsParams);

  void tealiumClickAutofact(AnalyticsParams analyticsParams);

  void tealiumClickBuyAutofact(AnalyticsParams analyticsParams);

  void tealiumClickExampleAutofact(AnalyticsParams analyticsParams);

  void tealiumClickFrequentQuestions(String question,
      AnalyticsParams analyticsParams);

  /**
   * The frequent-questions click is declared twice with the same parameter types in opposite
   * order, so an implementer has to supply both overloads.
   */
  void tealiumClickFrequentQuestions(AnalyticsParams analyticsParams, String question);

  void tealiumClickMap(AnalyticsParams analyticsParams);

  void tealiumClickZoomImage(AnalyticsParams analyticsParams);

  void tealiumScreenFaqDisplay(AnalyticsParams analyticsParams);

  void tealiumScreenFaqSuccessDisplay(AnalyticsParams analyticsParams);

  void tealiumClickAutofacTos(AnalyticsParams analyticsParams);

  void tealiumClickBackListing(AnalyticsParams analyticsParams);
}
