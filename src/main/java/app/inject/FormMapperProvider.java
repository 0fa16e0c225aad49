/*
 * Gets a FormMapper from the given MapperModule; a null result triggers a NullPointerException
 * instead of being returned.
 */
package app.inject;

import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;

public abstract class FormMapperProvider implements dagger.internal.Factory {
    public static FormMapper provideFormMapper(MapperModule mapperModule) {
        return (FormMapper) dagger.internal.Preconditions.checkNotNullFromProvides(mapperModule.provideFormMapper());
    }
}
