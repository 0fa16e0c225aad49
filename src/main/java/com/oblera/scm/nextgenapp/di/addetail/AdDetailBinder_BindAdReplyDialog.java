/*
 * Pairs with bindAdReplyDialog in AdDetailBinder: the nested subcomponent injects AdReplyFragment
 * under the PerFragment scope, and bindAndroidInjectorFactory exposes its Factory as a wildcard
 * AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;

import dagger.android.AndroidInjector;

public abstract class AdDetailBinder_BindAdReplyDialog {

	private AdDetailBinder_BindAdReplyDialog() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
		AdReplyFragmentSubcomponent.Factory factory);

	@PerFragment
	public interface AdReplyFragmentSubcomponent extends AndroidInjector<AdReplyFragment> {
		interface Factory extends AndroidInjector.Factory<AdReplyFragment> {}
	}
}
