package usecases

import api.service.UserReportsRepository

class UserReportsSubmitUseCase(private val userReportsRepository: UserReportsRepository) {

    /**
     * userId and body go to fetchFilters unchecked; result dropped.
     */
    suspend fun submitUserReport(userId: String?, body: Map<String, Any?>?) {
        userReportsRepository.fetchFilters(userId, body)
    }
}
