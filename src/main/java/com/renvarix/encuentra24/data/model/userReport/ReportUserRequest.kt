package com.renvarix.encuentra24.data.model.userReport

import com.google.gson.annotations.SerializedName

/**
 * Entries are a copy of formValues plus "userid", since Gson writes a Map's entries only.
 */
class ReportUserRequest(
	@SerializedName("userid") val userId: String,
	formValues: Map<String, Any>
): Map<String, Any> by (formValues + ("userid" to userId))
