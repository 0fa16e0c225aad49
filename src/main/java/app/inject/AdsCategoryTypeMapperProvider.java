package app.inject;

import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper;

public abstract class AdsCategoryTypeMapperProvider implements dq.e_2 {
    /**
     * Unlike provideAdsCategoryDataMapper, this needs no Gson; the result is cast to
     * AdsCategoryTypeDataMapper.
     */
    public static AdsCategoryTypeDataMapper provideAdsCategoryTypeMapper(MapperModule mapperModule) {
        return (AdsCategoryTypeDataMapper) dq.j_2.d(mapperModule.provideAdsCategoryTypeDataMapper());
    }
}
