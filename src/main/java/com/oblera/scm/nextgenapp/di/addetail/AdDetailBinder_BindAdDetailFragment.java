/*
 * Wires Dagger Android injection for AdDetailFragment: the nested subcomponent injects that
 * fragment under the PerFragment scope, and bindAndroidInjectorFactory hands its Factory out as a
 * wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment;

import dagger.android.AndroidInjector;

public abstract class AdDetailBinder_BindAdDetailFragment {

	/**
	 * Private so the class is never instantiated.
	 */
	private AdDetailBinder_BindAdDetailFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
		AdDetailFragmentSubcomponent.Factory factory);

	@PerFragment
	public interface AdDetailFragmentSubcomponent extends AndroidInjector<AdDetailFragment> {
		interface Factory extends AndroidInjector.Factory<AdDetailFragment> {}
	}
}
