/*
 * Declares the injector for AccountActivity. Its nested Factory, an AndroidInjector.Factory,
 * builds a subcomponent in the PerActivity scope.
 */
package cl.evveria.milkyway.di.milkyway.legacy.myaccount;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;

import dagger.android.AndroidInjector;

@PerActivity
public interface LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent
    extends AndroidInjector<AccountActivity> {
  interface Factory extends AndroidInjector.Factory<AccountActivity> {
  }
}
