package usecases

import api.service.UserReportsRepository

class UserReportsSubmitUseCase(private val userReportsRepository: UserReportsRepository) {

    /**
     * userId and body go to submitUserReport unchecked; result dropped.
     */
    suspend fun submitUserReport(userId: String?, body: Map<String, Any?>?) {
        userReportsRepository.submitUserReport(userId, body)
    }
}
