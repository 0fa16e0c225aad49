/*
 * Sets two fields on an AdRecommenderFragment, a ViewModel factory and the ad reply use case, from
 * providers stored at creation time. injectMembers fills the factory first and the reply use case
 * second. The static setters let a caller assign either field from a ready object without going
 * through the providers.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adrecommender;

import androidx.lifecycle.ViewModelProvider;

import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdRecommenderFragment_MembersInjector implements MembersInjector<AdRecommenderFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PostAdReply> postAdReplyProvider;

  public AdRecommenderFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PostAdReply> postAdReplyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.postAdReplyProvider = postAdReplyProvider;
  }

  public static MembersInjector<AdRecommenderFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PostAdReply> postAdReplyProvider) {
    return new AdRecommenderFragment_MembersInjector(viewModelFactoryProvider, postAdReplyProvider);
  }

  @Override
  public void injectMembers(AdRecommenderFragment instance) {
    // The providers are asked anew on every call, so injecting the same fragment twice can replace
    // the values set the first time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPostAdReply(instance, postAdReplyProvider.get());
  }

  public static void injectViewModelFactory(AdRecommenderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the given use case as is, null included, with no check.
  public static void injectPostAdReply(AdRecommenderFragment instance, PostAdReply postAdReply) {
    instance.postAdReply = postAdReply;
  }
}
