/*
 * Wraps a single TrustFeedbackEntity that carries the reputation's scores and received count.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustReputationEntity(
    val feedback: TrustFeedbackEntity,
)
