package usecases

import api.service.AccountApi

class SetRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: AccountApi) {

}
