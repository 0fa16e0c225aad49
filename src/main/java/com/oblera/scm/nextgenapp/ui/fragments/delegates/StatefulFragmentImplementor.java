/*
 * Keeps a fragment's state Bundle across recreation. onCreate takes the bundle from saved state or
 * from arguments and hands it to the fragment, and onSaveInstanceState lets the fragment write
 * into the same bundle before storing it. Attach and detach are reported to the crash-report tool,
 * and the other lifecycle hooks do nothing.
 */
package com.oblera.scm.nextgenapp.ui.fragments.delegates;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.ui.fragments.OnFragmentStateTransition;
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

public class StatefulFragmentImplementor<T extends Fragment & TaggableFragment & OnFragmentStateTransition> implements
        IStatefulFragmentImplementor {
    private T fragment;
    private Bundle state;

    public StatefulFragmentImplementor(T fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        CrashlyticsReportTool.attachFragment(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is checked before arguments, so values written before recreation replace the
        // creation arguments. If neither exists, state stays null until getState creates an empty
        // bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_ARGUMENTS")) {
            state = savedInstanceState.getBundle("EXTRAS_ARGUMENTS");
        } else if (fragment.getArguments() != null) {
            state = fragment.getArguments();
        }
        fragment.setHasOptionsMenu(true);
        // getState is used instead of the field, so the fragment never receives null.
        fragment.onLoadState(getState());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle state = getState();
        fragment.onSaveState(state);
        outState.putBundle("EXTRAS_ARGUMENTS", state);
    }

    @Override
    public void onDetach() {
        CrashlyticsReportTool.detachFragment(fragment);
    }

    /**
     * The bundle is created lazily and then reused, so later callers share and mutate one
     * instance.
     */
    @Override
    public Bundle getState() {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
