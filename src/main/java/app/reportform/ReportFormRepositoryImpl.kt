/*
 * Sends user reports and loads the report form for a user through the API service, and maps the
 * reply body to a ReportForm. Any non-200 status becomes an AppException carrying the message
 * extracted from the error body.
 */
package app.reportform

import app.api.UserReportsRemoteDataSource
import app.api2.ApiService
import app.error.AppException
import app.error.extractErrorMessage
import app.forms.ReportForm
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
import com.renvarix.encuentra24.data.model.userReport.GetReportFormForUserRequest
import com.renvarix.encuentra24.data.model.userReport.ReportUserRequest

internal class ReportFormRepositoryImpl(
    private val formMapper: FormMapper,
    private val e24Service: ApiService
) : UserReportsRemoteDataSource {

    override suspend fun put(userId: String, params: Map<String, Any>) {
        val response = e24Service.flagUser(ReportUserRequest(userId, params))
        // A 200 reply with a null body also counts as failure, even though no payload is used.
        if (response.code() != 200 || response.body() == null) {
            throw AppException(response.errorBody()?.extractErrorMessage())
        }
    }

    override suspend fun get(userId: String): ReportForm {
        val response = e24Service.getReportFormForUser(GetReportFormForUserRequest(userId))
        if (response.code() != 200) {
            throw AppException(response.errorBody()?.extractErrorMessage())
        }
        // A null body and a mapper that returns null both fall through to the final throw.
        response.body()?.let {
            formMapper.map(it)?.let { form ->
                return form
            }
        }
        throw AppException(response.errorBody()?.extractErrorMessage())
    }

}
