/*
 * Sends one block request for the user id and turns any reply that is not a success into an
 * AppException.
 */
package blockedremote

import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.net.parser.BlockedUsersRemoteDataSource
import com.renvarix.encuentra24.data.model.blockedUsers.BlockUserRequest

class BlockedUsersRemoteDataSourceImpl(
    private val e24Service: ApiService
) : BlockedUsersRemoteDataSource {

    /** Succeeds only on HTTP 200 with status "ok". */
    override suspend fun blockUser(userId: String?) {
        val response = e24Service.blockUser(BlockUserRequest(userId))
        // A 200 whose body is missing or has another status fails too; then errorBody() is null,
        // so AppException gets a null message.
        if (response.code() != 200 || response.body()?.status != "ok") {
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) })
        }
    }
}
