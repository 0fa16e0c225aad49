/*
 * Dagger Factory that builds GetMyAccountUseCase from three Providers: the constructor or create()
 * stores the Providers, get() pulls one value from each and calls the use case constructor, and
 * newInstance() calls that constructor directly with arguments already in hand.
 */
package com.oblera.scm.nextgenapp.domain.usecase.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyAccountUseCase_Factory implements Factory<GetMyAccountUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetMyAccountUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Builds a new use case on every call; whether the executor, thread and repository are shared
   * between calls depends on how each Provider is scoped.
   */
  @Override
  public GetMyAccountUseCase get() {
    return new GetMyAccountUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        accountRepositoryProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static entry point.
   */
  public static GetMyAccountUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetMyAccountUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, accountRepositoryProvider);
  }

  /** Proxies {@link GetMyAccountUseCase#GetMyAccountUseCase(ThreadExecutor, PostExecutionThread, AccountRepository)}. */
  public static GetMyAccountUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AccountRepository accountRepository) {
    // Skips the Providers entirely, so no Provider.get() call runs and the caller supplies all
    // three arguments.
    return new GetMyAccountUseCase(threadExecutor, postExecutionThread, accountRepository);
  }
}
