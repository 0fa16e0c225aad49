package app.inject;

import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;

public abstract class FormMapperProvider implements dq.e_2 {
    /**
     * Needs only mapperModule; the result of provideFormMapper is cast to FormMapper.
     */
    public static FormMapper provideFormMapper(MapperModule mapperModule) {
        return (FormMapper) dq.j_2.d(mapperModule.provideFormMapper());
    }
}
