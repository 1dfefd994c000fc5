package androidx.databinding;

/**
 * Normally written by the data-binding compiler: DataBindingUtil creates this class and asks it for
 * the binding of each inflated layout. It joins the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belsaren.businessmvvm.DataBinderMapperImpl());
    addMapper(new com.belsaren.commonlib.DataBinderMapperImpl());
    addMapper(new com.garvafen.app.DataBinderMapperImpl());
  }
}
