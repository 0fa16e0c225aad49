package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal;

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.CarAppraisalRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service for car price appraisals. Returning a Single means each call emits one response
 * or one error.
 */
public interface CarAppraisalService {

  /**
   * Asks for a price appraisal of the car described in the request body.
   *
   * @param body request body
   */
  @POST("/cars-info/appraisals")
  @Headers({ "Referer: classifieds.example", "User-Agent: Mozilla/5.0" })
  Single<CarAppraisalResponse> getAppraisal(@Body CarAppraisalRequest body);
}
