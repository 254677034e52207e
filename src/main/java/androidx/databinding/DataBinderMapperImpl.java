package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it hands on to the project's own
 * mapper, as the data binding compiler would have generated it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new by.com.bratetra.facesim.DataBinderMapperImpl());
  }
}
