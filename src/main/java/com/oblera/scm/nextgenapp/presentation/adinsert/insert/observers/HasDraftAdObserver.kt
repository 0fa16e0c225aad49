/*
 * Reacts to a Single's Boolean by asking the ad insert view to load its draft, and reports any
 * error to the crash report tool.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import io.reactivex.observers.DisposableSingleObserver

class HasDraftAdObserver(val view: AdInsertContract.View?) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(hasDraft: Boolean) {
        view?.apply {
            // Runs for both true and false, since the flag is not checked.
            loadDraft()
        }
    }

    override fun onError(e: Throwable) {
        CrashlyticsReportTool.logException(e)
    }
}
