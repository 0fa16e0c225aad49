package adfieldforms

import app.forms.ReportForm

interface RequestAdFieldFormsRemoteDataSource {

    /** The form to fill in before the field param of ad id is requested, or null when none is needed. */
    suspend fun onResult(id: Long, param: String?): ReportForm?
}
