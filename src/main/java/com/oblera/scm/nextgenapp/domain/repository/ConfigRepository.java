/*
 * Exposes app configuration such as URLs, mail addresses, category blacklists, feature switches
 * and the minimum supported version through synchronous getters. syncRemoteValues is the only
 * method here that takes no value and returns none; it is the refresh step, and the getters return
 * plain values, not streams.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.domain.model.Features;
import com.oblera.scm.nextgenapp.models.FrequentQuestion;
import com.oblera.scm.nextgenapp.models.WhatsApp;

import java.util.List;
import java.util.Map;

public interface ConfigRepository {
    String getMinSupportedVersion();

    Map<String, List<FrequentQuestion>> getFrequentQuestions();

    Map<String, WhatsApp> getWhatsAppEnabled();

    String getTermsURL();

    String getFaqURL();

    String getBuyURL();

    String getFrequentQuestionsCategoriesBlacklist();

    String getReportMail();

    boolean isFrequentQuestionsEnable();

    boolean isAdDraftEnabled();

    boolean isForceDraftAccessEnabled();

    /**
     * Returns neither a value nor a stream, so this call itself gives callers no completion
     * signal.
     */
    void syncRemoteValues();

    String getRegionPickerLevel();

    boolean isCarAppraisalEnabled();

    boolean isReplyTimeEnable();

    boolean isBrazeEventLeadEnable();

    boolean isBrazeEventViewAdDetailEnable();

    String getReplyTimeCategoriesBlacklist();

    String getSupportMail();

    String getAdInsertButtonText();

    List<Features> getModulesWithNewTagging();

    boolean isNewListingEnabled();

    boolean isNotificationCenterEnabled();

    boolean isUpsellingEnabled();
}
