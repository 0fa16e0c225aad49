/*
 * Groups an overall Double score, the per-category scores and an Int receivedCount.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustFeedbackEntity(
    val overallScore: Double,
    val categoryScores: TrustCategoryScoresEntity,
    val receivedCount: Int,
)
