/*
 * Records which of the two number pickers, regular or paid, the user chose last, and exposes that
 * choice as read-only LiveData for observers.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NumberSelectionSharedViewModel : BaseViewModel() {

    private val lastNumberPickerMutable = MutableLiveData<NumberPicker>()

    val lastNumberPicker: LiveData<NumberPicker>
        get() = lastNumberPickerMutable

    fun onNumberSelected() {
        lastNumberPickerMutable.value = NumberPicker.NUMBER_PICKER
    }

    fun onPaidNumberSelected() {
        lastNumberPickerMutable.value = NumberPicker.PAID_NUMBER_PICKER
    }
}
