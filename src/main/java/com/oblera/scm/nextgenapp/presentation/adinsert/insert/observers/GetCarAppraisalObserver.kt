/*
 * Shows a car appraisal on the ad insert view from a Single's response by converting the first car
 * with toAppraisalView; errors go to the crash report tool instead of the view.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse
import com.oblera.scm.nextgenapp.data.entity.adinsert.toAppraisalView
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import io.reactivex.observers.DisposableSingleObserver

class GetCarAppraisalObserver(val view: AdInsertContract.View?) : DisposableSingleObserver<CarAppraisalResponse>() {

    override fun onError(e: Throwable) {
        CrashlyticsReportTool.logException(e)
    }

    override fun onSuccess(t: CarAppraisalResponse) {
        // An empty cars list makes first() throw, so nothing reaches the view.
        view?.showCarAppraisal(t.cars.first().toAppraisalView())
    }
}
