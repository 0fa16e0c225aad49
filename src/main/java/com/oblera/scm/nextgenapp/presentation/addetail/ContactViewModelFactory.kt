/*
 * Passes the factory's one GetPhoneNumber to every ContactViewModel it creates, so a
 * ViewModelProvider can build a view model that needs that use case.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel

/** Builds the ContactViewModel with the phone number use case. */
class ContactViewModelFactory(private val getPhoneNumber: GetPhoneNumber) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored; asking for any other type fails where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactViewModel(getPhoneNumber) as T
}
