// The merged mapper that the data-binding build step generates into the app: it asks the app's
// own mapper, which brings in the library mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belbenor.randomcall.livechat.DataBinderMapperImpl());
  }
}
