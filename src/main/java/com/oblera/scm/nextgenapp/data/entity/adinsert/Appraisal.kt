/*
 * Gson-bound holder for three integer appraisal figures, read from JSON keys of the same names.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert

import com.google.gson.annotations.SerializedName

data class Appraisal(
    @SerializedName("base") val base: Int,
    @SerializedName("average") val average: Int,
    @SerializedName("recommended") val recommended: Int
)
