/*
 * Creates ViewModels from an injected map of providers keyed by class, for use as a
 * ViewModelProvider.Factory.
 */
package app.location.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @kotlin.jvm.JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins; otherwise the first entry whose class is a subclass of the
        // requested one is used, in the map's iteration order.
        var creator = viewModels[modelClass]
        if (creator == null) {
            // fall back to the first registered subclass of the requested type
            val it: Iterator<Map.Entry<Class<out ViewModel>, Provider<ViewModel>>> =
                viewModels.entries.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<Class<out ViewModel>, Provider<ViewModel>> = it.next()
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        // Neither an exact nor a subclass match was found.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
