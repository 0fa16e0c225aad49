/*
 * Injects a PostAdReply into an AdReplyFragment: injectMembers takes a value from the provider on
 * each call and hands it to injectPostAdReply, which writes it directly into the fragment's field.
 */
package com.oblera.scm.nextgenapp.presentation.adreply;

import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdReplyFragment_MembersInjector implements MembersInjector<AdReplyFragment> {
  private final Provider<PostAdReply> postAdReplyProvider;

  public AdReplyFragment_MembersInjector(Provider<PostAdReply> postAdReplyProvider) {
    this.postAdReplyProvider = postAdReplyProvider;
  }

  public static MembersInjector<AdReplyFragment> create(Provider<PostAdReply> postAdReplyProvider) {
    return new AdReplyFragment_MembersInjector(postAdReplyProvider);
  }

  @Override
  public void injectMembers(AdReplyFragment instance) {
    injectPostAdReply(instance, postAdReplyProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the fragment's field must be
   * visible from this package.
   */
  public static void injectPostAdReply(AdReplyFragment instance, PostAdReply postAdReply) {
    instance.postAdReply = postAdReply;
  }
}
