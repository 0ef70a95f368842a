// Stand-in for the data-binding mapper that the Android Gradle plugin generates for the app (androidx.databinding).
package androidx.databinding;

/**
 * DataBindingUtil's mapper: holds the app module's mapper, found by its class name when a layout is
 * first bound (addMapper(String) would instead look for a class "<name>.DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.ralmetro.app.AppDataBinderMapper")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data-binding mapper cannot be made", e);
        }
    }
}
