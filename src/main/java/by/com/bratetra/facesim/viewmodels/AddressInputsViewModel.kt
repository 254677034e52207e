/*
 * Drives an address form with three fields: locality, street address and apartment. Typing a
 * locality or address of valid format starts an api lookup whose results fill a suggestion list, a
 * parallel list of lookup objects and a flag that opens a picker. Picking from the list or
 * dismissing the picker validates the field against that list. An address lookup needs the
 * locality's lookup object, so changing the locality clears the address. Continue validates all
 * fields, then sends the matching lookup objects through safeLocation. Separately, two WorkManager
 * unique-work queries are merged into one upload state.
 */
package by.com.bratetra.facesim.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.InnerAddressInfo
import by.com.bratetra.facesim.models.InnerLocalityInfo
import by.com.bratetra.facesim.models.LocationData
import by.com.bratetra.facesim.models.UserFieldsResponse
import by.com.bratetra.facesim.workers.UploadVideoWorker
import io.reactivex.rxkotlin.addTo

/**
 * The context is used only to get the WorkManager instance for the two upload-status queries.
 */
class AddressInputsViewModel(context: Context) : BaseViewModel() {

    private val isLoadingMutable = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean>
    get() = isLoadingMutable

    val addressDataResponse = SingleLiveEvent<UserFieldsResponse>()
    /**
     * Each list holds the WorkInfo entries of one unique work name and is empty when no such work
     * exists.
     */
    private val passportVideoStatus : LiveData<List<WorkInfo>> = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(UploadVideoWorker.WORKER_UPLOAD_PASSPORT_TAG)
    private val registrationVideoStatus : LiveData<List<WorkInfo>> = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(UploadVideoWorker.WORKER_UPLOAD_REGISTRATION_TAG)
    // Combined state of the passport and registration video uploads
    val mergeVideoStatus : MediatorLiveData<WorkInfo.State> = MediatorLiveData<WorkInfo.State>().apply {
        // A registration update is applied only once passport work exists, so registration changes
        // that come before any passport work are ignored.
        addSource(registrationVideoStatus) {
            if (passportVideoStatus.value?.isNotEmpty() == true) {
                val passportInfo = passportVideoStatus.value?.get(0)?.state
                it.firstOrNull()?.state?.let { registrationInfo ->
                    value = computeState(passportInfo, registrationInfo)
                }
            }
        }
        // When no registration work exists, registration counts as SUCCEEDED, so the merged state
        // follows the passport alone: passport SUCCEEDED with no registration gives SUCCEEDED.
        addSource(passportVideoStatus) {
            it.firstOrNull()?.state?.let { passportInfo ->
                val registrationInfo = if (registrationVideoStatus.value?.isNotEmpty() == true) {
                    registrationVideoStatus.value?.get(0)?.state
                } else {
                    WorkInfo.State.SUCCEEDED
                }
                value = computeState(passportInfo, registrationInfo)
            }
        }
    }

    /**
     * Gives SUCCEEDED only when both are SUCCEEDED, and FAILED if either is FAILED, BLOCKED or
     * CANCELLED. Every other mix gives RUNNING, for example passport SUCCEEDED with registration
     * ENQUEUED.
     */
    private fun computeState(passportInfo : WorkInfo.State? , registrationInfo : WorkInfo.State?) : WorkInfo.State? {
        Log.d("___STATES__", "passportInfo $passportInfo, registrationInfo $registrationInfo")
        return if (passportInfo == WorkInfo.State.SUCCEEDED && registrationInfo == WorkInfo.State.SUCCEEDED) {
            WorkInfo.State.SUCCEEDED
        } else if (passportInfo == WorkInfo.State.FAILED || registrationInfo == WorkInfo.State.FAILED ||
                passportInfo == WorkInfo.State.BLOCKED || registrationInfo == WorkInfo.State.BLOCKED ||
                passportInfo == WorkInfo.State.CANCELLED || registrationInfo == WorkInfo.State.CANCELLED) {
            WorkInfo.State.FAILED
        } else {
            WorkInfo.State.RUNNING
        }
    }

    private val localitiesMutable = MutableLiveData<List<String>?>()
    val localities : LiveData<List<String>?>
    get() = localitiesMutable

    private val localitiesIsToShowMutable = MutableLiveData<Boolean>()
    val localitiesIsToShow : LiveData<Boolean>
    get() = localitiesIsToShowMutable

    /**
     * Holds the lookup objects behind the locality strings; they are matched back to text through
     * toString.
     */
    private val localitiesDataMutable = MutableLiveData<List<InnerLocalityInfo>?>()

    private val selectedLocalityMutable = MutableLiveData<String?>()
    val selectedLocality : LiveData<String?>
    get() = selectedLocalityMutable

    private val selectedLocalityErrorMutable = MutableLiveData<Int?>()
    val selectedLocalityError : LiveData<Int?>
    get() = selectedLocalityErrorMutable


    private val addressesMutable = MutableLiveData<List<String>?>()
    val addresses : LiveData<List<String>?>
    get() = addressesMutable

    private val addressesIsToShowMutable = MutableLiveData<Boolean>()
    val addressesIsToShow : LiveData<Boolean>
    get() = addressesIsToShowMutable

    private val addressesInfoMutable = MutableLiveData<List<InnerAddressInfo>?>()
    /**
     * Recomputed on every locality change with the list check but without setting errors. Before
     * any lookup the list is null, so any non-blank, well-formed locality enables the field.
     */
    private val isAddressEnabledMutable = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedLocalityMutable) {
            value = checkSelectedLocality(true, false)
        }
    }
    val isAddressEnabled : LiveData<Boolean>
    get() = isAddressEnabledMutable

    private val selectedAddressMutable = MutableLiveData<String?>()
    val selectedAddress : LiveData<String?>
    get() = selectedAddressMutable

    private val selectedAddressErrorMutable = MutableLiveData<Int?>()
    val selectedAddressError : LiveData<Int?>
    get() = selectedAddressErrorMutable



    private val apartmentMutable = MutableLiveData<String?>()
    val apartment : LiveData<String?>
    get() = apartmentMutable

    /**
     * Uses the same rule as the address field, so address and apartment are always enabled
     * together.
     */
    private val isApartmentEnabledMutable = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedLocalityMutable) {
            value = checkSelectedLocality(true, false)
        }
    }
    val isApartmentEnabled : LiveData<Boolean>
    get() = isApartmentEnabledMutable

    private val apartmentErrorMutable = MutableLiveData<Int?>()
    val apartmentError : LiveData<Int?>
    get() = apartmentErrorMutable


    private val isContinueEnabledMutable = MutableLiveData<Boolean>().apply { value = false }
    val isContinueEnabled : LiveData<Boolean>
    get() = isContinueEnabledMutable

    fun onSelectedLocalityChanged(input: String?)
    {
        // The equality guard keeps an echo of the same text from resetting the address or
        // repeating the lookup.
        if (input != selectedLocalityMutable.value)
        {
            selectedLocalityMutable.value = input
            selectedLocalityErrorMutable.value = null

            // The address is cleared because its lookup and validity depend on the selected
            // locality.
            selectedAddressMutable.value = ""
            selectedAddressErrorMutable.value = null

            checkIsContinueEnabled()

            // Checks format only, not list membership, but the default withErrorSettings still
            // shows empty or format errors while typing.
            if(checkSelectedLocality(false)) {
                selectedLocalityMutable.value?.trim()?.let { selectedLocality ->
                    if (selectedLocality.length >= 2)
                        api().getFullCityName(selectedLocality)
                            .applySchedulers()
                            .subscribe ({ response ->
                                if(response.informationList.isNullOrEmpty())
                                {
                                    // An empty result sets no_match at once, yet the picker flag
                                    // and the empty or null lists are still posted.
                                    selectedLocalityErrorMutable.value = R.string.no_match
                                }

                                // postValue delivers on the main thread later, so these lists
                                // update after this callback, unlike the error set above.
                                localitiesIsToShowMutable.postValue(true)
                                localitiesMutable.postValue(response.informationList?.map { it.toString() })
                                localitiesDataMutable.postValue(response.informationList)
                            }) {
                                // Request errors are handed to this view model's invoke.
                                this.invoke(it)
                            }
                            .addTo(compositeDisposable)
                }
            }
        }
    }

    fun onSelectedLocalityPicked(item: Long)
    {
        // The picked index reads the current suggestion list; with no list the locality becomes
        // null.
        selectedLocalityMutable.value = localities.value?.get(item.toInt())
        selectedLocalityErrorMutable.value = null

        selectedAddressMutable.value = ""
        selectedAddressErrorMutable.value = null

        checkIsContinueEnabled()
    }

    fun onLocalityPickerDismissed()
    {
        localitiesIsToShowMutable.value = false
        // Dismissing validates against the list and sets errors, so text that was typed but never
        // picked is flagged.
        checkSelectedLocality(true)
    }


    internal fun checkSelectedLocality(needCheckWithList: Boolean, withErrorSettings: Boolean = true) : Boolean
    {
        val localities = localities.value
        val selectedLocality = selectedLocality.value

        // The list check passes when it is not requested or when no lookup has filled the list
        // yet. An empty list fails, because it contains nothing.
        val isMatchedList = !needCheckWithList || localities == null || localities.contains(selectedLocality)
        return if (selectedLocality.isNullOrBlank())
        {
            if (withErrorSettings) selectedLocalityErrorMutable.value = R.string.empty_field_error
            false
        }
        else if (!selectedLocality.matches("([0-9]|[а-я]|[А-Я]|Ё|ё|[\"]|[-]|[']|[ ]|[.]|[,])*".toRegex()))
        {
            if (withErrorSettings) selectedLocalityErrorMutable.value = R.string.format_error
            false
        }
        else if (!isMatchedList)
        {
            // Here the list is never null, since null passes the list check. An empty list gives
            // no_match, and a non-empty list without the text gives list_error.
            if (withErrorSettings) {
                if (localities.isNullOrEmpty())
                    selectedLocalityErrorMutable.value = R.string.no_match
                else
                    selectedLocalityErrorMutable.value = R.string.list_error
            }
            false
        }
        else
        {
            // The error is cleared even when withErrorSettings is false.
            selectedLocalityErrorMutable.value = null
            true
        }
    }

    fun onSelectedAddressChanged(input: String?)
    {
        if (input != selectedAddressMutable.value)
        {
            selectedAddressMutable.value = input
            selectedAddressErrorMutable.value = null

            checkIsContinueEnabled()

            // Checks format only, but the address check always sets errors, because it has no
            // withErrorSettings flag.
            if(checkSelectedAddress(false)) {
                val selectedLocality = selectedLocalityMutable.value
                val selectedAddress = selectedAddressMutable.value?.trim()

                if (selectedLocality != null && selectedAddress != null) {
                    if (selectedAddress.isNotEmpty()) {
                        // The locality object is found by its toString against the trimmed
                        // locality. A locality typed without a lookup match finds nothing, so no
                        // address request is sent.
                        localitiesDataMutable.value?.find { it.toString() == selectedLocalityMutable.value?.trim() }
                            ?.let { cityInfo ->
                            api().getFullAddressName(addressName = selectedAddress,
                                localityInfo = cityInfo)
                                .applySchedulers()
                                .subscribe ({ response ->
                                    if(response.streetInformation.isNullOrEmpty())
                                    {
                                        selectedAddressErrorMutable.value = R.string.no_match
                                    }

                                    addressesIsToShowMutable.postValue(true)
                                    addressesMutable.postValue(response.streetInformation?.map { it.toString() })
                                    addressesInfoMutable.postValue(response.streetInformation)
                                }) {
                                    this.invoke(it)
                                }
                                .addTo(compositeDisposable)
                        }
                    }
                }
            }
        }
    }

    fun onSelectedAddressPicked(item: Long)
    {
        // This mirrors the locality pick, using the address suggestion list.
        selectedAddressMutable.value = addresses.value?.get(item.toInt())
        selectedAddressErrorMutable.value = null

        checkIsContinueEnabled()
    }

    fun onAddressPickerDismissed()
    {
        addressesIsToShowMutable.value = false
        // This validates against the fetched address list, as the locality dismissal does.
        checkSelectedAddress(true)
    }

    /**
     * This follows the same order as the locality check: blank, then format, then list. The error
     * is always set.
     */
    private fun checkSelectedAddress(needCheckWithList: Boolean) : Boolean
    {
        val addresses = addresses.value
        val selectedAddress = selectedAddress.value

        val isMatchedList = !needCheckWithList || addresses == null || addresses.contains(selectedAddress)
        return if (selectedAddress.isNullOrBlank())
        {
            selectedAddressErrorMutable.value = R.string.empty_field_error
            false
        }
        else if (!selectedAddress.matches("([0-9]|[а-я]|[А-Я]|Ё|ё|[\"]|[-]|[']|[ ]|[.]|[,])*".toRegex()))
        {
            selectedAddressErrorMutable.value = R.string.format_error
            false
        }
        else if (!isMatchedList)
        {
            if (addresses.isNullOrEmpty())
                selectedAddressErrorMutable.value = R.string.no_match
            else
                selectedAddressErrorMutable.value = R.string.list_error
            false
        }
        else
        {
            selectedAddressErrorMutable.value = null
            true
        }
    }

    fun onApartmentChanged(input: String?)
    {
        // This guards against echoes and clears the old error while editing; format is checked
        // only on focus loss or continue.
        if (input != apartmentMutable.value)
        {
            apartmentMutable.value = input
            apartmentErrorMutable.value = null

            checkIsContinueEnabled()
        }
    }

    fun onApartmentFocusChanged(hasFocus: Boolean)
    {
        if(!hasFocus)
        {
            checkApartment()
        }
    }

    /**
     * The apartment is optional, and blank passes without touching the error. Non-blank text may
     * contain only digits and Cyrillic letters, with no spaces or punctuation.
     */
    private fun checkApartment() : Boolean
    {
        return when
        {
            apartmentMutable.value.isNullOrBlank() ->
            {
                true
            }
            !apartmentMutable.value!!.matches("([0-9]|[а-я]|[А-Я]|Ё|ё)*".toRegex()) ->
            {
                apartmentErrorMutable.value = R.string.apartment_format_error
                false
            }
            else->
            {
                apartmentErrorMutable.value = null
                true
            }
        }
    }

    /**
     * This reflects only that locality and address are non-blank, not that they are valid; full
     * validation happens on click.
     */
    private fun checkIsContinueEnabled()
    {
        isContinueEnabledMutable.value =
            !selectedLocality.value.isNullOrBlank()
            && !selectedAddress.value.isNullOrBlank()
    }

    fun onContinueBtnClicked()
    {
        // All three checks run before the combined test, so every invalid field shows its error at
        // once.
        val isCityOk = checkSelectedLocality(true)
        val isAddressOk = checkSelectedAddress(true)
        val isApartmentOk = checkApartment()

        if (isCityOk && isAddressOk && isApartmentOk)
        {
            saveAddress()
        }
    }

    private fun saveAddress()
    {
        isLoadingMutable.value = true

        // The texts are resolved back to lookup objects by comparing trimmed toString values. If
        // an address passed validation with a null list, streetData is null, no request is sent
        // and loading is switched off.
        val localityData = localitiesDataMutable.value?.find { it.toString().trim() == selectedLocality.value?.trim() }
        val streetData = addressesInfoMutable.value?.find { it.toString().trim() == selectedAddress.value?.trim() }

        if (localityData != null && streetData != null)
        {
            // The session key comes from ApiRequest. The apartment is trimmed and sent as null
            // when unset.
            api().safeLocation(ApiRequest.sessionKey, LocationData(
                localityData,
                streetData,
                apartment = apartment.value?.trim()))
                .applySchedulers()
                .subscribe ({ response ->
                    isLoadingMutable.value = false
                    // Loading is cleared before the response is posted, and the error path below
                    // clears it too.
                    addressDataResponse.postValue(response)
                }) {
                    isLoadingMutable.value = false
                    this.invoke(it)
                }
                .addTo(compositeDisposable)
        }
        else
        {
            isLoadingMutable.value = false
        }
    }
}
