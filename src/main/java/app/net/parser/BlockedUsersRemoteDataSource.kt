/*
 * Remote call that blocks a user by id; a null id is passed on as it is.
 */
package app.net.parser

interface BlockedUsersRemoteDataSource {

    suspend fun blockUser(userId: String?)
}
