/*
 * Adapts the module's provideViewModelFactory to Dagger's Factory interface. get() fetches the
 * current view-model map from creatorsProvider and hands it, with the module, to the static
 * provideViewModelFactory; create is a static shortcut for the constructor.
 */
package com.oblera.scm.nextgenapp.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryModule_ProvideViewModelFactoryFactory(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The module method runs again on each get(), with the map as the provider returns it at that
    // moment.
    return provideViewModelFactory(module, creatorsProvider.get());
  }

  public static ViewModelFactoryModule_ProvideViewModelFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      ViewModelFactoryModule instance, 
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
