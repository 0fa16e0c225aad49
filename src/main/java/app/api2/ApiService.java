package app.api2;

import com.renvarix.encuentra24.data.model.ad.HideAdRequest;
import com.renvarix.encuentra24.data.model.ad.HideAdResponse;
import com.renvarix.encuentra24.data.model.ad.UnHideAdRequest;
import com.renvarix.encuentra24.data.model.ad.UnHideAdResponse;
import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesRequest;
import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesResponse;
import com.renvarix.encuentra24.data.model.adUnitIds.GetShowcaseBannerAdUnitIdRequest;
import com.renvarix.encuentra24.data.model.blockedUsers.BlockUserRequest;
import com.renvarix.encuentra24.data.model.blockedUsers.BlockUserResponse;
import com.renvarix.encuentra24.data.model.contactMessages.ReplicateMessageToTargetsRequest;
import com.renvarix.encuentra24.data.model.contactMessages.ReplicateMessageToTargetsResponse;
import com.renvarix.encuentra24.data.model.contentBox.GetBelvaRenRequest;
import com.renvarix.encuentra24.data.model.contentBox.GetBelvaRenResponse;
import com.renvarix.encuentra24.data.model.forms.FormResponse;
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsRequest;
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsResponse;
import com.renvarix.encuentra24.data.model.requestAdForm.GetRequestAdFieldFormRequest;
import com.renvarix.encuentra24.data.model.talnoLin.RequestAdFieldWithFormRequest;
import com.renvarix.encuentra24.data.model.talnoLin.RequestAdFieldWithoutFormRequest;
import com.renvarix.encuentra24.data.model.user.DeleteCurrentUserResponse;
import com.renvarix.encuentra24.data.model.userReport.GetReportFormForUserRequest;
import com.renvarix.encuentra24.data.model.userReport.ReportUserRequest;

import cs.g0_2;

import gs.d_2;

import uz.f0_2;

import wz.b_2;
import wz.f_2;
import wz.o_2;
import wz.t_2;
import wz.u_2;

public interface ApiService {

    /**
     * Several paths below are shared by two or three methods. Those methods differ only in the
     * method annotation and in how the request object is attached, so changing one path does not
     * move its partners.
     */
    @o_2("user/delete")
    Object deleteCurrentUser(d_2<? super f0_2<DeleteCurrentUserResponse>> continuation);

    @o_2("user/flag")
    Object flagUser(@wz.a_2 ReportUserRequest request, d_2<? super f0_2<Object>> continuation);

    /**
     * The same path as getQuickMessageForm and sendQuickMessageWithForm. This one sends the
     * request without a form.
     */
    @o_2("ad/quickmessage")
    Object sendQuickMessage(@u_2 RequestAdFieldWithoutFormRequest request, d_2<? super f0_2<g0_2>> continuation);

    /**
     * Shares "ad/hidden" with hideAd, and only the annotation tells the two apart. The request is
     * attached differently here than in hideAd.
     */
    @b_2("ad/hidden")
    Object unhideAd(@u_2 UnHideAdRequest request, d_2<? super f0_2<UnHideAdResponse>> continuation);

    @o_2("ad/hidden")
    Object hideAd(@wz.a_2 HideAdRequest request, d_2<? super f0_2<HideAdResponse>> continuation);

    @f_2("ad/quickmessage")
    Object getQuickMessageForm(@u_2 GetRequestAdFieldFormRequest request, d_2<? super f0_2<FormResponse>> continuation);

    /**
     * The id goes in its own annotated parameter, separate from the request object.
     */
    @o_2("ad/replicatemessage")
    Object replicateMessage(@t_2("id") int id, @wz.a_2 ReplicateMessageToTargetsRequest request, d_2<? super f0_2<ReplicateMessageToTargetsResponse>> continuation);

    @f_2("ad/replicatemessage")
    Object getReplicateMessageTargets(@u_2 GetReplicateMessageTargetsRequest request, d_2<? super f0_2<GetReplicateMessageTargetsResponse>> continuation);

    @f_2("user/flag")
    Object getReportFormForUser(@u_2 GetReportFormForUserRequest request, d_2<? super f0_2<FormResponse>> continuation);

    @o_2("user/block")
    Object blockUser(@wz.a_2 BlockUserRequest request, d_2<? super f0_2<BlockUserResponse>> continuation);

    @f_2("ad/category")
    Object getAdsCategories(@u_2 GetAdsCategoriesRequest request, d_2<? super f0_2<GetAdsCategoriesResponse>> continuation);

    @f_2("content/boxes")
    Object getBelvaRen(@u_2 GetBelvaRenRequest request, d_2<? super f0_2<GetBelvaRenResponse>> continuation);

    /**
     * Expects a bare string as its response body.
     */
    @f_2("content/showcase")
    Object getShowcaseBannerAdUnitId(@u_2 GetShowcaseBannerAdUnitIdRequest request, d_2<? super f0_2<String>> continuation);

    @o_2("ad/quickmessage")
    Object sendQuickMessageWithForm(@wz.a_2 RequestAdFieldWithFormRequest request, d_2<? super f0_2<g0_2>> continuation);
}
