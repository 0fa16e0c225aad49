package api.service

import app.forms.ReportForm

/**
 * The upload carries a millisecond timestamp alongside the target URL.
 */
interface RequestAdFieldFormsRepository {

    suspend fun uploadImage(timeMillis: Long, uploadUrl: String?): ReportForm?
}
