/*
 * Creates a fresh mapper per call. Only the category and related-ads mappers need Gson; the
 * category-type and form mappers take nothing.
 */
package app.inject

import com.google.gson.Gson
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper

class MapperModule {

    fun provideAdsCategoryDataMapper(gson: Gson): AdsCategoryDataMapper =
        AdsCategoryDataMapper(gson = gson)

    fun provideAdsCategoryTypeDataMapper(): AdsCategoryTypeDataMapper =
        AdsCategoryTypeDataMapper()

    /**
     * This one FormMapper type feeds both the ad field forms source and the user reports source in
     * RemoteDataSourceModule.
     */
    fun provideFormMapper(): FormMapper = FormMapper()

    fun provideRelatedAdsMapper(gson: Gson): RelatedAdsMapper =
        RelatedAdsMapper(gson = gson)
}
