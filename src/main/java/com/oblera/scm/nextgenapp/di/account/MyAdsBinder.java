/*
 * Declares one abstract binding method returning MyAdsFragment, annotated with the PerFragment
 * scope.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment;

public abstract class MyAdsBinder {

    @PerFragment
    public abstract MyAdsFragment bindMyAdsFragment();
}
