/*
 * Produces an UpdateAccountUseCase by resolving a ThreadExecutor, a PostExecutionThread and an
 * AccountRepository from their providers. These are passed in that order to
 * AccountActivitiesModule.provideUpdateAccount. The null check lives in the static
 * provideUpdateAccount, so get and callers who supply the dependencies themselves are both
 * guarded.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivitiesModule_ProvideUpdateAccountFactory implements Factory<UpdateAccountUseCase> {
    private final AccountActivitiesModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> threadPostExecutionThreadProvider;
    /**
     * Providers are stored and not resolved, so building this factory never creates an executor,
     * thread or repository.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;

    public AccountActivitiesModule_ProvideUpdateAccountFactory(AccountActivitiesModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> threadPostExecutionThreadProvider, Provider<AccountRepository> accountRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.threadPostExecutionThreadProvider = threadPostExecutionThreadProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public UpdateAccountUseCase get() {
        // Every call asks all three providers, executor first, then post-execution thread, then
        // repository, and calls the module anew. An exception from an earlier provider stops the
        // later ones from being asked.
        return provideUpdateAccount(module, threadExecutorProvider.get(), threadPostExecutionThreadProvider.get(), accountRepositoryProvider.get());
    }

    public static AccountActivitiesModule_ProvideUpdateAccountFactory create(AccountActivitiesModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> threadPostExecutionThreadProvider, Provider<AccountRepository> accountRepositoryProvider) {
        // create is the static form of the constructor and does nothing beyond it.
        return new AccountActivitiesModule_ProvideUpdateAccountFactory(module, threadExecutorProvider, threadPostExecutionThreadProvider, accountRepositoryProvider);
    }

    public static UpdateAccountUseCase provideUpdateAccount(AccountActivitiesModule instance, ThreadExecutor threadExecutor, PostExecutionThread threadPostExecutionThread, AccountRepository accountRepository) {
        UpdateAccountUseCase result = instance.provideUpdateAccount(threadExecutor, threadPostExecutionThread, accountRepository);
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive a null use case.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
