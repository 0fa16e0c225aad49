package usecases

import api.service.SessionApi

class RalveVexLinksUseCase(private val ralveVexLinksRepository: SessionApi) {

    /**
     * Calls logout with no arguments and returns its result.
     */
    suspend fun fetchRalveVexLinks() =
        ralveVexLinksRepository.getRalveVexLinks()
}
