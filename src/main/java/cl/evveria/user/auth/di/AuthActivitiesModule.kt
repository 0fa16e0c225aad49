/*
 * Builds the authentication and password-recovery objects by hand, in dependency order:
 * datasources and a scheduler form the AuthenticationProviderFactory, which backs the
 * AuthDataRepository that LoginUseCase and SignUpUseCase share. Separately, the local and remote
 * account datasources form the AccountDataRepository behind RecoverPasswordUseCase. Every provider
 * constructs a new object on each call. Instances are shared only when the caller passes the same
 * objects into several providers.
 */
package cl.evveria.user.auth.di

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.user.account.data.AccountDataRepository
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource
import cl.evveria.user.account.domain.AccountRepository
import cl.evveria.user.account.domain.RecoverPasswordUseCase
import cl.evveria.user.auth.data.AuthDataRepository
import cl.evveria.user.auth.data.AuthenticationProviderFactory
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource
import cl.evveria.user.auth.domain.AuthRepository
import cl.evveria.user.auth.domain.LoginUseCase
import cl.evveria.user.auth.domain.SignUpUseCase

class AuthActivitiesModule {
    /**
     * The scheduler given here reaches the factory only. Each use-case provider takes its own
     * Scheduler argument, so the caller decides whether they all get the same one.
     */
    fun provideAuthenticationProviderFactory(
        authRemoteDatasource: AuthRemoteDatasource,
        accountLocalDatasource: AccountLocalDatasource,
        facebookDatasource: FacebookDatasource,
        scheduler: Scheduler
    ): AuthenticationProviderFactory = AuthenticationProviderFactory(
        authRemoteDatasource,
        accountLocalDatasource,
        facebookDatasource,
        scheduler
    )

    fun provideAuthRepository(
        authenticationProviderFactory: AuthenticationProviderFactory
    ): AuthRepository = AuthDataRepository(authenticationProviderFactory)

    fun provideLoginUseCase(
        authRepository: AuthRepository,
        scheduler: Scheduler
    ): LoginUseCase = LoginUseCase(authRepository, scheduler)

    fun provideSignUpUseCase(
        authRepository: AuthRepository,
        scheduler: Scheduler
    ): SignUpUseCase = SignUpUseCase(authRepository, scheduler)

    /**
     * AccountLocalDatasource also feeds the authentication factory, so a single instance can serve
     * both login and password recovery.
     */
    fun provideAccountRepository(
        accountLocalDatasource: AccountLocalDatasource,
        accountRemoteDatasource: AccountRemoteDatasource
    ): AccountRepository = AccountDataRepository(accountLocalDatasource, accountRemoteDatasource)

    fun provideRecoverPasswordUseCase(
        accountRepository: AccountRepository,
        scheduler: Scheduler
    ): RecoverPasswordUseCase = RecoverPasswordUseCase(accountRepository, scheduler)
}
