package usecases

import api.service.FilterApi

class UserReportsSubmitUseCase(private val userReportsRepository: FilterApi) {

    /**
     * userId and body go to fetchFilters unchecked; result dropped.
     */
    suspend fun submitUserReport(userId: String?, body: Map<String, Any?>?) {
        userReportsRepository.fetchFilters(userId, body)
    }
}
