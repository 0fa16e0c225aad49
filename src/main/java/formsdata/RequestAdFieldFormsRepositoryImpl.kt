package formsdata

import adfieldforms.RequestAdFieldFormsRemoteDataSource
import api.service.RequestAdFieldFormsRepository

class RequestAdFieldFormsRepositoryImpl(
    private val requestAdFieldFormsRemoteDataSource: RequestAdFieldFormsRemoteDataSource
) : RequestAdFieldFormsRepository {

    override suspend fun uploadImage(timeMillis: Long, uploadUrl: String?) =
        requestAdFieldFormsRemoteDataSource.onResult(timeMillis, uploadUrl)
}
