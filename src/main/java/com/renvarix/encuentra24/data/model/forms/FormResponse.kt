/*
 * Models the form payload: an optional form mapping each field key to its type, label, required
 * flag, value and options.
 */
package com.renvarix.encuentra24.data.model.forms

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("form")
    val form: Form?
) {
    /**
     * Backed by a linked map, so iterating over the fields keeps their insertion order.
     */
    class Form : MutableMap<String, Form.Field> by linkedMapOf() {
        data class Field(
            @SerializedName("required") val required: Boolean,
            @SerializedName("options") val options: Map<String, String>?,
            @SerializedName("value") val value: String?,
            @SerializedName("label") val label: String,
            @SerializedName("type") val type: String
        )
    }
}
