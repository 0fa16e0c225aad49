/*
 * Hides and unhides an ad by id through ApiService, turning any unsuccessful outcome into an
 * AppException. Each call needs HTTP code 200 and then a body status of "ok"; the exception
 * carries whatever ErrorMessageExtractor reads from the error body.
 */
package app.ads

import com.renvarix.encuentra24.data.model.ad.HideAdRequest
import com.renvarix.encuentra24.data.model.ad.HideAdResponse
import com.renvarix.encuentra24.data.model.ad.UnHideAdRequest
import com.renvarix.encuentra24.data.model.ad.UnHideAdResponse
import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.ads.source.AdSource

class AdVisibilityRepositoryImpl(
    private val e24Service: ApiService
) : AdSource {

    override suspend fun unhideAd(adId: Long) {
        val response = e24Service.unhideAd(
            UnHideAdRequest(adId)
        )

        // Only exactly 200 passes, so other 2xx codes such as 204 still throw.
        if (response.code() != 200) {
            throw  AppException(response.errorBody()?.let {
                ErrorMessageExtractor.extract(
                    it
                )
            })
        }

        val responseUnHide: UnHideAdResponse? = response.body()
        // String?.equals on a null body or a null status returns false, so both throw; ignoreCase
        // false means "OK" also fails.
        if (responseUnHide?.status.equals("ok",false).not())
            throw AppException(response.errorBody()?.let {
                ErrorMessageExtractor.extract(it)
            })
    }

    /**
     * Same checks as unhideAd, but through the service's hideAd.
     */
    override suspend fun hideAd(adId: Long) {

        val response = e24Service.hideAd(
            HideAdRequest(adId)
        )

        if (response.code() != 200) {
            throw  AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }

        val responseHide: HideAdResponse? = response.body()
        if (responseHide?.status.equals("ok",false).not())
            throw  AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
    }
}
