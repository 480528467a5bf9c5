package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the app module's mapper, which in turn
 * brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jallero.aghanielcartoon.DataBinderMapperImpl());
  }
}
