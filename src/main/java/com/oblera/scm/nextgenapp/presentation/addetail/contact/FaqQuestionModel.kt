/*
 * Holds one question text and whether the adapter may show it.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact

data class FaqQuestionModel(
    val question: String,
    var visible: Boolean = true
)
