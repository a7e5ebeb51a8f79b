package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: the modules' own mappers, merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new diyi.book.DataBinderMapperImpl());
    addMapper(new com.evvitec.resource.DataBinderMapperImpl());
    addMapper(new com.milavik.wshelper.user.DataBinderMapperImpl());
  }
}
