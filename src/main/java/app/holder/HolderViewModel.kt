package app.holder

import androidx.lifecycle.ViewModel

/** The view model of type 1 of app.viewmodel.ViewModelFactory. */
class HolderViewModel : ViewModel()
