/*
 * Supplies ContactViewModelFactory objects built around a phone number use case. get builds one
 * from a stored provider, and newInstance builds one from a ready object.
 */
package com.oblera.scm.nextgenapp.presentation.addetail;

import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactViewModelFactory_Factory implements Factory<ContactViewModelFactory> {
  private final Provider<GetPhoneNumber> getPhoneNumberProvider;

  public ContactViewModelFactory_Factory(Provider<GetPhoneNumber> getPhoneNumberProvider) {
    this.getPhoneNumberProvider = getPhoneNumberProvider;
  }

  @Override
  public ContactViewModelFactory get() {
    // Each call asks the provider again and returns a new factory around whatever the provider
    // hands back.
    return new ContactViewModelFactory(getPhoneNumberProvider.get());
  }

  public static ContactViewModelFactory_Factory create(
      Provider<GetPhoneNumber> getPhoneNumberProvider) {
    return new ContactViewModelFactory_Factory(getPhoneNumberProvider);
  }

  public static ContactViewModelFactory newInstance(GetPhoneNumber getPhoneNumber) {
    return new ContactViewModelFactory(getPhoneNumber);
  }
}
