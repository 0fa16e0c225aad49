/*
 * Suspend calls by user id: put takes params, get returns a ReportForm.
 */
package app.api

import app.forms.ReportForm

interface UserReportsRemoteDataSource {

    suspend fun put(userId: String, params: Map<String, Any>)

    suspend fun get(userId: String): ReportForm
}
