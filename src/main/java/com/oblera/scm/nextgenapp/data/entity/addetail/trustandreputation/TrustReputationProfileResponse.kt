/*
 * Combines reply text, reputation feedback, identity, communication and links into one profile;
 * communication is the only field that may be null, and replyTimeText also appears inside it.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustReputationProfileResponse(
    val replyTimeText: String,
    val reputationEntity: TrustReputationEntity,
    val identity: TrustIdentity,
    val communication: TrustReputationCommunicationEntity?,
    val links: TrustReputationLinksEntity,
)
