/*
 * A read-only map holding only the user id, under the key "userid".
 */
package com.renvarix.encuentra24.data.model.userReport

class GetReportFormForUserRequest(
	userId: String
): Map<String, Any> by mapOf(
	"userid" to userId,
	)
