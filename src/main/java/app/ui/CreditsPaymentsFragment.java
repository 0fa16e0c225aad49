/*
 * Shows a credits-and-payments menu. Three tappable rows open the upgrade-profile, credit-plans
 * and payments-history screens, and the credits row's subtitle reflects the current user's
 * balance. An ad view may get a per-user unit id, and a WebView shows HTML content fetched over
 * the network. onCreateView does all the wiring and then calls loadPublishInfo, whose callback
 * writes into the webView field set just before.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.EmptyStringPredicate;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.views.DynamicAdManagerView;

import java9.util.Optional;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import java9.util.function.Predicate;

import resources.ResourceStrings;

import errors.ServiceError;

public class CreditsPaymentsFragment extends Fragment {

    private WebView webView;
	/**
	 * Takes no arguments and sets no Bundle; all data comes from LoginUtils and the network when
	 * the view is created.
	 */
	public static CreditsPaymentsFragment newInstance() {
		CreditsPaymentsFragment fragment = new CreditsPaymentsFragment();
		return fragment;
	}
	
	public CreditsPaymentsFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_credits_payments_section, container, false);

		RelativeLayout membresias = (RelativeLayout) rootView.findViewById(R.id.rl_membresias_credits_payments);


		membresias.setOnClickListener(v -> LaunchUtils.launchUpgradeProfile(getActivity(),null));

		TextView titleCreditsM = (TextView) rootView.findViewById(R.id.tv_membresias_title_credits_payments);
		titleCreditsM.setText(ResourceStrings.getString(R.string.TR_MEMBRESIAS));

		TextView subtitleCreditsM = (TextView) rootView.findViewById(R.id.tv_membresias_subtitle_credits_payments);
		subtitleCreditsM.setText(ResourceStrings.getString(R.string.TR_PLANES_PROFESIONALES));

		RelativeLayout creditsCreditsPayments = (RelativeLayout) rootView.findViewById(R.id.rl_credits_credits_payments);
		creditsCreditsPayments.setOnClickListener(v -> openCreditPlans(v));
				

		TextView titleCreditsPayment = (TextView) rootView.findViewById(R.id.tv_credits_title_credits_payments);
		titleCreditsPayment.setText(ResourceStrings.getString(R.string.TR_COMPRAR_CREDITOS_VIRTUALES));
		TextView subtitleCreditsPayment = (TextView) rootView.findViewById(R.id.tv_credits_subtitle_credits_payments);
		
		// The balance is the user's "credits" field as a string, parsed only for the sign check.
		// The subtitle shows the raw string, so "12.50" appears in the placeholder exactly as
		// written. Zero or a negative value shows the no-credit text instead.
		String balanceCredits = LoginUtils.getInstance().getCurrentUser().getField("credits");
		
		if ( (Double.valueOf(balanceCredits)) > 0) {
			String creditsText = ResourceStrings.getString(R.string.TR_CREDITOS_PLACEHOLDER);
			creditsText = String.format(creditsText,
					balanceCredits);
			subtitleCreditsPayment.setText(creditsText);
		} else {
			subtitleCreditsPayment.setText(ResourceStrings.getString(R.string.TR_SIN_CREDITO));
		}

		RelativeLayout paymentsCreditsPayments = (RelativeLayout) rootView.findViewById(R.id.rl_payments_credits_payments);
		paymentsCreditsPayments.setOnClickListener(v -> openPaymentsHistory(v));
		
		TextView titlePaymentsHistory = (TextView) rootView.findViewById(R.id.tv_payments_title_credits_payments);
		titlePaymentsHistory.setText(ResourceStrings.getString(R.string.TR_HISTORIAL_PAGOS_CREDITOS));

        // The ad unit id is what BannerGetterFunction returns for the current user; a missing user
        // or an empty string leaves the ad view's unit id untouched.
        Optional<String> successPaymentsCreditsUrl = Optional.ofNullable(LoginUtils.getInstance()
                .getCurrentUser())
                .map(new BannerGetterFunction())
                .filter(Predicate.not(new EmptyStringPredicate()));
        DynamicAdManagerView dynamicAdManagerView = rootView.findViewById(R.id.dynamic_ad_manager_view);
        successPaymentsCreditsUrl.ifPresent(dynamicAdManagerView::setAdUnitId);

		webView = rootView.findViewById(R.id.content_box);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		webView.getSettings().setDefaultTextEncodingName("utf-8");

		loadPublishInfo();

		return rootView;
	}
	
	private void openCreditPlans(View view){
		LaunchUtilsBase.launchCreditPlansActivity(getActivity());
	}
	
	private void openPaymentsHistory(View view){
		LaunchUtilsBase.launchPaymentsHistoryActivity(getActivity());
	}
	
	


	/**
	 * Fetches the publish-info HTML through NetworkService and shows it in webView; errors are
	 * ignored, so the box simply stays empty.
	 */
	private void loadPublishInfo() {
		NetworkService service = new NetworkService(new ContentDataSource());
		// TTL in milliseconds: 1440 minutes × 60 × 1000 = 86,400,000, which is one day.
		service.setCacheTtl(1440 * 60 * 1000);
		service.execute(new ContentRequest("content_publish_info_options_mobile"), new ResponseCallback() {
			@Override
			public void onCallObtained(String requestId, ApiResponse response) {
				if (response.isOk() && response instanceof ContentResponse) {
					// Posting to the main Looper keeps WebView access on the UI thread, as Android
					// requires, whatever thread delivers the callback.
					new Handler(Looper.getMainLooper()).post(() -> loadContent(response));
				}
			}

			@Override
			public void onError(ServiceError error) {}

			private void loadContent(ApiResponse response) {
				ContentResponse content = (ContentResponse) response;
				// The charset in the MIME type matches the UTF-8 default encoding set in
				// onCreateView.
				webView.loadDataWithBaseURL("", content.getContent(), "text/html; charset=utf-8", null,
						null);
			}
		});
	}
}
