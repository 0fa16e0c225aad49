/*
 * Single-dependency Dagger factory for ContactViewModel: get pulls a GetPhoneNumber from the
 * stored provider on each call and passes it through newInstance to the constructor, so every get
 * yields a new view model.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.model;

import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<GetPhoneNumber> getPhoneNumberProvider;

  public ContactViewModel_Factory(Provider<GetPhoneNumber> getPhoneNumberProvider) {
    this.getPhoneNumberProvider = getPhoneNumberProvider;
  }

  @Override
  public ContactViewModel get() {
    return newInstance(getPhoneNumberProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<GetPhoneNumber> getPhoneNumberProvider) {
    return new ContactViewModel_Factory(getPhoneNumberProvider);
  }

  public static ContactViewModel newInstance(GetPhoneNumber getPhoneNumber) {
    return new ContactViewModel(getPhoneNumber);
  }
}
