/*
 * Builds an AdsCategoryDataMapper through the given MapperModule, passing it the Gson instance.
 */
package app.inject;

import com.google.gson.Gson;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper;

public abstract class AdsCategoryDataMapperProvider implements dagger.internal.Factory {
    public static AdsCategoryDataMapper provideAdsCategoryDataMapper(MapperModule mapperModule, Gson gson) {
        // A null from the module raises NullPointerException here instead of being returned.
        return (AdsCategoryDataMapper) dagger.internal.Preconditions.checkNotNullFromProvides(mapperModule.provideAdsCategoryDataMapper(gson));
    }
}
