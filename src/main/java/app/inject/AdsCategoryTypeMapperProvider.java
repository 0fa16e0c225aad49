/*
 * Obtains an AdsCategoryTypeDataMapper from the given MapperModule, which needs no other input.
 */
package app.inject;

import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper;

public abstract class AdsCategoryTypeMapperProvider implements dagger.internal.Factory {
    public static AdsCategoryTypeDataMapper provideAdsCategoryTypeMapper(MapperModule mapperModule) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return (AdsCategoryTypeDataMapper) dagger.internal.Preconditions.checkNotNullFromProvides(mapperModule.provideAdsCategoryTypeDataMapper());
    }
}
