/*
 * Turns a MenuItemsSource, such as the one SafeShoppingLinksLocalDataSourceProvider supplies, into
 * a SafeShoppingLinksRepository through the caller-supplied RepositoryModule.
 */
package app.inject;

import api.service.SafeShoppingLinksRepository;
import safeshopping.MenuItemsSource;

public abstract class SafeShoppingLinksRepositoryProvider implements dagger.internal.Factory {
    /**
     * Returns the SafeShoppingLinksRepository that provideSafeShoppingLinksRepository builds from menuItemsSource.
     */
    public static SafeShoppingLinksRepository provideSafeShoppingLinksRepository(RepositoryModule repositoryModule, MenuItemsSource menuItemsSource) {
        // A null repository is rejected with a NullPointerException.
        return (SafeShoppingLinksRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideSafeShoppingLinksRepository(menuItemsSource));
    }
}
