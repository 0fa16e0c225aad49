/*
 * Fetches an ad's content-box text from ApiService and returns the first item's content, or an
 * empty string when the body or list is empty.
 */
package contentboxes

import api.listing.ContentBoxesRemoteDataSource
import app.api2.ApiService
import app.error.ErrorMessageExtractor
import com.renvarix.encuentra24.data.model.contentBox.GetContentBoxesRequest

class RemoteContentBoxRepository(private val e24Service: ApiService): ContentBoxesRemoteDataSource {

    override suspend fun fetchContentBoxes(adId: Long?): String?  =
        e24Service.getContentBoxes(
            request = GetContentBoxesRequest(identifier = "content_publish_info_options_mobile", adId = adId)
        ).also {
            // Any code but 200, even 201, throws Error; its message is null when there is no error
            // body.
            if(it.code() != 200) throw Error(it.errorBody()?.run(ErrorMessageExtractor::extract))
        }.body()?.firstOrNull()?.content.orEmpty()
}
