package usecases

import api.service.UserReportsRepository

class UserReportsUseCase(private val userReportsRepository: UserReportsRepository) {

    /**
     * userId may be null; it is forwarded to getReportForm unchecked.
     */
    suspend fun reportUser(userId: String?) =
        userReportsRepository.getReportForm(userId)
}
