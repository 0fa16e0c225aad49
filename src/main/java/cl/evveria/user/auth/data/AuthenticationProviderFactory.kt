/*
 * Builds a new AuthProvider on each request, choosing the implementation by AuthProviderType and
 * passing it only the dependencies it needs. The factory holds the remote, local and Facebook
 * datasources and the scheduler, so every provider built from one factory shares those same
 * instances.
 */
package cl.evveria.user.auth.data

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource
import cl.evveria.user.auth.data.datasource.AuthProvider
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource
import cl.evveria.user.auth.data.datasource.providers.FacebookAuthProvider
import cl.evveria.user.auth.data.datasource.providers.GoogleAuthProvider
import cl.evveria.user.auth.data.datasource.providers.YapoAuthProvider
import cl.evveria.user.auth.model.AuthParameters
import cl.evveria.user.auth.model.AuthProviderType

class AuthenticationProviderFactory(
    private val authRemoteDatasource: AuthRemoteDatasource,
    private val accountLocalDatasource: AccountLocalDatasource,
    private val facebookDatasource: FacebookDatasource,
    private val scheduler: Scheduler
) {

    /**
     * Because the when is an expression, it must cover every AuthProviderType case. Parameters
     * reach only the Yapo provider, so any value passed with Facebook or Google is ignored, and a
     * Yapo request made without parameters passes null through.
     */
    fun getProvider(authProviderType: AuthProviderType, parameters: AuthParameters? = null): AuthProvider =
        when (authProviderType) {

            is AuthProviderType.Yapo -> YapoAuthProvider(
                authRemoteDatasource,
                accountLocalDatasource,
                parameters
            )

            is AuthProviderType.Facebook -> FacebookAuthProvider(
                facebookDatasource,
                authRemoteDatasource,
                accountLocalDatasource,
                scheduler
            )

            is AuthProviderType.Google -> GoogleAuthProvider()
        }
}
