package app.inject;

import api.service.SafeShoppingLinksRepository;
import safeshopping.MenuItemsSource;

public abstract class AdListProvider implements dagger.internal.Factory {
    /**
     * Returns the SafeShoppingLinksRepository that provideSafeShoppingLinksRepository builds from menuItemsSource.
     */
    public static SafeShoppingLinksRepository provideAdList(RepositoryModule repositoryModule, MenuItemsSource menuItemsSource) {
        return (SafeShoppingLinksRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideSafeShoppingLinksRepository(menuItemsSource));
    }
}
