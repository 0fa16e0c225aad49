/*
 * Base for picker fragments that return a choice to the calling activity. Subclasses call
 * deliverResult or deliverNone, which set the activity result and close it with a slide-down exit.
 * It also saves and restores the action bar title and reads an endpoint type from saved state.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;

public abstract class SelectListFragment extends AnimatedRecyclerViewFragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle key under which subclasses put the chosen value.
     */
    public static final String RESULT = "RESULT";
    public static final String LABEL = "LABEL";
    private static final String TAG = "SelectListFragment";
    protected String mDefaultTitle;
    protected ConfigManager.MetaDataType mEndpointType;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    protected void deliverResult(
            final Bundle result) {

        // The result bundle's entries are copied into the Intent extras that the caller receives
        // as RESULT_OK data.
        final Intent extras = new Intent();
        extras.putExtras(result);
        final Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, extras);
        finishActivity();
    }

    protected void deliverNone() {
        final Activity activity = getActivity();
        activity.setResult(Activity.RESULT_CANCELED);
        finishActivity();
    }

    /**
     * Both result paths end here. Passing 0 as the enter animation means only the exit slides
     * down.
     */
    private void finishActivity() {
        final Activity activity = getActivity();
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public void onSaveState(
            final Bundle bundle) {

        // Only the title is written here; "ENDPOINT_TYPE" is read on load only if some other code
        // put it in the bundle.
        bundle.putString("ACTIONBAR_TITLE", mDefaultTitle);
    }

    @Override
    public void onLoadState(
            final Bundle savedInstanceState) {

        if (savedInstanceState.containsKey("ENDPOINT_TYPE")) {
            // valueOf throws IllegalArgumentException if the stored string matches no MetaDataType
            // constant.
            mEndpointType = ConfigManager.MetaDataType.valueOf(savedInstanceState.getString("ENDPOINT_TYPE"));
        }

        if (savedInstanceState.containsKey("ACTIONBAR_TITLE")) {
            mDefaultTitle = savedInstanceState.getString("ACTIONBAR_TITLE");
        }
    }
}
