package blockeddata

import api.service.SearchApi
import app.net.parser.BlockedUsersRemoteDataSource

class BlockedUsersRepositoryImpl(
    private val blockedUsersRemoteDataSource: BlockedUsersRemoteDataSource
) : SearchApi {

    override suspend fun search(url: String?) = blockedUsersRemoteDataSource.blockUser(url)
}
