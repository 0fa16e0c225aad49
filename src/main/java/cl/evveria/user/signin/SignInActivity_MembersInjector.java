/*
 * Injects an existing SignInActivity by taking a DispatchingAndroidInjector for support fragments
 * from its provider and writing it into the supportFragmentInjector field.
 */
package cl.evveria.user.signin;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public SignInActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(SignInActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Once set, the activity can hand fragments to this injector. A fragment type with no bound
    // injector factory fails at that lookup.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
