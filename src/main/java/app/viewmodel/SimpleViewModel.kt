package app.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of type 0 of [ViewModelFactory]: no state of its own. */
class SimpleViewModel : ViewModel()
