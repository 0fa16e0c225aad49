/*
 * Assembles a ReviveAdUseCase from a ThreadExecutor, a PostExecutionThread and a MyAdsRepository.
 * It has the same dependency set as the GetMyAdsUseCase factory, so both use cases run on the same
 * kinds of executors and read the same repository type. Each dependency is pulled from its own
 * provider and handed to MyAdsActivitiesModule.provideReviveAd, and the result is checked for
 * null.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivitiesModule_ProvideReviveAdFactory
    implements Factory<ReviveAdUseCase> {
  private final MyAdsActivitiesModule module;

  /**
   * All three inputs are Providers, which keeps resolution lazy until get is called and repeats it
   * on each call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<MyAdsRepository> myAdsRepositoryProvider;

  public MyAdsActivitiesModule_ProvideReviveAdFactory(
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
   * The arguments resolve left to right: executor, then post-execution thread, then repository. If
   * any provider throws, the providers after it and the module call do not run.
   */
  @Override
  public ReviveAdUseCase get() {
    return provideReviveAd(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        myAdsRepositoryProvider.get());
  }

  public static MyAdsActivitiesModule_ProvideReviveAdFactory create(
      MyAdsActivitiesModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MyAdsRepository> myAdsRepositoryProvider) {
    return new MyAdsActivitiesModule_ProvideReviveAdFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, myAdsRepositoryProvider);
  }

  public static ReviveAdUseCase provideReviveAd(
      MyAdsActivitiesModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      MyAdsRepository myAdsRepository) {
    // A null ReviveAdUseCase from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideReviveAd(threadExecutor, postExecutionThread, myAdsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
