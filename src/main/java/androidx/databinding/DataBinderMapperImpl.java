package androidx.databinding;

/**
 * Normally written by the data-binding compiler: DataBindingUtil creates this class and asks it for
 * the binding of each inflated layout. It joins the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module comes first, as in the generated mapper: where a library module has a layout
    // of the same name (study_source_sentences_item), the app's binding class is the one used.
    addMapper(new com.garvafen.app.DataBinderMapperImpl());
    addMapper(new com.belsaren.businessmvvm.DataBinderMapperImpl());
    addMapper(new com.belsaren.commonlib.DataBinderMapperImpl());
  }
}
