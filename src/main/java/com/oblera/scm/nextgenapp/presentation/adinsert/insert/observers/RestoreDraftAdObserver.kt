/*
 * Passes a restored AdDraft from a Single straight to the ad insert view's populateDraftAd, or
 * does nothing when the view is null; errors reach only the crash report tool.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import io.reactivex.observers.DisposableSingleObserver

class RestoreDraftAdObserver(val view: AdInsertContract.View?) : DisposableSingleObserver<AdDraft>() {

    override fun onSuccess(result: AdDraft) {
        view?.populateDraftAd(result)
    }

    override fun onError(e: Throwable) {
        CrashlyticsReportTool.logException(e)
    }
}
