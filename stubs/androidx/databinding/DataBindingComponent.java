// Stand-in for the DataBindingComponent interface that the Android Gradle plugin generates (androidx.databinding): the app has no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
