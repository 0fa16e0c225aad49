package com.oblera.scm.nextgenapp.presentation.products.autofact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct

/** Builds the AutoFactViewModel of the vehicle report screen with its product use case. */
class AdDetailViewModelFactory(private val getAutoFactProduct: GetAutoFactProduct) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoFactViewModel(getAutoFactProduct) as T
}
