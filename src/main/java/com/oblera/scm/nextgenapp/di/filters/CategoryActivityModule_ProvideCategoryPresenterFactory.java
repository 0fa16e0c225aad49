/*
 * Supplies a CategoryPresenter by obtaining a GetCategoriesUseCase from its provider and passing
 * it to CategoryActivityModule. get() asks the provider for the use case on every call and
 * delegates to the static provideCategoryPresenter, which refuses a null presenter.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase;
import com.oblera.scm.nextgenapp.presentation.category.CategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryActivityModule_ProvideCategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final CategoryActivityModule module;

  /**
   * Despite its name, this provider yields a GetCategoriesUseCase, not a list.
   */
  private final Provider<GetCategoriesUseCase> categoryListProvider;

  public CategoryActivityModule_ProvideCategoryPresenterFactory(CategoryActivityModule module,
      Provider<GetCategoriesUseCase> categoryListProvider) {
    this.module = module;
    this.categoryListProvider = categoryListProvider;
  }

  @Override
  public CategoryPresenter get() {
    // A new use case is requested from the provider on every call.
    return provideCategoryPresenter(module, categoryListProvider.get());
  }

  public static CategoryActivityModule_ProvideCategoryPresenterFactory create(
      CategoryActivityModule module, Provider<GetCategoriesUseCase> categoryListProvider) {
    return new CategoryActivityModule_ProvideCategoryPresenterFactory(module, categoryListProvider);
  }

  public static CategoryPresenter provideCategoryPresenter(CategoryActivityModule instance,
      GetCategoriesUseCase getCategoriesUseCase) {
    CategoryPresenter provided = instance.provideCategoryPresenter(getCategoriesUseCase);
    // The module must return a presenter, because a null result throws here.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
