/*
 * Holds a RequestedAdFieldsRepository and declares no methods.
 */
package usecases

import api.service.RequestedAdFieldsRepository

class SetRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: RequestedAdFieldsRepository) {

}
