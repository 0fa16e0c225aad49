/*
 * Loads ad-detail data through six RxJava single use cases and exposes each result in its own
 * MutableLiveData for the view to observe. Each load method passes the use case an anonymous
 * DisposableSingleObserver and a Params object, and posts successes with postValue, so results may
 * arrive from any thread. Only the ad detail carries Loading, Success and Error states; the other
 * loads post on success only, and their failures are just printed or logged. loadProfileId chains
 * into loadReplyTime, and onCleared disposes every use case so no callback outlives the ViewModel.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.model

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel
import com.oblera.scm.nextgenapp.domain.model.addetail.ReplyTimeModel
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel
import com.oblera.scm.nextgenapp.domain.model.profile.ProfileModel
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId
import com.oblera.scm.nextgenapp.models.submodels.Ad

import io.reactivex.observers.DisposableSingleObserver

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AdDetailViewModel(
    private val getAdDetail: GetAdDetail,
    private val getReplyTime: GetReplyTime,
    private val getProfileId: GetProfileId,
    private val getHistoricAds: GetHistoricActiveAds,
    private val getWhatsappMessage: GetWhatsappMessage,
    private val getAdRecommender: GetAdRecommender
) : ViewModel() {

    /**
     * Shared by both loadAdDetail overloads: Loading only from the listId path, then Success with
     * the AdDetailModel or Error with the throwable.
     */
    val adDetailState = MutableLiveData<StateData>()
    val replyTime = MutableLiveData<String>()
    val historicActiveAds = MutableLiveData<HistoricActiveAdsModel>()
    val whatsappMessage = MutableLiveData<WhatsappMessageModel>()
    val adRecommender = MutableLiveData<AdRecommenderModel>()
    /**
     * Starts as an empty AdDetailModel so getAd never reads a null model, and is replaced whenever
     * either loadAdDetail overload succeeds.
     */
    var adDetail: AdDetailModel = AdDetailModel()

    /**
     * Falls back to a new Ad when the loaded detail has none, so callers always get a non-null Ad,
     * possibly empty.
     */
    fun getAd(): Ad {
        return adDetail.ad ?: Ad()
    }

    /**
     * Takes an already-available model without any request; a null model leaves both adDetailState
     * and adDetail untouched.
     */
    fun loadAdDetail(model: AdDetailModel?) {
        model?.let {
            adDetailState.postValue(StateData.Success(it))
            adDetail = it
        }
    }

    /**
     * A null listId does nothing at all: no Loading is posted and no request starts.
     */
    fun loadAdDetail(listId: String?) {
        listId?.let {
            // Posted before the request so the view can show progress until onSuccess or onError
            // replaces it.
            adDetailState.postValue(StateData.Loading)
            getAdDetail.execute(
                object : DisposableSingleObserver<AdDetailModel>() {
                    override fun onSuccess(ad: AdDetailModel) {
                        adDetailState.postValue(
                            StateData.Success(ad)
                        )
                        adDetail = ad
                    }

                    override fun onError(throwable: Throwable) {
                        adDetailState.postValue(StateData.Error(throwable))
                    }
                },
                GetAdDetail.Params(it)
            )
        }
    }

    /**
     * Only the replyTime string is posted; on error the message goes to stdout and replyTime keeps
     * whatever value it already had.
     */
    fun loadReplyTime(uuid: String) {
        getReplyTime.execute(
            object : DisposableSingleObserver<ReplyTimeModel>() {
                override fun onSuccess(t: ReplyTimeModel) {
                    replyTime.postValue(t.replyTime)
                }

                override fun onError(e: Throwable) {
                    println("e.message reply time= ${e.message}")
                }
            }, GetReplyTime.Params(uuid)
        )
    }

    /**
     * The token is handed unchanged to GetHistoricActiveAds, and the model is posted as received.
     */
    fun loadHistoricActiveAds(token: String) {
        getHistoricAds.execute(
            object : DisposableSingleObserver<HistoricActiveAdsModel>() {
                override fun onSuccess(t: HistoricActiveAdsModel) {
                    val formatter =
                        DecimalFormat("#,###").apply {
                            decimalFormatSymbols = DecimalFormatSymbols()
                        }
                    historicActiveAds.postValue(t)
                }

                override fun onError(e: Throwable) {
                    println("e.message historic ads and active ads= ${e.message}")
                }
            }, GetHistoricActiveAds.Params(token)
        )
    }

    /**
     * On failure the error is printed and whatsappMessage is not updated.
     */
    fun loadWhatsappButton(listId: String) {
        getWhatsappMessage.execute(
            object : DisposableSingleObserver<WhatsappMessageModel>() {
                override fun onSuccess(t: WhatsappMessageModel) {
                    whatsappMessage.postValue(t)
                }

                override fun onError(e: Throwable) {
                    println("e.message whatsapp message= ${e.message}")
                }
            }, GetWhatsappMessage.Params(listId)
        )
    }

    /**
     * Resolves the profile token to a ProfileModel, then requests the reply time with its uuid; if
     * this lookup fails, loadReplyTime is never called.
     */
    fun loadProfileId(profileToken: String) {
        getProfileId.execute(
            object : DisposableSingleObserver<ProfileModel>() {
                override fun onSuccess(profileModel: ProfileModel) {
                    loadReplyTime(profileModel.uuid)
                }

                override fun onError(e: Throwable) {
                    println("e.message profile id= ${e.message}")
                }
            }, GetProfileId.Params(profileToken)
        )
    }

    /**
     * Unlike the other secondary loads, failures here go to Android's Log.e under the ADVM tag
     * rather than stdout.
     */
    fun loadAdRecommender(listId: String) {
        getAdRecommender.execute(
            object : DisposableSingleObserver<AdRecommenderModel>() {
                override fun onSuccess(t: AdRecommenderModel) {
                    adRecommender.postValue(t)
                }

                override fun onError(e: Throwable) {
                    Log.e("ADVM", "e.message adrecommender message= ${e.message}")
                }
            }, GetAdRecommender.Params(listId)
        )
    }

    /**
     * Releases all use case subscriptions when this ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // One dispose call per injected use case; a use case added to the constructor needs its
        // own call here, or its callbacks could still post after the ViewModel is cleared.
        getAdDetail.dispose()
        getAdRecommender.dispose()
        getReplyTime.dispose()
        getProfileId.dispose()
        getHistoricAds.dispose()
        getWhatsappMessage.dispose()
    }
}
