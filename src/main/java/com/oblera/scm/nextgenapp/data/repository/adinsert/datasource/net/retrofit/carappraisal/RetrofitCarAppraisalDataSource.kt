/*
 * Backs the car appraisal data source with the Retrofit service. The four vehicle fields are
 * packed into one CarAppraisalRequest body, and the service's Single is returned unchanged, with
 * no mapping or error handling here.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.CarAppraisalRequest
import io.reactivex.Single

class RetrofitCarAppraisalDataSource(
    private val carAppraisalService: CarAppraisalService
) :
    CarAppraisalDataSource {

    override fun getAppraisal(
        brand: String,
        model: String,
        version: String,
        year: Int
    ): Single<CarAppraisalResponse> {
        // Named arguments tie each value to its request field by name rather than by position.
        return carAppraisalService.getAppraisal(
            CarAppraisalRequest(
                brand = brand,
                model = model,
                version = version,
                year = year
            )
        )
    }
}
