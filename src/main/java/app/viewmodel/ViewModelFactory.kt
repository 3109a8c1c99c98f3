/*
 * Creates view models for a ViewModelProvider, choosing the class by the type given at
 * construction rather than by the requested modelClass.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.holder.HolderViewModel

class ViewModelFactory(val type: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when (type) {
            0 -> SimpleViewModel()
            1 -> HolderViewModel()
            // FragmentManagerViewModel(true): its constructor is package-private in androidx.fragment.
            else -> Class.forName("androidx.fragment.app.FragmentManagerViewModel").getDeclaredConstructor(Boolean::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(true)
        }
        // The result is cast to T without checking modelClass, and because of type erasure a
        // mismatched request fails only later, where the caller uses the model as the class it
        // asked for.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
