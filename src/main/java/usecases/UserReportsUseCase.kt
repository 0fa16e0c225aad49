package usecases

import api.service.FilterApi

class UserReportsUseCase(private val userReportsRepository: FilterApi) {

    /**
     * userId may be null; it is forwarded to saveFilter unchecked.
     */
    suspend fun reportUser(userId: String?) =
        userReportsRepository.saveFilter(userId)
}
