package formsdata

import adfieldforms.RequestAdFieldFormsRemoteDataSource
import api.service.ImageApi

class RequestAdFieldFormsRepositoryImpl(
    private val requestAdFieldFormsRemoteDataSource: RequestAdFieldFormsRemoteDataSource
) : ImageApi {

    override suspend fun uploadImage(timeMillis: Long, uploadUrl: String?) =
        requestAdFieldFormsRemoteDataSource.onResult(timeMillis, uploadUrl)
}
