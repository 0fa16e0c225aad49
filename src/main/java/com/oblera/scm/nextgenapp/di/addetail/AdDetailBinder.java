/*
 * Declares three abstract binding methods, one each for AdDetailFragment, AdRecommenderFragment
 * and AdReplyFragment, all under the PerFragment scope; each has a matching AdDetailBinder_ class
 * in this package holding its subcomponent.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;

public abstract class AdDetailBinder {

	@PerFragment
	public abstract AdDetailFragment bindAdDetailFragment();

	@PerFragment
	public abstract AdRecommenderFragment bindAdRecommenderFragment();

	@PerFragment
	public abstract AdReplyFragment bindAdReplyDialog();
}
