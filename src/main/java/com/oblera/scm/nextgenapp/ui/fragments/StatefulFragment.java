/*
 * Base fragment that hands attach, detach, create and save-instance-state calls to a
 * StatefulFragmentImplementor built around this fragment, and exposes that delegate's state bundle
 * to subclasses. Each override calls super before the delegate.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.ui.fragments.delegates.IStatefulFragmentImplementor;
import com.oblera.scm.nextgenapp.ui.fragments.delegates.StatefulFragmentImplementor;

public abstract class StatefulFragment extends Fragment implements TaggableFragment, OnFragmentStateTransition {
	
	private IStatefulFragmentImplementor delegate;
	
	/**
	 * Creating the delegate in the constructor means it exists before any lifecycle call is
	 * forwarded.
	 */
	protected StatefulFragment() {
		delegate = new StatefulFragmentImplementor(this);
	}
	
	protected Bundle getState() {
		return delegate.getState();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		delegate.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		delegate.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delegate.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		delegate.onSaveInstanceState(outState);
	}

	/**
	 * Both title setters do nothing while getActivity returns null, e.g. before attach or after
	 * detach.
	 */
	public void setActivityTitle(int resId) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.setTitle(resId);
		}
	}
	
	public void setActivityTitle(String title) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.setTitle(title);
		}
	}
}
