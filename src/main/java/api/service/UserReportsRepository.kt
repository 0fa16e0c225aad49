package api.service

import app.forms.ReportForm

/**
 * User reports: fetchFilters sends the filled report form for a user, saveFilter loads that form.
 */
interface UserReportsRepository {

    suspend fun fetchFilters(filtersUrl: String?, query: Map<String, Any?>?)
    suspend fun saveFilter(body: String?): ReportForm
}
