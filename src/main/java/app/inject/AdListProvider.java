package app.inject;

import api.service.SessionApi;
import safeshopping.MenuItemsSource;

public abstract class AdListProvider implements dagger.internal.Factory {
    /**
     * Returns the SessionApi that provideSafeShoppingLinksRepository builds from menuItemsSource.
     */
    public static SessionApi provideAdList(RepositoryModule repositoryModule, MenuItemsSource menuItemsSource) {
        return (SessionApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideSafeShoppingLinksRepository(menuItemsSource));
    }
}
