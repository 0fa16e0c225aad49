/*
 * Holds an ad's price label and whether that price should be highlighted.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.functions

data class PriceHighlight(
    val price: String,
    val highlightPrice: Boolean
)
