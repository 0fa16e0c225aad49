package app.inject;

import com.google.gson.Gson;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper;

public abstract class AdsCategoryDataMapperProvider implements dq.e_2 {
    /**
     * The passed mapperModule builds the mapper from the given Gson; it is cast to
     * AdsCategoryDataMapper.
     */
    public static AdsCategoryDataMapper provideAdsCategoryDataMapper(MapperModule mapperModule, Gson gson) {
        return (AdsCategoryDataMapper) dq.j_2.d(mapperModule.provideAdsCategoryDataMapper(gson));
    }
}
