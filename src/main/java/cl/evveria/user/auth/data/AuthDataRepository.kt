/*
 * Implements AuthRepository by asking the factory for a fresh provider on every call and returning
 * that provider's authorize or register Single. Calls that take AuthParameters use the Yapo
 * provider with those parameters, while the Facebook calls pass none.
 */
package cl.evveria.user.auth.data

import cl.evveria.user.auth.domain.AuthRepository
import cl.evveria.user.auth.model.AuthParameters
import cl.evveria.user.auth.model.AuthProviderType
import cl.evveria.user.session.model.Session

import io.reactivex.Single

class AuthDataRepository(
    private val authenticationProviderFactory: AuthenticationProviderFactory
) : AuthRepository {

    override fun authorize(authParameters: AuthParameters): Single<Session> =
        authenticationProviderFactory.getProvider(AuthProviderType.Yapo, authParameters).authorize()

    /**
     * No parameters are passed here, so the factory's null default applies, and the Facebook
     * provider it builds does not use parameters.
     */
    override fun authorizeFacebook(): Single<Session> =
        authenticationProviderFactory.getProvider(AuthProviderType.Facebook).authorize()

    override fun register(authParameters: AuthParameters): Single<Session> =
        authenticationProviderFactory.getProvider(AuthProviderType.Yapo, authParameters).register()

    override fun registerFacebook(): Single<Session> =
        authenticationProviderFactory.getProvider(AuthProviderType.Facebook).register()
}
