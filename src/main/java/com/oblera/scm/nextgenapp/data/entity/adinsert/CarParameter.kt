/*
 * Gson-bound name and integer id pair, used for a car's brand, model and version.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert

import com.google.gson.annotations.SerializedName

data class CarParameter(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int
)
