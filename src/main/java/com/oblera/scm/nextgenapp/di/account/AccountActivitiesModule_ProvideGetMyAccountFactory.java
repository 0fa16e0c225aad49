/*
 * Produces a GetMyAccountUseCase by resolving a ThreadExecutor, a PostExecutionThread and an
 * AccountRepository from their providers. These are passed in that order to
 * AccountActivitiesModule.provideGetMyAccount. The static provideGetMyAccount holds the null
 * check, so both get and direct callers are guarded by it.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivitiesModule_ProvideGetMyAccountFactory implements Factory<GetMyAccountUseCase> {
    private final AccountActivitiesModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> threadPostExecutionThreadProvider;
    /**
     * All three providers are kept unresolved. Each get asks every one of them again, so the use
     * case receives whatever each provider returns at that moment.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;

    public AccountActivitiesModule_ProvideGetMyAccountFactory(AccountActivitiesModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> threadPostExecutionThreadProvider, Provider<AccountRepository> accountRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.threadPostExecutionThreadProvider = threadPostExecutionThreadProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public GetMyAccountUseCase get() {
        // The providers are asked left to right: executor first, then post-execution thread, then
        // repository. An exception from one stops the ones after it.
        return provideGetMyAccount(module, threadExecutorProvider.get(), threadPostExecutionThreadProvider.get(), accountRepositoryProvider.get());
    }

    public static AccountActivitiesModule_ProvideGetMyAccountFactory create(AccountActivitiesModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> threadPostExecutionThreadProvider, Provider<AccountRepository> accountRepositoryProvider) {
        // create just wraps its arguments; no provider is resolved here.
        return new AccountActivitiesModule_ProvideGetMyAccountFactory(module, threadExecutorProvider, threadPostExecutionThreadProvider, accountRepositoryProvider);
    }

    public static GetMyAccountUseCase provideGetMyAccount(AccountActivitiesModule instance, ThreadExecutor threadExecutor, PostExecutionThread threadPostExecutionThread, AccountRepository accountRepository) {
        GetMyAccountUseCase result = instance.provideGetMyAccount(threadExecutor, threadPostExecutionThread, accountRepository);
        // A null result from the module throws a NullPointerException with this message rather
        // than reaching the caller.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
