/*
 * Dagger Factory for UpdateAccountUseCase: it holds Providers for the thread executor,
 * post-execution thread and AccountRepository, get() resolves all three to construct the use case,
 * and newInstance() takes the three values directly.
 */
package com.oblera.scm.nextgenapp.domain.usecase.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAccountUseCase_Factory implements Factory<UpdateAccountUseCase> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpdateAccountUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Each get() resolves every Provider again and returns a new use case, so this class caches no
   * instance.
   */
  @Override
  public UpdateAccountUseCase get() {
    return new UpdateAccountUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        accountRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory over the same Providers.
   */
  public static UpdateAccountUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdateAccountUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, accountRepositoryProvider);
  }

  /** Proxies {@link UpdateAccountUseCase#UpdateAccountUseCase(ThreadExecutor, PostExecutionThread, AccountRepository)}. */
  public static UpdateAccountUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AccountRepository accountRepository) {
    // Bypasses the Providers; the caller supplies the executor, thread and repository itself.
    return new UpdateAccountUseCase(threadExecutor, postExecutionThread, accountRepository);
  }
}
