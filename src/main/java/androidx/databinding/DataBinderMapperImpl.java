package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name (written by the data-binding compiler
 * in an Android build): it hands on to the mapper of each module with data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvoza.smartlife.vpartner.DataBinderMapperImpl());
  }
}
