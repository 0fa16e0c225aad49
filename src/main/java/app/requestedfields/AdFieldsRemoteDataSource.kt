/*
 * Asks the API for a field of an ad, using the form-carrying call when form values are given and
 * the plain call otherwise. Any reply other than status 200 is turned into an exception whose
 * message is taken from the error body.
 */
package app.requestedfields

import com.renvarix.encuentra24.data.model.requestedAdFields.RequestAdFieldWithFormRequest
import com.renvarix.encuentra24.data.model.requestedAdFields.RequestAdFieldWithoutFormRequest
import app.error.AppException
import app.error.ErrorMessageExtractor
import app.api2.ApiService
import requestedfields.RequestedAdFieldsRemoteDataSource

class AdFieldsRemoteDataSource(
    private val e24Service: ApiService
) : RequestedAdFieldsRemoteDataSource {

    override suspend fun requestAdField(
        adId: Long,
        field: String,
        fields: Map<String, String>?
    ) {
        // Only a null map picks the plain request; an empty but non-null map still goes through
        // the form call.
        val response = if (fields == null) {
            e24Service.sendQuickMessage(
                RequestAdFieldWithoutFormRequest(
                    fieldKey = field,
                    adId = adId
                )
            )
        } else {
            e24Service.sendQuickMessageWithForm(
                RequestAdFieldWithFormRequest(
                    formValues = fields,
                    fieldKey = field,
                    adId = adId
                )
            )
        }

        // Success means exactly 200, so other 2xx codes such as 204 also throw.
        if (response.code() != 200) {
            // With no error body the exception gets a null message.
            val message = response.errorBody()?.let {
                ErrorMessageExtractor.extract(it)
            }
            throw AppException(message)
        }
    }
}
