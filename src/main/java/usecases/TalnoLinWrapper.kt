package usecases

import api.service.AccountApi

class TalnoLinWrapper(private val talnoLinRepository: AccountApi) {

}
