/*
 * Sign-in screen that hosts SignInContainerFragment and closes on the up button. It adds an
 * "ACTION_TYPE" value to the state bundle before handing the bundle to the fragment. It owns a
 * Facebook SDK CallbackManager, created with the activity instance and returned by
 * getFbCallbackManager.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.SignInContainerFragment;

public class SignInActivity extends SingleFragmentActivity {

    private static final String TAG = "SignInActivity";

    private CallbackManager mFacebookCallbackManager;

    public SignInActivity() {
        // Created once per activity instance, so a recreated activity gets a new manager.
        mFacebookCallbackManager = CallbackManager.Factory.create();
    }

    public static Intent newIntent(Context context, boolean wasSignedOut) {

        Intent intent = new Intent(context, SignInActivity.class);
        Bundle arguments = new Bundle();
        // wasSignedOut is carried only inside the nested argument bundle.
        arguments.putBoolean("WAS_SIGNED_OUT", wasSignedOut);
        intent.putExtra("EXTRAS_ARGUMENTS", arguments);
        return intent;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.signin_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.login_title));
    }

    @Override
    protected Fragment createFragment() {
        Bundle bundle = this.getState();
        // Without a state bundle a new empty one is used, so the action type can still be added.
        if (bundle == null)
            bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 456);
        return SignInContainerFragment.newInstance(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up finishes the screen and consumes the event.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public CallbackManager getFbCallbackManager() {
        return mFacebookCallbackManager;
    }

}
