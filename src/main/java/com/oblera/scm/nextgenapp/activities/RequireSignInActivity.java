package com.oblera.scm.nextgenapp.activities;

import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

/**
 * A SingleFragmentActivity that is open only to a signed-in user: RequireSignInActivityDelegate asks for sign-in on
 * a fresh start, calls onSignedIn once the user is in, and leaves when the account goes away.
 */
public abstract class RequireSignInActivity extends SingleFragmentActivity implements OnSignedInListener {

    private final RequireSignInActivityDelegate signInDelegate = new RequireSignInActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signInDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        signInDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        signInDelegate.onResume();
    }

    @Override
    protected void onPause() {
        signInDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        signInDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up, which configureActionBar shows, acts as back: the manifest names no parent screen.
        onBackPressed();
        return true;
    }
}
