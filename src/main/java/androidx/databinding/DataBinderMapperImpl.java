package androidx.databinding;

/**
 * The data-binding compiler's per-application mapper (generated in a Gradle build), which
 * DataBindingUtil loads by this name: it hands each layout to this application's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.renvarix.encuentra24.DataBinderMapperImpl());
    }
}
