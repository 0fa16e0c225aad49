/*
 * Deletes the current user by delegating to the remote source and returning its message unchanged.
 */
package usersdata

import api.service.UsersRepository
import app.net.mapper.UsersRemoteDataSource

class UsersRepositoryImpl(
    private val usersRemoteDataSource: UsersRemoteDataSource
) : UsersRepository {

    override suspend fun deleteCurrentUser(): String = usersRemoteDataSource.deleteCurrentUser()
}
