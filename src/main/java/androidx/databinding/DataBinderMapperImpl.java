package androidx.databinding;

/**
 * The app-level mapper that the data binding compiler generates and DataBindingUtil loads: it
 * merges the app module's mapper, which brings in those of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bradara.ucl.DataBinderMapperImpl());
    }
}
