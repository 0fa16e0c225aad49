/*
 * Fetches the ads a message may be replicated to through the API service and maps the reply's
 * relatedAds map into RelatedAd models.
 */
package relatedremote

import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import callbacks.RelatedAdsRemoteDataSource
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsRequest
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper
import com.renvarix.encuentra24.model.RelatedAd

class RelatedAdsRemoteDataSourceImpl(
    private val relatedAdsMapper: RelatedAdsMapper,
    private val e24Service: ApiService
) : RelatedAdsRemoteDataSource {

    override suspend fun getRelatedAds(adId: Int): List<RelatedAd> {
        val response = e24Service.getReplicateMessageTargets(GetReplicateMessageTargetsRequest(adId))
        // Any code but 200, other 2xx included, throws AppException with the message taken from
        // the error body, or null without one.
        if (response.code() != 200) {
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }
        // A 200 without a body or relatedAds maps an empty map instead of failing.
        return relatedAdsMapper.fromReplicateMessageResponseAdsMap(response.body()?.relatedAds ?: emptyMap())
    }
}
