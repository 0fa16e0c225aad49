/*
 * Immutable record of a string value set under a category key.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert

data class ParameterChanged(val category: String, val value: String)
