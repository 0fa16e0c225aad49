/*
 * Supplies the mappers that turn account models into entities, arranged as a tree. The response
 * mapper is built from the account, ad-counts and ad-statistics mappers. The account mapper is
 * built from the location, Facebook and media mappers, and the ad-statistics mapper from the
 * statistic mapper. Leaf mappers take no arguments. Because every binding is @PerActivity, each
 * mapper is built once per component, so a mapper injected in two places is the same object.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import dagger.Module
import dagger.Provides

@Module
class AccountMappersModule {

  @PerActivity
  @Provides
  fun provideLocationModelEntityMapper(): LocationModelToEntity {
    return LocationModelToEntity()
  }

  @PerActivity
  @Provides
  fun provideFacebookModelEntityMapper(): FacebookAccountModelToEntity {
    return FacebookAccountModelToEntity()
  }

  @PerActivity
  @Provides
  fun provideMediaModelEntityMapper(): MediaModelToEntity {
    return MediaModelToEntity()
  }

  @PerActivity
  @Provides
  fun provideAdCountsModelEntityMapper(): AdCountsModelToEntity {
    return AdCountsModelToEntity()
  }

  @PerActivity
  @Provides
  fun provideStatisticModelEntityMapper(): StatisticModelToEntity {
    return StatisticModelToEntity()
  }

  @PerActivity
  @Provides
  fun provideAdStatisticsModelEntityMapper(statisticMapper: StatisticModelToEntity): AdStatisticsModelToEntity {
    return AdStatisticsModelToEntity(statisticMapper)
  }

  @PerActivity
  @Provides
  fun provideAccountModelMapper(locationMapper: LocationModelToEntity, facebookMapper: FacebookAccountModelToEntity, mediaMapper: MediaModelToEntity): AccountModelToEntity {
    return AccountModelToEntity(locationMapper, facebookMapper, mediaMapper)
  }

  @PerActivity
  @Provides
  fun provideAccountsResponseModelMapper(accountMapper: AccountModelToEntity, addCountsMapper: AdCountsModelToEntity,
                                         adStatisticsMapper: AdStatisticsModelToEntity): AccountsResponseModelToEntity {
    return AccountsResponseModelToEntity(accountMapper, addCountsMapper, adStatisticsMapper)
  }
}
