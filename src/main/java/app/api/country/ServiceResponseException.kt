/*
 * Wraps a network service error in a Throwable so that it can fail a CompletableFuture.
 */
package app.api.country

import errors.ServiceError

data class ServiceResponseException(
    private val serviceResponseError: ServiceError,
) : Throwable()
