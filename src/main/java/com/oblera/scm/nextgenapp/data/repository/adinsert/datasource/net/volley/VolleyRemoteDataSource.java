/*
 * Implements RemoteDataSource over the app's traffic manager by turning callback-style APIRequests
 * into RxJava streams. Image uploads use the image part's string as the request id, and ad
 * submission uses one fixed session id. The cancel methods ask the traffic manager to drop a
 * request by the same endpoint and key. insertAd builds an AdInsertRequest from ParamsDataSource,
 * moving price and type out of the ad-details map into their own fields. It posts a tracking event
 * on the message bus before it completes or fails the Single. No request is sent until
 * subscription, because the work runs inside create().
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.volley;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ParamsDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.AdInsertRequest;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.AdRequest;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.CategoryRequest;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.LocationRequest;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.ParamsRequest;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.PriceRequest;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.requests.GenericValue;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.tracking.EventType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class VolleyRemoteDataSource implements RemoteDataSource {

  /**
   * cancelInsertAd names ApiEndpoint.VALIDATE_OR_CREATE_AD directly rather than this constant, so
   * the two must stay equal or cancellation will miss the submission.
   */
  private static final ApiEndpoint CONF_ENDPOINT = ApiEndpoint.VALIDATE_OR_CREATE_AD;
  /**
   * insertAd and cancelInsertAd share this fixed id, and cancellation finds the submission by this
   * id together with the endpoint.
   */
  private static final String SUBMIT_SESSION_ID = "submitSession";
  private static final boolean CONF_CANCEL_SAME_REQUEST = true;

  private static final String PARAMETER_PRICE = "price";
  private static final String PARAMETER_TYPE = "type";
  private static final String PARAM_ACCOUNT_ID = "account_id";
  /**
   * This flag and PARAM_COMMIT are passed, in that order, as the second and third AdInsertRequest
   * constructor arguments.
   */
  private static final boolean PARAM_CATEGORY_SUGGESTION = false;
  private static final boolean PARAM_COMMIT = true;

  @Override public Observable<MediaResponseEntity> uploadAdInsertImage(
      final AdInsertImageUseCase.Params params) {
    return Observable.create(emitter -> {
      OnNetworkResponseListener<MediaResponseEntity> listener =
          new OnNetworkResponseListener<MediaResponseEntity>() {
            @Override public void onResponse(MediaResponseEntity response) {
              // Sets the response's original URI to the same string used as the request id below,
              // so a caller can match each response to its image.
              response.setOriginalUri(String.valueOf(params.getImagePart()));
              emitter.onNext(response);
            }

            // Upload progress is dropped; only the final response or an error reaches the stream.
            @Override public void onProgress(float progress) {
            }

            @Override public void onErrorResponse(VolleyError error) {
              emitter.onError(error);
            }
          };
      APIRequest.Builder builder = new APIRequest.Builder();
      // Keying the request on the image part lets cancelAdInsertImage target this one upload by
      // endpoint and image part.
      builder.requestId(params.getImagePart().toString())
          .endpoint(ApiEndpoint.AD_IMAGE_UPLOAD)
          .imageUri(params.getImagePart())
          .cancelSameRequests(CONF_CANCEL_SAME_REQUEST)
          .listener(listener);
      M.getTrafficManager().doRequest(builder.build());
    });
  }

  @Override
  public Single<String> cancelAdInsertImage(final AbortAdInsertImageUseCase.Params params) {
    // On success the image part's string is emitted; any exception thrown by the traffic manager
    // becomes the Single's error.
    return Single.create(e -> {
      try {
        M.getTrafficManager()
            .cancelRequest(ApiEndpoint.AD_IMAGE_UPLOAD, params.getImagePart());
        e.onSuccess(params.getImagePart().toString());
      } catch (Exception ex) {
        e.onError(ex);
      }
    });
  }

  @Override public Single<InsertAdReplyApiModel> insertAd(final ParamsDataSource params) {
    return Single.create(new SingleOnSubscribe<InsertAdReplyApiModel>() {
      @Override public void subscribe(final SingleEmitter<InsertAdReplyApiModel> emitter)
          throws Exception {
        // The request is built on each subscription. Price and type are removed from the map that
        // getAdDetails returns, in place. Any exception thrown here, such as a bad price, is
        // routed by Single.create to onError.
        final AdInsertRequest adInsertRequest = createAdInsertRequest(params);
        OnNetworkResponseListener<InsertAdReplyApiModel> listener =
            new OnNetworkResponseListener<InsertAdReplyApiModel>() {

              @Override public void onResponse(InsertAdReplyApiModel response) {
                super.onResponse(response);
                // The tracking event carries an Ad rebuilt from the sent request with publicId set
                // to "0", plus the request itself. It is posted before onSuccess.
                Ad ad = adInsertRequest.getAd().toAd();
                ad.publicId = "0";
                M.getMessageBus()
                    .post(new EventBuilder().setEventType(EventType.PAGE_INSERT_AD_SUBMIT)
                        .setAd(ad)
                        .setInsertAdRequest(adInsertRequest)
                        .build());
                emitter.onSuccess(response);
              }

              @Override public void onErrorResponse(VolleyError e) {
                super.onErrorResponse(e);
                // The error is logged and posted as a tracking event before the Single fails with
                // the same VolleyError.
                Timber.d(e.getMessage());
                M.getMessageBus()
                    .post(new EventBuilder().setEventType(EventType.PAGE_INSERT_AD_ERROR)
                        .setError(e)
                        .build());
                emitter.onError(e);
              }
            };

        APIRequest.Builder builder = new APIRequest.Builder();
        builder.requestId(SUBMIT_SESSION_ID)
            .endpoint(CONF_ENDPOINT)
            .parameter(PARAM_ACCOUNT_ID, params.getCleanAccountId())
            .body(adInsertRequest)
            .cancelSameRequests(CONF_CANCEL_SAME_REQUEST)
            .listener(listener);
        M.getTrafficManager().doRequest(builder.build());
      }
    });
  }

  @Override public Single<Boolean> cancelInsertAd() {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override public void subscribe(SingleEmitter<Boolean> e) throws Exception {
        try {
          M.getTrafficManager()
              .cancelRequest(ApiEndpoint.VALIDATE_OR_CREATE_AD, SUBMIT_SESSION_ID);
          // Emits true as soon as cancelRequest returns without throwing.
          e.onSuccess(true);
        } catch (Exception ex) {
          e.onError(ex);
        }
      }
    });
  }

  /**
   * For example, details {price, type, brand} with price "1500000" become details {brand}, a
   * PriceRequest of BigInteger 1500000, and the type wrapped as a GenericValue code.
   */
  private AdInsertRequest createAdInsertRequest(ParamsDataSource params) {
    Map<String, AdDetailParameter> paramList = params.getAdDetails();
    paramList = removePrice(paramList);
    paramList = removeType(paramList);
    CategoryRequest paramCategory =
        createParamCategory(params.getCategoryCode(), params.getCategoryName());
    LocationRequest paramLocation = createParamLocation(params.getRegion(), params.getCommune());
    List<LocationRequest> paramsLocationList = new ArrayList<>();
    // The request always carries exactly one location, built from the region and commune.
    paramsLocationList.add(paramLocation);
    ParamsRequest.Builder builder = new ParamsRequest.Builder();
    // Type and price are only set when present
    if (params.getType() != null) {
      GenericValue type = new GenericValue();
      type.code = params.getType();
      builder.setType(type);
    }
    if (params.getPrice() != null) {
      // new BigInteger throws NumberFormatException for non-numeric text such as "15.000", which
      // fails the insert.
      builder.setPrice(new PriceRequest(new BigInteger(params.getPrice())));
    }
    builder.setTitle(params.getTitle());
    builder.setImages(params.getImageList());
    builder.setDescription(params.getDescription());
    builder.setAdDetails(paramList);
    builder.setCategory(paramCategory);
    builder.setLocationList(paramsLocationList);
    ParamsRequest param = builder.build();
    AdRequest ad = new AdRequest(param);
    return new AdInsertRequest(ad, PARAM_CATEGORY_SUGGESTION, PARAM_COMMIT);
  }

  private CategoryRequest createParamCategory(String categoryCode, String categoryName) {
    return new CategoryRequest(categoryCode, categoryName);
  }

  private LocationRequest createParamLocation(RegionModel region, CommuneModel commune) {
    return new LocationRequest(region, commune);
  }

  private Map<String, AdDetailParameter> removePrice(Map<String, AdDetailParameter> paramList) {
    // Mutates the given map and returns the same instance; price is sent only through
    // PriceRequest, so it is kept out of the details.
    if (paramList.containsKey(PARAMETER_PRICE)) paramList.remove(PARAMETER_PRICE);
    return paramList;
  }

  private Map<String, AdDetailParameter> removeType(Map<String, AdDetailParameter> paramList) {
    // Type is likewise sent only through the GenericValue set in createAdInsertRequest.
    if (paramList.containsKey(PARAMETER_TYPE)) paramList.remove(PARAMETER_TYPE);
    return paramList;
  }
}
