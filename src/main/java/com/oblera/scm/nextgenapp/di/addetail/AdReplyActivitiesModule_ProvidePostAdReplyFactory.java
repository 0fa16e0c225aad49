/*
 * Creates the PostAdReply use case from a repository, a post-execution thread and a thread
 * executor, each taken from its own provider at call time and passed to the module's
 * providePostAdReply. It is the last link of the reply chain in this package and takes the
 * AdReplyRepository that the repository factory produces. The static helper guards the module's
 * result with a null check, so a null use case fails at creation.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdReplyActivitiesModule_ProvidePostAdReplyFactory implements Factory<PostAdReply> {
  private final AdReplyActivitiesModule module;

  private final Provider<AdReplyRepository> adReplyRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public AdReplyActivitiesModule_ProvidePostAdReplyFactory(AdReplyActivitiesModule module,
      Provider<AdReplyRepository> adReplyRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.adReplyRepositoryProvider = adReplyRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public PostAdReply get() {
    // Providers are read in the module method's parameter order: repository, post-execution
    // thread, then executor; swapping the two thread arguments would not compile because their
    // types differ.
    return providePostAdReply(module, adReplyRepositoryProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static AdReplyActivitiesModule_ProvidePostAdReplyFactory create(
      AdReplyActivitiesModule module, Provider<AdReplyRepository> adReplyRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new AdReplyActivitiesModule_ProvidePostAdReplyFactory(module, adReplyRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly;
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * returns null.
   */
  public static PostAdReply providePostAdReply(AdReplyActivitiesModule instance,
      AdReplyRepository adReplyRepository, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return Preconditions.checkNotNull(instance.providePostAdReply(adReplyRepository, postExecutionThread, threadExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
