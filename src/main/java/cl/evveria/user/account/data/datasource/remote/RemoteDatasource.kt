/*
 * Implements the auth and account remote datasources by delegating each call to the Retrofit
 * account service. Login and registration responses are passed, together with the shared Gson
 * instance, to verifyAccountApiError, and its result is what the Single emits. Password recovery
 * returns the service's Completable as is.
 */
package cl.evveria.user.account.data.datasource.remote

import cl.evveria.core.exception.verifyAccountApiError
import cl.evveria.core.network.auth.BasicAuth
import cl.evveria.user.account.data.datasource.remote.model.AccountApiModel
import cl.evveria.user.account.data.datasource.remote.model.AccountsRequest
import cl.evveria.user.account.data.datasource.remote.model.RequestAccount
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single

class RemoteDatasource(
    private val retrofitAccountService: RetrofitAccountService,
    private val gson: Gson
) : AuthRemoteDatasource, AccountRemoteDatasource {

    /**
     * Sends the value of auth.get() to login and maps the response through verifyAccountApiError.
     */
    override fun authorize(auth: BasicAuth): Single<AccountApiModel> {
        return retrofitAccountService
            .login(auth.get())
            .map {
                verifyAccountApiError(gson, it)
            }
    }

    /**
     * The email is wrapped in RequestAccount inside AccountsRequest, so the body nests it under
     * the account key.
     */
    override fun register(auth: BasicAuth, email: String): Single<AccountApiModel> {
        return retrofitAccountService
            .createAccount(
                auth.get(),
                AccountsRequest(RequestAccount(email))
            )
            .map {
                verifyAccountApiError(gson, it)
            }
    }

    /**
     * Takes no credentials and skips verifyAccountApiError, so completion or error comes only from
     * the service call.
     */
    override fun recoverPassword(email: String): Completable {
        return retrofitAccountService
            .recoverPassword(AccountsRequest(RequestAccount(email)))
    }
}
