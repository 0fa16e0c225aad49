/*
 * Builds the location mappers in dependency order. CommuneModelToEntity feeds RegionModelToEntity,
 * which feeds CountryModelToEntity, the mapper that LocationActivitiesModule passes to the
 * repository. Each mapper is made once per activity component.
 */
package com.oblera.scm.nextgenapp.di.location

import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import dagger.Module
import dagger.Provides

@Module
class LocationMappersModule {

    @PerActivity
    @Provides
    fun provideCommuneModelToEntity(): CommuneModelToEntity {
        return CommuneModelToEntity()
    }

    @PerActivity
    @Provides
    fun provideRegionModelToEntity(communeMapper: CommuneModelToEntity): RegionModelToEntity {
        return RegionModelToEntity(communeMapper)
    }

    @PerActivity
    @Provides
    fun provideCountryModelToEntity(regionMapper: RegionModelToEntity): CountryModelToEntity {
        return CountryModelToEntity(regionMapper)
    }

}
