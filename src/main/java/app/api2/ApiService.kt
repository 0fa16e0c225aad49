/*
 * Declares the Retrofit calls the app makes to its backend for ads, users and content. The ad
 * calls hide and unhide ads, send quick and replicated contact messages, and fetch categories. The
 * content calls fetch content boxes and the showcase banner id, and the user calls delete, flag
 * and block users. Several paths serve a pair of calls: a GET that fetches a form or targets, and
 * a POST or DELETE that acts on it. Every call is a suspend function returning Retrofit's
 * Response, so an HTTP error status arrives as a Response whose isSuccessful is false rather than
 * as an exception, while connection failures are thrown to the caller.
 */
package app.api2

import com.renvarix.encuentra24.data.model.ad.HideAdRequest
import com.renvarix.encuentra24.data.model.ad.HideAdResponse
import com.renvarix.encuentra24.data.model.ad.UnHideAdRequest
import com.renvarix.encuentra24.data.model.ad.UnHideAdResponse
import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesRequest
import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesResponse
import com.renvarix.encuentra24.data.model.adUnitIds.GetShowcaseBannerAdUnitIdRequest
import com.renvarix.encuentra24.data.model.blockedUsers.BlockUserRequest
import com.renvarix.encuentra24.data.model.blockedUsers.BlockUserResponse
import com.renvarix.encuentra24.data.model.contactMessages.ReplicateMessageToTargetsRequest
import com.renvarix.encuentra24.data.model.contactMessages.ReplicateMessageToTargetsResponse
import com.renvarix.encuentra24.data.model.contentBox.GetContentBoxesRequest
import com.renvarix.encuentra24.data.model.contentBox.GetContentBoxesResponse
import com.renvarix.encuentra24.data.model.forms.FormResponse
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsRequest
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsResponse
import com.renvarix.encuentra24.data.model.requestAdForm.GetRequestAdFieldFormRequest
import com.renvarix.encuentra24.data.model.requestedAdFields.RequestAdFieldWithFormRequest
import com.renvarix.encuentra24.data.model.requestedAdFields.RequestAdFieldWithoutFormRequest
import com.renvarix.encuentra24.data.model.user.DeleteCurrentUserResponse
import com.renvarix.encuentra24.data.model.userReport.GetReportFormForUserRequest
import com.renvarix.encuentra24.data.model.userReport.ReportUserRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Takes no argument, so no parameter of this request chooses the account it acts on.
     */
    @POST("user/delete")
    suspend fun deleteCurrentUser(): Response<DeleteCurrentUserResponse>

    /**
     * Pairs with getReportFormForUser on the same path; the reply is typed Any, so its body comes
     * back however the converter reads untyped data.
     */
    @POST("user/flag")
    suspend fun flagUser(@Body request: ReportUserRequest): Response<Any>

    /**
     * Shares its path with getQuickMessageForm and sendQuickMessageWithForm; this one sends the
     * fields as query parameters with no body, and Unit means the reply body is discarded.
     */
    @POST("ad/quickmessage")
    suspend fun sendQuickMessage(@QueryMap request: RequestAdFieldWithoutFormRequest): Response<Unit>

    /**
     * Undoes hideAd on the same path, naming the ad in the query string rather than in a body.
     */
    @DELETE("ad/hidden")
    suspend fun unhideAd(@QueryMap request: UnHideAdRequest): Response<UnHideAdResponse>

    @POST("ad/hidden")
    suspend fun hideAd(@Body request: HideAdRequest): Response<HideAdResponse>

    @GET("ad/quickmessage")
    suspend fun getQuickMessageForm(@QueryMap request: GetRequestAdFieldFormRequest): Response<FormResponse>

    /**
     * The message id goes in the query as id and the target ads go in the body;
     * getReplicateMessageTargets reads the candidates from the same path.
     */
    @POST("ad/replicatemessage")
    suspend fun replicateMessage(@Query("id") id: Int, @Body request: ReplicateMessageToTargetsRequest): Response<ReplicateMessageToTargetsResponse>

    @GET("ad/replicatemessage")
    suspend fun getReplicateMessageTargets(@QueryMap request: GetReplicateMessageTargetsRequest): Response<GetReplicateMessageTargetsResponse>

    @GET("user/flag")
    suspend fun getReportFormForUser(@QueryMap request: GetReportFormForUserRequest): Response<FormResponse>

    @POST("user/block")
    suspend fun blockUser(@Body request: BlockUserRequest): Response<BlockUserResponse>

    @GET("ad/category")
    suspend fun getAdsCategories(@QueryMap request: GetAdsCategoriesRequest): Response<GetAdsCategoriesResponse>

    @GET("content/boxes")
    suspend fun getContentBoxes(@QueryMap request: GetContentBoxesRequest): Response<GetContentBoxesResponse>

    @GET("content/showcase")
    suspend fun getShowcaseBannerAdUnitId(@QueryMap request: GetShowcaseBannerAdUnitIdRequest): Response<String>

    /**
     * Same POST path as sendQuickMessage, but the filled form travels as the body instead of the
     * query.
     */
    @POST("ad/quickmessage")
    suspend fun sendQuickMessageWithForm(@Body request: RequestAdFieldWithFormRequest): Response<Unit>
}
