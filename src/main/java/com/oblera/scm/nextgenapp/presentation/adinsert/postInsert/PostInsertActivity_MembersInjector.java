/*
 * Dagger members injector for PostInsertActivity. It sets one member, the fragment dispatching
 * injector, by handing off to the injector generated for DIActivity, and it takes that value from
 * a provider each time injection runs.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostInsertActivity_MembersInjector implements MembersInjector<PostInsertActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public PostInsertActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<PostInsertActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new PostInsertActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PostInsertActivity instance) {
    // Uses the base DIActivity injector method, so the field is set the way it is for every
    // DIActivity subclass.
    DIActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
