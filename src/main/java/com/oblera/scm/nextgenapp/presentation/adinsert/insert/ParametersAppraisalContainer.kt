/*
 * Mutable holder of brand, model, version and year; isValid needs all four non-null, and clear
 * resets every one.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert

data class ParametersAppraisalContainer(
    var brand: String? = null,
    var model: String? = null,
    var version: String? = null,
    var year: Int? = null
) {
    fun clear() {
        brand = null
        model = null
        version = null
        year = null
    }

    fun isValid() = brand != null && model != null && version != null && year != null
}
