/*
 * Asks the API to copy a contact message to other ads. Any status other than 200, even another
 * 2xx, becomes an AppException carrying the message extracted from the error body, or null when
 * there is no body.
 */
package contactremote

import app.api2.ApiService
import app.callback2.ContactMessagesRemoteDataSource
import app.error.AppException
import app.error.ErrorMessageExtractor
import com.renvarix.encuentra24.data.model.contactMessages.ReplicateMessageToTargetsRequest

class ContactMessagesRemoteDataSourceImpl(
    private val e24Service: ApiService
) : ContactMessagesRemoteDataSource {

    override suspend fun replicateMessage(messageId: Int, targetAdIds: List<Long?>?) {
        val response = e24Service.replicateMessage(messageId, ReplicateMessageToTargetsRequest(targetAdIds))
        if (response.code() != 200) {
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }
    }
}
