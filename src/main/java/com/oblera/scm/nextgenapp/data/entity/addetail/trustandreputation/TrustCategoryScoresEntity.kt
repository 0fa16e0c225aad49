/*
 * Holds three Double scores, one each for communication, product and transaction.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustCategoryScoresEntity(
    val communication: Double,
    val product: Double,
    val transaction: Double,
)
