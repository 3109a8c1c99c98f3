package app.viewmodel

import androidx.fragment.app.t_2
import app.holder.HolderViewModel
import z0.V_2
import z0.Y_2

class ViewModelFactory(val type: Int) : Y_2 {
    override fun <T : V_2> a(modelClass: Class<T>): T {
        // The type code alone picks the model; the requested modelClass is never consulted.
        val viewModel = when (type) {
            0 -> SimpleViewModel()
            1 -> HolderViewModel()
            else -> t_2(true)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
