/*
 * Shows a web page in a WebViewFragment hosted by SingleFragmentActivity. newIntent packs the URL
 * and title into an "EXTRAS_ARGUMENTS" bundle. createFragment reads the URL from the intent,
 * onCreate sets the window title from the same bundle, and the home button closes the screen.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.ui.fragments.WebViewFragment;

public class WebViewActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        final Fragment fragment;
        // URL sources are tried in order: the intent data URI, then ARG_URL inside
        // "EXTRAS_ARGUMENTS", both passed as given. Otherwise the fragment gets a null URL and the
        // saved state as its arguments.
        if (getIntent().getData() != null && getIntent().getData().toString() != null)
            fragment = WebViewFragment.newInstance(getIntent().getData().toString());
        else if (getIntent().getExtras() != null && getIntent().hasExtra("EXTRAS_ARGUMENTS"))
            fragment = WebViewFragment.newInstance(getIntent().getBundleExtra("EXTRAS_ARGUMENTS").getString("ARG_URL"));
        else {
            fragment = WebViewFragment.newInstance(null);
            fragment.setArguments(getState());
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is applied only when the bundle has an ARG_TITLE key; a key holding null still
        // reaches setTitle.
        if (getIntent().getBundleExtra("EXTRAS_ARGUMENTS") != null && getIntent().getBundleExtra("EXTRAS_ARGUMENTS").containsKey("ARG_TITLE")) {
            setTitle(getIntent().getBundleExtra("EXTRAS_ARGUMENTS").getString("ARG_TITLE"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int i = item.getItemId();
        // The home button, enabled by configureActionBar, finishes the activity, and the inherited
        // finish also hides the soft keyboard.
        if (i == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Both values may be null. When the intent has no data URI, a null URL here is passed on to
     * the fragment as null. The no-animation flag opens the screen without a transition.
     */
    public static Intent newIntent(Context packageContext, String url, String title) {
        Intent intent = new Intent(packageContext, WebViewActivity.class);
        Bundle args = new Bundle();

        args.putString("ARG_URL", url);
        args.putString("ARG_TITLE", title);

        intent.putExtra("EXTRAS_ARGUMENTS", args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }


}
