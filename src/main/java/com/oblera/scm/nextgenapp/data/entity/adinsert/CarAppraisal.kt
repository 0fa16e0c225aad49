/*
 * Gson-bound record for one appraised car: brand, model and version each carry a name and id. Note
 * that year is read from the JSON key "base", and appraisal from "appraisals".
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert

import com.google.gson.annotations.SerializedName

data class CarAppraisal(
    @SerializedName("brand") val brand: CarParameter,
    @SerializedName("model") val model: CarParameter,
    @SerializedName("version") val version: CarParameter,
    @SerializedName("base") val year: Int,
    @SerializedName("appraisals") val appraisal: Appraisal
)
