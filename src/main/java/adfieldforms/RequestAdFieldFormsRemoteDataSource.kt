package adfieldforms

import app.forms.ReportForm

interface RequestAdFieldFormsRemoteDataSource {

    /** The form to fill in before the field of ad adId is requested, or null when none is needed. */
    suspend fun getRequestAdFieldForm(adId: Long, field: String?): ReportForm?
}
