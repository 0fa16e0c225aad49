package usersdata

import api.service.ConfigApi
import app.net.mapper.UsersRemoteDataSource

class UsersRepositoryImpl(
    private val usersRemoteDataSource: UsersRemoteDataSource
) : ConfigApi {

    override suspend fun fetchConfig(): String = usersRemoteDataSource.deleteCurrentUser()
}
