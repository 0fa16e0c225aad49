/*
 * Fetches an ad's phone number through GetPhoneNumber, caches the first successful result and
 * reports it as StateData. Later calls reuse that cached number whatever adId they pass, until the
 * ViewModel is cleared and the use case disposed.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber

import io.reactivex.observers.DisposableSingleObserver

class ContactViewModel(private val getPhoneNumber: GetPhoneNumber) : ViewModel() {

    /**
     * Stays null until a success; errors never set it, so a failed lookup runs again on the next
     * call.
     */
    private var phoneNumber: PhoneNumberModel? = null
    var stateData = MutableLiveData<StateData>()

    fun loadPhoneNumber(adId: String) {
        // A number already fetched is served from memory
        this.phoneNumber?.let {
            // LiveData.setValue is used here and in both result handlers, and it must run on the
            // main thread.
            stateData.value = StateData.Success(it)
        } ?: run {
            getPhoneNumber.execute(
                object : DisposableSingleObserver<PhoneNumberModel>() {
                    override fun onSuccess(phoneNumberModel: PhoneNumberModel) {
                        // Cached before notifying, so an observer calling getPhoneNumber() gets
                        // the new number.
                        this@ContactViewModel.phoneNumber = phoneNumberModel
                        onPhoneNumberSuccess(phoneNumberModel)
                    }

                    override fun onError(error: Throwable) {
                        onPhoneNumberError(error)
                    }
                }, GetPhoneNumber.Params(adId)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        getPhoneNumber.dispose()
    }

    private fun onPhoneNumberSuccess(model: PhoneNumberModel) {
        stateData.value = StateData.Success(model)
    }

    private fun onPhoneNumberError(e: Throwable) {
        stateData.value = StateData.Error(e)
    }

    fun getPhoneNumber(): PhoneNumberModel? {
        return phoneNumber
    }
}
