package api.service

import app.forms.ReportForm

/**
 * query is a raw Map; saveFilter sends a pre-serialized string body.
 */
interface FilterApi {

    suspend fun fetchFilters(filtersUrl: String?, query: Map<String, Any?>?)
    suspend fun saveFilter(body: String?): ReportForm
}
