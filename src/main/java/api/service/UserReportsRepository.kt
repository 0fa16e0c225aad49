package api.service

import app.forms.ReportForm

/**
 * User reports: submitUserReport sends the filled report form for a user, getReportForm loads that form.
 */
interface UserReportsRepository {

    suspend fun submitUserReport(userId: String?, body: Map<String, Any?>?)
    suspend fun getReportForm(userId: String?): ReportForm
}
