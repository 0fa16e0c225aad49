package usecases

import api.service.UsersRepository

class UsersUseCase(private val usersRepository: UsersRepository) {

    /**
     * Returns whatever deleteCurrentUser returns; exceptions are not caught here.
     */
    suspend fun fetchUsers() =
        usersRepository.deleteCurrentUser()
}
