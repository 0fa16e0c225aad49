/*
 * Consumes the Boolean result of an RxJava Single for an optional ad insert view; a success is
 * skipped with a null view, and failures are sent to the crash report tool.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

class StoreDraftAdObserver(val view: AdInsertContract.View?) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(isStored: Boolean) {
        view?.let {
            Timber.w("Implement Draft loading + %s", isStored)
        }
    }

    override fun onError(e: Throwable) {
        CrashlyticsReportTool.logException(e)
    }
}
