/*
 * Builds AdDetailViewModelFactory objects from six use case providers: ad detail, reply time,
 * profile id, historic active ads, WhatsApp message and ad recommender. get asks each provider in
 * that order and passes the results straight to the constructor, so every call returns a new
 * factory. create only wraps the providers. newInstance takes use cases that are already built and
 * skips the providers entirely.
 */
package com.oblera.scm.nextgenapp.presentation.addetail;

import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdDetailViewModelFactory_Factory implements Factory<AdDetailViewModelFactory> {
  private final Provider<GetAdDetail> getAdDetailProvider;

  private final Provider<GetReplyTime> getReplyTimeProvider;

  private final Provider<GetProfileId> getProfileIdProvider;

  private final Provider<GetHistoricActiveAds> getHistoricAdsProvider;

  private final Provider<GetWhatsappMessage> getWhatsappMessageProvider;

  private final Provider<GetAdRecommender> getAdRecommenderProvider;

  public AdDetailViewModelFactory_Factory(Provider<GetAdDetail> getAdDetailProvider,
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
  public AdDetailViewModelFactory get() {
    // Argument order must match the AdDetailViewModelFactory constructor; for example, the
    // historic ads use case goes fourth. If any provider throws, construction stops and no factory
    // is returned.
    return new AdDetailViewModelFactory(getAdDetailProvider.get(), getReplyTimeProvider.get(), getProfileIdProvider.get(), getHistoricAdsProvider.get(), getWhatsappMessageProvider.get(), getAdRecommenderProvider.get());
  }

  // Only stores the six providers; none of them is asked for a value until get is called.
  public static AdDetailViewModelFactory_Factory create(Provider<GetAdDetail> getAdDetailProvider,
      Provider<GetReplyTime> getReplyTimeProvider, Provider<GetProfileId> getProfileIdProvider,
      Provider<GetHistoricActiveAds> getHistoricAdsProvider,
      Provider<GetWhatsappMessage> getWhatsappMessageProvider,
      Provider<GetAdRecommender> getAdRecommenderProvider) {
    return new AdDetailViewModelFactory_Factory(getAdDetailProvider, getReplyTimeProvider, getProfileIdProvider, getHistoricAdsProvider, getWhatsappMessageProvider, getAdRecommenderProvider);
  }

  // Builds the same object as get, with the same argument order, but from objects the caller
  // already holds.
  public static AdDetailViewModelFactory newInstance(GetAdDetail getAdDetail,
      GetReplyTime getReplyTime, GetProfileId getProfileId, GetHistoricActiveAds getHistoricAds,
      GetWhatsappMessage getWhatsappMessage, GetAdRecommender getAdRecommender) {
    return new AdDetailViewModelFactory(getAdDetail, getReplyTime, getProfileId, getHistoricAds, getWhatsappMessage, getAdRecommender);
  }
}
