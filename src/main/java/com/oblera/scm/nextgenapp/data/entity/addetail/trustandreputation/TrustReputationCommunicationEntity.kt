/*
 * Wraps one replyTimeText string; the profile response holds this entity as nullable.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustReputationCommunicationEntity(val replyTimeText: String)
