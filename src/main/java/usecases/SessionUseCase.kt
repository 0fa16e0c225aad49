package usecases

import api.service.PushApi

class SessionUseCase(private val sessionRepository: PushApi) {

    /**
     * Calls registerPush with no arguments; any result is dropped.
     */
    suspend fun refreshSession() {
        sessionRepository.registerPush()
    }
}
