package com.renvarix.encuentra24.data.model.userReport

import com.google.gson.annotations.SerializedName

/**
 * Entries are a copy of formValues only; userId is a property, not an entry.
 */
class ReportUserRequest(
	@SerializedName("userid") val userId: String,
	formValues: Map<String, String>
): Map<String, Any> by (formValues.toMap())
