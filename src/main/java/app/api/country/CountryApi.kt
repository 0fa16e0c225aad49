/*
 * Fetches the country list over the network and picks one country by id, turning the
 * callback-based network service into a CompletableFuture. fetchCountry builds a cached GET
 * request, hands a CountryCallback to the service and returns the still-pending future. The
 * callback later completes it with the matching country, or fails it with CountryNotFoundException
 * or ServiceResponseException.
 */
package app.api.country

import com.renvarix.encuentra24.model.Country

import java9.util.concurrent.CompletableFuture

import api.ApiRequest
import api.NetworkService
import api.ResponseCallback
import api.ApiResponse
import errors.ServiceError

object CountryApi {

    fun fetchCountry(countryId: Int): CompletableFuture<Country> {
        val future = CompletableFuture<Country>()

        // A new service and parser are created for each fetch, so no state is shared between
        // calls.
        val service = NetworkService(CountryParser())

        val request = ApiRequest()
            .apply {
                this.isCacheEnabled = true
                this.method = "GET"
                setUrl("https://www.listings.example/api.php/v1/user/country")
            }

        service.execute(request, CountryCallback(countryId, future))

        return future
    }

    private class CountryCallback(
        private  val countryId: Int,
        private  val future: CompletableFuture<Country>
    ) : ResponseCallback {
        override fun onCallObtained(jsonResponse: String?, response: ApiResponse) {
            // Any failure here is reported as not found for the requested id. That covers a
            // response of another type, a list with no Country entries, or no id match.
            runCatching {
                (response as CountryListResult)
                    .countries
                    .filterIsInstance<Country>()
                    .first { it.id.toInt() == countryId }
            }.onSuccess {
                future.complete(it)
            }.onFailure {
                future.completeExceptionally(CountryNotFoundException(countryId))
            }
        }

        override fun onError(serviceResponseError: ServiceError) {
            future.completeExceptionally(ServiceResponseException(serviceResponseError))
        }
    }
}
