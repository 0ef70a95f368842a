// Stand-in for the data-binding mapper that the Android Gradle plugin generates for the app (androidx.databinding).
package androidx.databinding;

/** DataBindingUtil's mapper: the app module's mapper, found by name when a layout is first bound. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.ralmetro.app.AppDataBinderMapper");
    }
}
