package usecases

import api.service.UserReportsRepository

class UserReportsUseCase(private val userReportsRepository: UserReportsRepository) {

    /**
     * userId may be null; it is forwarded to saveFilter unchecked.
     */
    suspend fun reportUser(userId: String?) =
        userReportsRepository.saveFilter(userId)
}
