/*
 * Shows a URL in one WebView that outlives configuration changes, with a loading layout in its
 * place while each page loads. The WebView is created once on a MutableContextWrapper, and each
 * onCreateView repoints that wrapper at the current activity. The WebViewClient then swaps the
 * container's single child between the loading layout and the WebView as pages start and finish.
 * url is set only in onLoadState, from the same ARG_URL key that newInstance puts in the
 * arguments. Links ending in pdf go to an external viewer, and ones ending in the listing suffix
 * open RemoteListActivity.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

public class WebViewFragment extends StatefulFragment {
	private static final String TAG = "WebViewFragment";

	/**
	 * Matched with a plain endsWith, so any URL ending in these letters counts, e.g. "/report.pdf"
	 * and also "/getpdf".
	 */
	private static final String EXTEND_PDF = "pdf";
	private static final String METADATA_PDF = "application/pdf";
	private static final String OVERRIDE_URL_LISTING = "nga:listing";

	private WebView mWebView;
	private FrameLayout mLoadingIndicator;
	private String url;

	public static Fragment newInstance(String url) {
		Fragment fragment = new WebViewFragment();
		if (url != null) {
			Bundle bundle = new Bundle();
			bundle.putString("ARG_URL", url);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, so mWebView survives and is reused, moved onto each
		// new activity. It must be detached from its old parent before being shown again.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = getWebView();
		((MutableContextWrapper) webView.getContext()).setBaseContext(getActivity());
		final FrameLayout loadingIndicator = getLoadingIndicator(inflater, container);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Uses the container passed to this onCreateView. Each page start empties it and
				// adds the loading layout, detached from any earlier parent first, because a view
				// can have only one parent.
				container.removeAllViews();
				ViewGroup parentView = (ViewGroup) loadingIndicator.getParent();
				if (parentView != null) {
					parentView.removeView(loadingIndicator);
				}
				container.addView(loadingIndicator);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				container.removeAllViews();
				// Each finished page puts the WebView back, so page start and finish alternate
				// which single child the container holds.
				ViewGroup parentView = (ViewGroup) getWebView().getParent();
				if (parentView != null) {
					parentView.removeView(getWebView());
				}
				container.addView(getWebView());
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL itself; a PDF with no app
				// to open it is simply dropped.
				if (url.endsWith(EXTEND_PDF)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), METADATA_PDF);
					try {
						view.getContext().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No app can open the PDF; ignored
					}
					return true;
				} else if (url.endsWith(OVERRIDE_URL_LISTING)) {
					// Open the listing screen
					Intent listingIntent = new Intent(getActivity(), RemoteListActivity.class);
					startActivity(listingIntent);
					return true;
				}

				// Any other URL loads inside the WebView.
				return false;
			}
		});
        // Reapplied to the same retained WebView on every view creation; form data is cleared each
        // time and neither passwords nor form data are saved.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearFormData();
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);

		// On first creation the page starts loading and the indicator is returned; onPageFinished
		// later swaps in the web view. On recreation the retained web view is returned directly,
		// after its old parent is cleared; a new one, after the process was killed, loads the
		// restored URL first.
		if (savedInstanceState == null) {
			webView.loadUrl(url);
			return loadingIndicator;
		} else {
			ViewGroup parentView = (ViewGroup) webView.getParent();
			if (parentView == null) {
				parentView = (ViewGroup) loadingIndicator.getParent();
			}
			if (parentView != null) {
				parentView.removeAllViews();
			}
			if (webView.getUrl() == null) {
				webView.loadUrl(url);
			}
			return webView;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The indicator was inflated from this activity: the next view makes its own.
		mLoadingIndicator = null;
	}

    @Override
    public void onSaveState(Bundle state) {
        // Saves whatever url holds, which stays null until onLoadState has set it.
        state.putString("ARG_URL", url);
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("ARG_URL")) {
            url = savedInstanceState.getString("ARG_URL");
        }
    }

	/**
	 * Created lazily once per fragment instance and kept across view recreation because the
	 * fragment is retained; the wrapper lets its base context be swapped to each new activity.
	 */
	private WebView getWebView() {
		if (mWebView == null) {
            mWebView = new WebView(new MutableContextWrapper(getActivity()));
        }
		return mWebView;
	}

	/**
	 * Cached until onDestroyView clears it, so every page start within one view lifetime reuses
	 * the same layout object.
	 */
	private FrameLayout getLoadingIndicator(LayoutInflater inflater, ViewGroup container) {
		if (mLoadingIndicator == null) {
			mLoadingIndicator = (FrameLayout) inflater.inflate(R.layout.list_notification_loading, null);
		}
		return mLoadingIndicator;
	}

	@Override
	public String getFragmentTag() {
		return TAG;
	}
}
