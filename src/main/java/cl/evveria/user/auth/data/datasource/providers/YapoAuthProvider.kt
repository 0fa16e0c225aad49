/*
 * Signs a user in or up with email and password. Credentials from the optional AuthParameters go
 * to the remote auth service, and the returned account is saved locally and mapped to a Session.
 * Sign-in also records the account id in Firebase Analytics. Without parameters, both methods
 * return a Single that errors with a Throwable and never calls the remote side.
 */
package cl.evveria.user.auth.data.datasource.providers

import cl.evveria.core.network.auth.LoginAuth
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource
import cl.evveria.user.account.data.datasource.remote.model.toModel
import cl.evveria.user.account.data.datasource.remote.model.toSession
import cl.evveria.user.auth.data.datasource.AuthProvider
import cl.evveria.user.auth.model.AuthParameters
import cl.evveria.user.session.model.Session

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Single

class YapoAuthProvider(
    private val authRemoteDatasource: AuthRemoteDatasource,
    private val accountLocalDatasource: AccountLocalDatasource,
    private val authParameters: AuthParameters?
) : AuthProvider {

    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun authorize(): Single<Session> {
        authParameters?.let {
            val auth = LoginAuth(
                email = it.email,
                password = it.password
            )
            return authRemoteDatasource.authorize(auth)
                .flatMap {
                    // The outer it is the remote response, so the map below still receives it
                    // after the save completes.
                    accountLocalDatasource.save(it.toModel()).toSingle { it }
                }.map {
                    val session = it.toSession()
                    val id = session.accountId
                    // The same account id becomes both the analytics user id and the crm_id user
                    // property.
                    analytics.setUserId(id)
                    analytics.setUserProperty("crm_id", id)
                    it.toSession()
                }
        } ?: return Single.create { it.onError(Throwable("auth parameters == null")) }

    }

    override fun register(): Single<Session> {
        return authParameters?.let {
            val auth = LoginAuth(
                email = it.email,
                password = it.password
            )
            // The email travels both inside LoginAuth and as the separate email argument.
            authRemoteDatasource.register(auth, authParameters.email).flatMap {
                accountLocalDatasource.save(it.toModel()).toSingle { it }
            }.map { it.toSession() }
        } ?: return Single.create { it.onError(Throwable("register parameters == null")) }
    }
}
