/*
 * Declares the lifecycle callbacks a fragment forwards to a helper that keeps its state bundle.
 * The type parameter requires a fragment that is also taggable and receives state-transition
 * calls.
 */
package com.oblera.scm.nextgenapp.ui.fragments.delegates;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.ui.fragments.OnFragmentStateTransition;
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment;

public interface IStatefulFragmentImplementor<T extends Fragment & TaggableFragment & OnFragmentStateTransition> {

    public void onCreate(Bundle savedInstanceState);

    public void onAttach(Activity activity);

    public void onSaveInstanceState(Bundle outState);

    public void onDetach();

    public Bundle getState();

    public void onStart();

    public void onStop();

    void onResume();

    void onPause();
}
