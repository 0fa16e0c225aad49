/*
 * Fetches categories through ApiService: the type and country are mapped into the request, the
 * body is mapped into Node trees, and a failed reply raises AppException.
 */
package categoryremote

import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.network.AdsCategoryRemoteDataSource
import categories.AdsCategoryType
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper
import com.renvarix.encuentra24.model.Node

class AdsCategoryFetcher(
    private val adsCategoryTypeDataMapper: AdsCategoryTypeDataMapper,
    private val adsCategoryDataMapper: AdsCategoryDataMapper,
    private val e24Service: ApiService,
) : AdsCategoryRemoteDataSource {

    override suspend fun getAdsCategories(type: AdsCategoryType?, countryId: Long): List<Node<*>> {
        val response = e24Service.getAdsCategories(adsCategoryTypeDataMapper.transform(type, countryId))
        val body = response.body()
        // A non-200 code and an empty body both fail; the error body, when present, supplies the
        // message.
        if (response.code() != 200 || body == null) {
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }
        return adsCategoryDataMapper.transform(body)
    }
}
