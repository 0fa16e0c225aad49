/*
 * Calls the delete-user endpoint and turns any reply other than HTTP 200 with status "ok" into an
 * AppException.
 */
package usersremote

import app.api2.ApiService
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.net.mapper.UsersRemoteDataSource

class UsersRemoteDataSourceImpl(
    private val e24Service: ApiService
) : UsersRemoteDataSource {

    /** Succeeds only on HTTP 200 with status "ok"; returns the server's message. */
    override suspend fun deleteCurrentUser(): String {
        val response = e24Service.deleteCurrentUser()
        val body = response.body()
        if (response.code() != 200 || body?.status != "ok") {
            // The message comes from the error body when present, otherwise from the body's
            // message; both may be absent.
            throw AppException(response.errorBody()?.let { ErrorMessageExtractor.extract(it) } ?: body?.message)
        }
        // A missing message returns an empty string.
        return body.message.orEmpty()
    }
}
