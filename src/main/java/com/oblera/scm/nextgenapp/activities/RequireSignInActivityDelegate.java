/*
 * Lets an activity require a signed-in account by forwarding its lifecycle calls here. On a fresh
 * start while signed out, onCreate opens the sign-in screen. onResume delivers onSignedIn to the
 * activity once, tracked by a flag that survives recreation through onSaveInstanceState. If the
 * account turns out signed out after that callback, or the bus delivers an unauthorized message,
 * it returns the user to the list with the unauthorized intent.
 */
package com.oblera.scm.nextgenapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountUnauthorizedMessage;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.squareup.otto.Subscribe;

public class RequireSignInActivityDelegate {

    public static final int SIGN_IN_REQUEST = 200;
    private static final String EXTRA_HAS_CALLED_SIGN_IN = "signInCalled";
    /**
     * True once onSignedIn has been delivered. It tells a later sign-out apart from never having
     * signed in.
     */
    private boolean hasCalledSignedIn = false;
    private Activity mActivity;

    public RequireSignInActivityDelegate(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        hasCalledSignedIn = false;

        if (savedInstanceState == null) {
            if (!M.getAccountManager().isSignedIn()) {//Ask the user to sign in
                mActivity.startActivityForResult(SignInActivity.newIntent(mActivity, false), SIGN_IN_REQUEST);
            }
        } else {
            if (savedInstanceState.containsKey(EXTRA_HAS_CALLED_SIGN_IN)) {
                hasCalledSignedIn = savedInstanceState.getBoolean(EXTRA_HAS_CALLED_SIGN_IN);
            }
            if (!M.getAccountManager().isSignedIn() && hasCalledSignedIn) {//Restored after the user has signed out
                mActivity.startActivity(RemoteListActivity.newIntentOnUnauthorized(mActivity));
            }
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_HAS_CALLED_SIGN_IN, hasCalledSignedIn);
    }

    public void onResume() {
        // The host activity must implement OnSignedInListener, or the cast below throws
        // ClassCastException.
        if (M.getAccountManager().isSignedIn() && !hasCalledSignedIn) {
            hasCalledSignedIn = true;
            ((OnSignedInListener) mActivity).onSignedIn();
        } else if (!M.getAccountManager().isSignedIn() && hasCalledSignedIn) { //The user has signed out meanwhile
            mActivity.startActivity(RemoteListActivity.newIntentOnUnauthorized(mActivity));
        }

        // Registered on each resume and unregistered in onPause, so unauthorized messages arrive
        // only while the host is in the foreground.
        M.getMessageBus().register(this);
    }

    public void onPause() {
        M.getMessageBus().unregister(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user is still not signed in when the sign-in request returns, for any result code
        // such as backing out, the host is finished.
        if (requestCode == SIGN_IN_REQUEST && !M.getAccountManager().isSignedIn()) {
            //We exit this activity as we can not use it anymore
            mActivity.finish();
        }
    }

    @Subscribe
    public void accountUnauthorized(AccountUnauthorizedMessage event) {
        //go back to the list as unauthorized
        Intent intent = RemoteListActivity.newIntentOnUnauthorized(mActivity);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

}
