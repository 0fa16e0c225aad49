/*
 * Passes block requests to the remote source unchanged, so whatever it throws reaches the caller
 * as it is.
 */
package blockeddata

import api.service.BlockedUsersRepository
import app.net.parser.BlockedUsersRemoteDataSource

class BlockedUsersRepositoryImpl(
    private val blockedUsersRemoteDataSource: BlockedUsersRemoteDataSource
) : BlockedUsersRepository {

    override suspend fun blockUser(userId: String?) = blockedUsersRemoteDataSource.blockUser(userId)
}
