package by.com.bratetra.facesim.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the PassportViewModel, which needs a context for its WorkManager. */
class PassportViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PassportViewModel(context) as T
}
