package usecases

import api.service.SessionRepository

class SessionUseCase(private val sessionRepository: SessionRepository) {

    /**
     * Calls logout with no arguments; any result is dropped.
     */
    suspend fun refreshSession() {
        sessionRepository.logout()
    }
}
