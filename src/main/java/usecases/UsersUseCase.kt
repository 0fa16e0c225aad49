package usecases

import api.service.ConfigApi

class UsersUseCase(private val usersRepository: ConfigApi) {

    /**
     * Returns whatever fetchConfig returns; exceptions are not caught here.
     */
    suspend fun fetchUsers() =
        usersRepository.fetchConfig()
}
