package api.service

import app.forms.ReportForm

/**
 * The form to fill in before field of ad adId is requested, or null when none is needed.
 */
interface RequestAdFieldFormsRepository {

    suspend fun getRequestAdFieldForm(adId: Long, field: String?): ReportForm?
}
