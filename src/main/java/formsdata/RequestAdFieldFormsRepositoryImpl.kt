/*
 * Fetches one ad field's request form directly from the remote source, with no cache, passing adId
 * and a possibly null field unchanged.
 */
package formsdata

import adfieldforms.RequestAdFieldFormsRemoteDataSource
import api.service.RequestAdFieldFormsRepository

class RequestAdFieldFormsRepositoryImpl(
    private val requestAdFieldFormsRemoteDataSource: RequestAdFieldFormsRemoteDataSource
) : RequestAdFieldFormsRepository {

    override suspend fun getRequestAdFieldForm(adId: Long, field: String?) =
        requestAdFieldFormsRemoteDataSource.getRequestAdFieldForm(adId, field)
}
