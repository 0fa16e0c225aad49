package reportsdata

import api.service.UserReportsRepository
import app.api.UserReportsRemoteDataSource
import app.forms.ReportForm

class UserReportsRepositoryImpl(
    private val userReportsRemoteDataSource: UserReportsRemoteDataSource
) : UserReportsRepository {

    /** Sends the filled report form on user userId; null values are left out. */
    override suspend fun submitUserReport(userId: String?, body: Map<String, Any?>?) =
        userReportsRemoteDataSource.put(userId.orEmpty(), body.orEmpty().filterValues { it != null }.mapValues { it.value!! })

    /** The report form for user userId. */
    override suspend fun getReportForm(userId: String?): ReportForm = userReportsRemoteDataSource.get(userId.orEmpty())
}
