/*
 * Builds MyAdsPresenter from three use cases: the inserting-fee product lookup, plus the my-ads
 * and revive-ad use cases from MyAdsActivitiesModule. The component must also bind
 * GetInsertingFeeProduct for this graph to compile.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsPresenter
import dagger.Module
import dagger.Provides

@Module
class MyAdsActivityModule {
  @PerActivity
  @Provides
  fun provideMyAdsPresenter(insertingFeeProduct: GetInsertingFeeProduct, myAds: GetMyAdsUseCase, reviveAd: ReviveAdUseCase): MyAdsPresenter {
    return MyAdsPresenter(insertingFeeProduct, myAds, reviveAd)
  }
}
