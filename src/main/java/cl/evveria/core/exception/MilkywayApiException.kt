/*
 * Reads an account API response: it returns the body on success and throws typed exceptions for
 * failures.
 */
package cl.evveria.core.exception

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

@Throws(LegacyApiException::class)
fun <T> verifyAccountApiError(gson: Gson, response: Response<T>): T? = when {
    // A successful response can still have a null body, which is why the return type is nullable.
    response.isSuccessful -> response.body()
    // Only statuses 400, 401, 409 and 412 have their JSON error code parsed with Gson; a body
    // without error.code gives UnknownError, and other statuses are rethrown as HttpException.
    response.code() == 400 || response.code() == 409 || response.code() == 401 ||
        response.code() == 412 -> throw LegacyApiException.parseError(
        gson.fromJson(
            response.errorBody()?.charStream(), MilkywayApiException::class.java
        )?.error?.code
    )
    else -> throw HttpException(response)
}

/**
 * Error body of the account API: {"error": {"code": "LOGIN_FAILED", ...}}.
 */
data class MilkywayApiException(val error: ApiError) {
    data class ApiError(val code: String?)
}
