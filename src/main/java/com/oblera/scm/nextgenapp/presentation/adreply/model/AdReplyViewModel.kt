/*
 * Sends ad replies through the PostAdReply use case and publishes each outcome to LiveData for the
 * screen to observe. Both methods build the same Params from the ad's cleanId and the reply model
 * and differ only in which LiveData receives the result. In both cases the payload is the Ad that
 * was passed in, not the server response, so observers know which ad the result belongs to.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import com.oblera.scm.nextgenapp.domain.usecase.adreply.Params
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import com.oblera.scm.nextgenapp.models.submodels.Ad
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Response
import timber.log.Timber

class AdReplyViewModel(private val postAdReply: PostAdReply) : ViewModel() {

    var adReplyStateData = MutableLiveData<AdReplyStateData>()
    var frequentQuestionsStatData = MutableLiveData<AdReplyStateData>()

    fun postAdReply(ad: Ad, adReplyModel: AdReplyModel) {
        postAdReply.execute(
            object : DisposableSingleObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    // The Response is not inspected here, so anything the use case emits as a
                    // success becomes Success. Assigning value rather than calling postValue
                    // requires this callback to run on the main thread.
                    adReplyStateData.value = AdReplyStateData.Success(ad)
                }

                override fun onError(e: Throwable) {
                    adReplyStateData.value = AdReplyStateData.Error(ad)
                    Timber.d(e)
                }
            },
            Params(ad.cleanId, adReplyModel)
        )
    }

    /**
     * Same request as postAdReply; the result goes to a separate LiveData, so observers can tell a
     * frequent-question send apart from a typed reply.
     */
    fun postFrequentQuestion(ad: Ad, adReplyModel: AdReplyModel) {
        postAdReply.execute(
            object : DisposableSingleObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    frequentQuestionsStatData.value = AdReplyStateData.Success(ad)
                }

                override fun onError(e: Throwable) {
                    frequentQuestionsStatData.value = AdReplyStateData.Error(ad)
                    Timber.d(e)
                }
            },
            Params(ad.cleanId, adReplyModel)
        )
    }
}
