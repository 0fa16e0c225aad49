/*
 * Pulls the reply-time text out of the communication section of a profile response and wraps it in
 * a reply-time model.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation;

import com.oblera.scm.nextgenapp.domain.model.addetail.ReplyTimeModel;

/**
 * Converts [TrustReputationProfileResponse] model to [ReplyTimeModel].
 */
public final class TrustReputationProfileResponseKt {
    public static final ReplyTimeModel mapToReplyTimeModel(TrustReputationProfileResponse response) {
        TrustReputationCommunicationEntity communication;
        // The empty string is used only when the response or its communication part is null; a
        // null text from the getter is passed on unchanged.
        String replyTime = "";
        if (response != null) {
            communication = response.getCommunication();
            if (communication != null) {
                replyTime = communication.getReplyTimeText();
            }
        }
        return new ReplyTimeModel(replyTime);
    }
}
