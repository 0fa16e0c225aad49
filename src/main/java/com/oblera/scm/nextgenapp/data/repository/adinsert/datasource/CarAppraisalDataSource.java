/*
 * Contract for fetching a car appraisal by brand, model, version and year, emitted once as an
 * RxJava Single.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse;

import io.reactivex.Single;

public interface CarAppraisalDataSource {
    Single<CarAppraisalResponse> getAppraisal(String brand, String model, String version, int year);
}
