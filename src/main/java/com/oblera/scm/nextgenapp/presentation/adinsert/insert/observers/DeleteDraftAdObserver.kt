/*
 * Consumes the Boolean result of an RxJava Single for an optional ad insert view; a success is
 * skipped when the view is null, and any failure goes to the crash report tool.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

class DeleteDraftAdObserver(val view: AdInsertContract.View?) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(isDiscarded: Boolean) {
        view?.let {
            Timber.w("Implement draft removal + %s", isDiscarded)
        }
    }

    override fun onError(e: Throwable) {
        CrashlyticsReportTool.logException(e)
    }
}
