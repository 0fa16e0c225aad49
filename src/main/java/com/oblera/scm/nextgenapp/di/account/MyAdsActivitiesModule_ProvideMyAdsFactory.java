/*
 * Assembles a GetMyAdsUseCase from three dependencies: a ThreadExecutor, a PostExecutionThread and
 * a MyAdsRepository. Each comes from its own provider, and all three are passed to
 * MyAdsActivitiesModule.provideMyAds. The repository comes from the MyAdsRepository factory in
 * this module, so this use case sits at the end of the config, source, factory and repository
 * chain. The result is null-checked before it is returned.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivitiesModule_ProvideMyAdsFactory
    implements Factory<GetMyAdsUseCase> {
  private final MyAdsActivitiesModule module;

  /**
   * Each dependency is kept as a Provider, so nothing is resolved until get runs, and it is
   * resolved again on every call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<MyAdsRepository> myAdsRepositoryProvider;

  public MyAdsActivitiesModule_ProvideMyAdsFactory(
      MyAdsActivitiesModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MyAdsRepository> myAdsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.myAdsRepositoryProvider = myAdsRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the executor is resolved first, then the
   * post-execution thread, then the repository. An exception from an earlier provider skips the
   * later ones and the module call.
   */
  @Override
  public GetMyAdsUseCase get() {
    return provideMyAds(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        myAdsRepositoryProvider.get());
  }

  public static MyAdsActivitiesModule_ProvideMyAdsFactory create(
      MyAdsActivitiesModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MyAdsRepository> myAdsRepositoryProvider) {
    return new MyAdsActivitiesModule_ProvideMyAdsFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, myAdsRepositoryProvider);
  }

  public static GetMyAdsUseCase provideMyAds(
      MyAdsActivitiesModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      MyAdsRepository myAdsRepository) {
    // A null use case from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMyAds(threadExecutor, postExecutionThread, myAdsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
