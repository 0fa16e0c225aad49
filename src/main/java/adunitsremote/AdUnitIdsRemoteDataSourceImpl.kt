/*
 * Fetches the showcase banner ad unit id from ApiService and turns any non-200 reply into an
 * AppException.
 */
package adunitsremote

import adunits.AdUnitIdsRemoteDataSource
import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import com.renvarix.encuentra24.data.model.adUnitIds.GetShowcaseBannerAdUnitIdRequest

class AdUnitIdsRemoteDataSourceImpl(
    private val e24Service: ApiService
) : AdUnitIdsRemoteDataSource {

    /** An empty id counts as no banner. */
    override suspend fun getShowcaseBannerAdUnitId(version: Number?, adSlot: String?): String? {
        val response = e24Service.getShowcaseBannerAdUnitId(GetShowcaseBannerAdUnitIdRequest(version, adSlot))
        // Only 200 passes; any other code, even 204, throws AppException with the message
        // extracted from the error body, or null without one.
        if (response.code() != 200) {
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }
        return response.body()?.takeIf { it.isNotEmpty() }
    }
}
