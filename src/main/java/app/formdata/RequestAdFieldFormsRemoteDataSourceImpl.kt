/*
 * Fetches the form for one field of an ad from the remote API and maps it into a ReportForm. A 200
 * response returns the mapped body, or null when the body is absent. Any other status throws an
 * AppException carrying whatever message can be extracted from the error body.
 */
package app.formdata

import adfieldforms.RequestAdFieldFormsRemoteDataSource
import app.forms.ReportForm
import com.renvarix.encuentra24.data.model.forms.FormResponse
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
import com.renvarix.encuentra24.data.model.requestAdForm.GetRequestAdFieldFormRequest
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.api2.ApiService

class RequestAdFieldFormsRemoteDataSourceImpl(
    private val requestAdFieldFormMapper: FormMapper,
    private val e24Service: ApiService,
) : RequestAdFieldFormsRemoteDataSource {

    override suspend fun getRequestAdFieldForm(adId: Long, field: String?): ReportForm? {
        // A null field is sent as an empty string, so the request is made even then.
        val result = e24Service.getQuickMessageForm(GetRequestAdFieldFormRequest(field.orEmpty(), adId))

        if (result.code() == 200) {
            val formResponse = result.body() as FormResponse?
            return formResponse?.let { requestAdFieldFormMapper.map(it) }
        } else {
            // Only the exact code 200 counts as success; other 2xx codes also end up in this error
            // branch.
            val errorResult = result.errorBody()
            var errorMessage: String? = null

            if (errorResult != null) {
                errorMessage = ErrorMessageExtractor.extract(errorResult)
            }

            // The message stays null when the response has no error body.
            throw AppException(errorMessage)
        }
    }
}
