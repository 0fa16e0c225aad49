package reportsdata

import api.service.UserReportsRepository
import app.api.UserReportsRemoteDataSource
import app.forms.ReportForm

class UserReportsRepositoryImpl(
    private val userReportsRemoteDataSource: UserReportsRemoteDataSource
) : UserReportsRepository {

    /** Sends the filled report form on user filtersUrl; null values are left out. */
    override suspend fun fetchFilters(filtersUrl: String?, query: Map<String, Any?>?) =
        userReportsRemoteDataSource.put(filtersUrl.orEmpty(), query.orEmpty().filterValues { it != null }.mapValues { it.value!! })

    /** The report form for user body. */
    override suspend fun saveFilter(body: String?): ReportForm = userReportsRemoteDataSource.get(body.orEmpty())
}
