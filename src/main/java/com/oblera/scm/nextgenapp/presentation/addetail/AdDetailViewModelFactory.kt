/*
 * Holds the six use cases that AdDetailViewModel needs and passes them to its constructor whenever
 * ViewModelProvider asks this factory for a ViewModel.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel

class AdDetailViewModelFactory(
    private val getAdDetail: GetAdDetail,
    private val getReplyTime: GetReplyTime,
    private val getProfileId: GetProfileId,
    private val getHistoricAds: GetHistoricActiveAds,
    private val getWhatsappMessage: GetWhatsappMessage,
    private val getAdRecommender: GetAdRecommender
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored: every call builds a new AdDetailViewModel and casts it unchecked to
     * T. The factory must therefore only be asked for AdDetailViewModel. Caching of the instance
     * is left to the ViewModelProvider that calls this.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdDetailViewModel(
            getAdDetail,
            getReplyTime,
            getProfileId,
            getHistoricAds,
            getWhatsappMessage,
            getAdRecommender
        ) as T
    }
}
