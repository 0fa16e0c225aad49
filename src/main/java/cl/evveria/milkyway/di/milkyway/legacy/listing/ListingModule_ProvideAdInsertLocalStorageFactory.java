/*
 * Supplies AdInsertLocalStorage to Dagger by passing a Context from contextProvider to
 * ListingModule.provideAdInsertLocalStorage. Every get() call fetches the Context and invokes the
 * module again. Any single-instance behavior must therefore come from scoping applied around this
 * factory.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import android.content.Context;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideAdInsertLocalStorageFactory implements Factory<AdInsertLocalStorage> {
  private final ListingModule module;

  private final Provider<Context> contextProvider;

  public ListingModule_ProvideAdInsertLocalStorageFactory(ListingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdInsertLocalStorage get() {
    return provideAdInsertLocalStorage(module, contextProvider.get());
  }

  public static ListingModule_ProvideAdInsertLocalStorageFactory create(ListingModule module,
      Provider<Context> contextProvider) {
    return new ListingModule_ProvideAdInsertLocalStorageFactory(module, contextProvider);
  }

  public static AdInsertLocalStorage provideAdInsertLocalStorage(ListingModule instance,
      Context context) {
    // The module method must not return null; a null result raises a NullPointerException with
    // this message at injection time.
    return Preconditions.checkNotNull(instance.provideAdInsertLocalStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
