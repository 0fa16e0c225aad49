/*
 * Wraps a single reply time value held as a string.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class ReplyTimeModel(
    val replyTime: String
)
