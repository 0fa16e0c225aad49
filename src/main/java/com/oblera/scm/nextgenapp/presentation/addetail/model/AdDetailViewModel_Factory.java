/*
 * Builds AdDetailViewModel instances for Dagger from six use-case providers. The constructor or
 * create only stores the providers. Each get call asks every provider for a dependency and passes
 * the results, in constructor order, to newInstance, which calls the view model constructor.
 * Whether a provider returns a new or a shared use case depends on its binding, not on this class.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.model;

import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdDetailViewModel_Factory implements Factory<AdDetailViewModel> {
  /**
   * One provider per constructor parameter; none is read until get is called.
   */
  private final Provider<GetAdDetail> getAdDetailProvider;

  private final Provider<GetReplyTime> getReplyTimeProvider;

  private final Provider<GetProfileId> getProfileIdProvider;

  private final Provider<GetHistoricActiveAds> getHistoricAdsProvider;

  private final Provider<GetWhatsappMessage> getWhatsappMessageProvider;

  private final Provider<GetAdRecommender> getAdRecommenderProvider;

  public AdDetailViewModel_Factory(Provider<GetAdDetail> getAdDetailProvider,
      Provider<GetReplyTime> getReplyTimeProvider, Provider<GetProfileId> getProfileIdProvider,
      Provider<GetHistoricActiveAds> getHistoricAdsProvider,
      Provider<GetWhatsappMessage> getWhatsappMessageProvider,
      Provider<GetAdRecommender> getAdRecommenderProvider) {
    this.getAdDetailProvider = getAdDetailProvider;
    this.getReplyTimeProvider = getReplyTimeProvider;
    this.getProfileIdProvider = getProfileIdProvider;
    this.getHistoricAdsProvider = getHistoricAdsProvider;
    this.getWhatsappMessageProvider = getWhatsappMessageProvider;
    this.getAdRecommenderProvider = getAdRecommenderProvider;
  }

  @Override
  public AdDetailViewModel get() {
    // The argument order must match newInstance and the AdDetailViewModel constructor; since all
    // six parameter types differ, a wrong order would fail to compile rather than silently swap
    // dependencies.
    return newInstance(getAdDetailProvider.get(), getReplyTimeProvider.get(), getProfileIdProvider.get(), getHistoricAdsProvider.get(), getWhatsappMessageProvider.get(), getAdRecommenderProvider.get());
  }

  public static AdDetailViewModel_Factory create(Provider<GetAdDetail> getAdDetailProvider,
      Provider<GetReplyTime> getReplyTimeProvider, Provider<GetProfileId> getProfileIdProvider,
      Provider<GetHistoricActiveAds> getHistoricAdsProvider,
      Provider<GetWhatsappMessage> getWhatsappMessageProvider,
      Provider<GetAdRecommender> getAdRecommenderProvider) {
    return new AdDetailViewModel_Factory(getAdDetailProvider, getReplyTimeProvider, getProfileIdProvider, getHistoricAdsProvider, getWhatsappMessageProvider, getAdRecommenderProvider);
  }

  /**
   * Takes ready-made use cases instead of providers and only forwards them to the constructor, so
   * a view model can be built without any Provider.
   */
  public static AdDetailViewModel newInstance(GetAdDetail getAdDetail, GetReplyTime getReplyTime,
      GetProfileId getProfileId, GetHistoricActiveAds getHistoricAds,
      GetWhatsappMessage getWhatsappMessage, GetAdRecommender getAdRecommender) {
    return new AdDetailViewModel(getAdDetail, getReplyTime, getProfileId, getHistoricAds, getWhatsappMessage, getAdRecommender);
  }
}
