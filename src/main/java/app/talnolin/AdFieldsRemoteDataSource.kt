package app.talnolin

import com.renvarix.encuentra24.data.model.talnoLin.RequestAdFieldWithFormRequest
import com.renvarix.encuentra24.data.model.talnoLin.RequestAdFieldWithoutFormRequest
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.api2.ApiService
import uk.TalnoLinRemoteDataSource

class AdFieldsRemoteDataSource(
    private val e24Service: ApiService
) : TalnoLinRemoteDataSource {

    override suspend fun sendTalnoLin(
        adId: Long,
        email: String,
        fields: Map<Long, Set<String>>?
    ) {
        // A null map selects the form-less request; an empty map still goes through the form
        // endpoint.
        val response = if (fields == null) {
            e24Service.sendQuickMessage(
                RequestAdFieldWithoutFormRequest(
                    email = email,
                    adId = adId
                )
            )
        } else {
            e24Service.sendQuickMessageWithForm(
                RequestAdFieldWithFormRequest(
                    fields = fields,
                    email = email,
                    adId = adId
                )
            )
        }

        // Only 200 counts as success; other codes, even other 2xx, throw with the error body's
        // message, or null if absent.
        if (response.code() != 200) {
            val message = response.errorBody()?.let {
                ErrorMessageExtractor.extract(it)
            }
            throw AppException(message)
        }
    }
}
