package usecases

import api.service.SessionRepository

class LogOutCurrentUserUseCase(private val sessionRepository: SessionRepository) {

    /**
     * Calls logout with no arguments; any result is dropped.
     */
    suspend fun logOut() {
        sessionRepository.logout()
    }
}
