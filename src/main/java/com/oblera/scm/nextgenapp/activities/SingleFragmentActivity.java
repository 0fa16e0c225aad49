/*
 * Hosts a single fragment in the layout's fragment container and forwards each lifecycle step it
 * overrides to the event router from M. Subclasses supply the fragment through createFragment and
 * may override the layout and container ids. onCreate loads an arguments bundle stored under
 * "EXTRAS_ARGUMENTS", taking it from saved state first and otherwise from the intent extras.
 * onSaveInstanceState writes that bundle back so it survives recreation. A toolbar found in the
 * layout becomes the support action bar in onCreate and is configured later in onPostCreate.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment;
import com.oblera.scm.nextgenapp.utils.Utils;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    private Toolbar toolbar;

    private Fragment mFragment;
    /**
     * Arguments bundle exposed through getState; stays null when neither the saved state nor the
     * intent carries "EXTRAS_ARGUMENTS".
     */
    private Bundle state;

    private CoordinatorLayout coordinatorLayout;

    /**
     * Called only from onCreate, and only when the container holds no fragment, so it is skipped
     * when the fragment manager restores one after recreation.
     */
    protected abstract Fragment createFragment();

    /**
     * Sets up ActionBar.
     */
    protected void configureActionBar() {
        // Overridable; the default shows the up arrow and makes the home button clickable, which
        // subclasses can handle as item android.R.id.home.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has installed the toolbar, so getSupportActionBar returns it here;
        // without a toolbar in the layout nothing is configured.
        if (toolbar != null) {
            configureActionBar();
        }
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Bundle getState() {
        return state;
    }

    protected int getContentViewLayoutId() {
        return R.layout.single_activity_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        M.getEventRouter().onCreate(this, savedInstanceState);
        // Saved state takes precedence, so after recreation the bundle written by
        // onSaveInstanceState is used instead of the intent's.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_ARGUMENTS")) {
            state = savedInstanceState.getBundle("EXTRAS_ARGUMENTS");
        } else if (getIntent().getExtras() != null) {
            state = getIntent().getExtras().getBundle("EXTRAS_ARGUMENTS");
        }
        setContentView(getContentViewLayoutId());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        String pack = getPackageName();
        try {
            getPackageManager().getPackageInfo(pack, PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
        }

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager has already restored the earlier
        // fragment into the container, so reusing it here keeps a second copy from being added on
        // top.
        mFragment = fm.findFragmentById(getFragmentContainerId());
        if (mFragment == null) {
            mFragment = createFragment();

            String tag = null;
            if (mFragment instanceof TaggableFragment) {
                TaggableFragment taggableFragment = (TaggableFragment) mFragment;
                tag = taggableFragment.getFragmentTag();
            }

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(getFragmentContainerId(), mFragment, tag);
            // commit schedules the transaction instead of running it at once, so the fragment is
            // attached after this method returns.
            transaction.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        M.getEventRouter().onStart(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        M.getEventRouter().onSaveInstanceState(this, outState);
        if (state != null) {
            outState.putBundle("EXTRAS_ARGUMENTS", state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        M.getEventRouter().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        M.getEventRouter().onPause(this);
    }

    @Override
    protected void onDestroy() {
        M.getEventRouter().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, on every path that calls finish.
        Utils.hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * Used both to find or add the fragment and to pad its container, so an override must name a
     * view present in the layout.
     */
    protected int getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        M.getEventRouter().onActivityResult(this, requestCode, resultCode, data);
        // Only request codes whose upper 16 bits are zero go to the hosted fragment directly: 100
        // >> 16 is 0, so that code is forwarded, while 0x10064 >> 16 is 1, so that code is left to
        // super.
        if ((requestCode >> 16) == 0) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gives the fragment container equal left and right margins as a fraction of screen width,
     * read from the horizontal_padding string. A width of 1080 pixels and a value of 0.05 give 54
     * pixels per side. The container gets new match_parent LinearLayout params that replace its
     * old ones, and a non-numeric string makes parseFloat throw.
     */
    protected void setHorizontalPadding() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenSize = displayMetrics.widthPixels;
        float paddingPercentage = Float.parseFloat(getResources().getString(R.string.horizontal_padding));
        int padding = (int) (screenSize * paddingPercentage);
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parameters.setMargins(padding, 0, padding, 0);
        findViewById(getFragmentContainerId()).setLayoutParams(parameters);
    }
}
