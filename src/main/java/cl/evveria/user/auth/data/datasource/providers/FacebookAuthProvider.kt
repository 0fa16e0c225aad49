/*
 * Signs a user in or up through Facebook. A Facebook token is sent to the remote auth service,
 * tagged as a Facebook login. The returned account is saved locally and then turned into a
 * Session. Authorize starts from a login token, while register starts from the profile and also
 * passes its email.
 */
package cl.evveria.user.auth.data.datasource.providers

import cl.evveria.core.network.auth.LoginSocialAuth
import cl.evveria.core.scheduler.Scheduler
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource
import cl.evveria.user.account.data.datasource.remote.model.toModel
import cl.evveria.user.account.data.datasource.remote.model.toSession
import cl.evveria.user.auth.data.datasource.AuthProvider
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource
import cl.evveria.user.session.model.Session

import io.reactivex.Single

class FacebookAuthProvider(
    private val facebookDatasource: FacebookDatasource,
    private val authRemoteDatasource: AuthRemoteDatasource,
    private val accountLocalDatasource: AccountLocalDatasource,
    private val schedulers: Scheduler
) : AuthProvider {

    companion object {
        /**
         * Type tag sent with each social login from this provider, next to the token.
         */
        private const val AUTH_FACEBOOK = "facebook"
    }

    override fun authorize(): Single<Session> {
        return facebookDatasource.login()
            .flatMap { token ->
                authRemoteDatasource.authorize(LoginSocialAuth(token, AUTH_FACEBOOK))
                    .subscribeOn(schedulers.computation())
                    .flatMap { accountLocalDatasource.save(it.toModel()).toSingle { it } }
                    .map { it.toSession() }
            }
    }

    override fun register(): Single<Session> {
        return facebookDatasource.profile().flatMap { profile ->
            authRemoteDatasource.register(
                LoginSocialAuth(
                    token = profile.token,
                    type = AUTH_FACEBOOK
                ),
                profile.email
            )
                .subscribeOn(schedulers.computation())
                .flatMap { accountLocalDatasource.save(it.toModel()).toSingle { it } }
                .map { it.toSession() }
        }
    }
}
