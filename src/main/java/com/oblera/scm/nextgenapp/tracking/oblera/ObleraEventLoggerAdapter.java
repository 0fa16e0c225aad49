package com.oblera.scm.nextgenapp.tracking.oblera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.requests.AdEventRequest;
import com.oblera.scm.nextgenapp.tracking.EventLogger;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.UUID;

/**
 * Sends ad page views straight to REGISTER_EVENT; the lifecycle hooks and flush do nothing, so
 * nothing is buffered.
 */
public class ObleraEventLoggerAdapter implements EventLogger {

	private final static String EVENT_NAME = "VIEW";

	private final TrafficManager manager;

	public ObleraEventLoggerAdapter(TrafficManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		//Nothing to do here
	}

	@Override
	public void onResume(Activity activity) {
		//Nothing to do here
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
		//Nothing to do here
	}

	@Override
	public void onStart(Activity activity) {
		//Nothing to do here
	}

	@Override
	public void onStop(Activity activity) {
		//Nothing to do here
	}

	@Override
	public void onPause(Activity activity) {
		//Nothing to do here
	}

	@Override
	public void onDestroy(Activity activity) {
		//Nothing to do here
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		//Nothing to do here
	}

	@Override
	public void onNewAppVersion() {
		//Nothing to do here
	}

	@Override
	public void onTerminate() {
		//Nothing to do here
	}

	@Override
	public void flush() {
		//Nothing to do here
	}

	@Override
	public void log(EventMessage eventMessage) {
		// Only ad page views with an ad whose clean id is neither empty nor zero are sent, since
		// that id becomes the ad_id parameter; every other event is silently dropped.
		if (eventMessage.getEventType() == EventType.PAGE_AD_VIEW &&
				eventMessage.getAd() != null &&
				!Utils.isEmptyOrZero(eventMessage.getAd().getCleanId())) {
			// A fresh random request id and cancelSameRequests(false) keep each view its own
			// request, even when the same ad is viewed again.
			manager.doRequest(new APIRequest.Builder()
					.requestId(UUID.randomUUID().toString())
					.cancelSameRequests(false)
					.body(new AdEventRequest(EVENT_NAME))
					.endpoint(ApiEndpoint.REGISTER_EVENT)
					.parameter("ad_id", eventMessage.getAd().getCleanId())
					.build());
		}
	}


}
