// Stand-in for the Braze (Appboy) SDK's push service, which the registry does not serve: it is
// Firebase's messaging service and hands the new token to the Appboy stand-in's log.
package com.appboy;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Log.d("Appboy", "push token registered");
    }
}
