/*
 * Builds AdReplyViewModelFactory instances for injection: get asks the provider for a PostAdReply
 * and passes it to newInstance, so each call returns a new factory.
 */
package com.oblera.scm.nextgenapp.presentation.adreply;

import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdReplyViewModelFactory_Factory implements Factory<AdReplyViewModelFactory> {
  private final Provider<PostAdReply> postAdReplyProvider;

  public AdReplyViewModelFactory_Factory(Provider<PostAdReply> postAdReplyProvider) {
    this.postAdReplyProvider = postAdReplyProvider;
  }

  @Override
  public AdReplyViewModelFactory get() {
    return newInstance(postAdReplyProvider.get());
  }

  public static AdReplyViewModelFactory_Factory create(Provider<PostAdReply> postAdReplyProvider) {
    return new AdReplyViewModelFactory_Factory(postAdReplyProvider);
  }

  /**
   * Builds the factory from a ready PostAdReply without going through a provider.
   */
  public static AdReplyViewModelFactory newInstance(PostAdReply postAdReply) {
    return new AdReplyViewModelFactory(postAdReply);
  }
}
