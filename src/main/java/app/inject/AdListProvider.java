package app.inject;

import api.service.SessionApi;
import ralvevex.MenuItemsSource;

public abstract class AdListProvider implements dq.e_2 {
    /**
     * Returns the SessionApi that provideRalveVexLinksRepository builds from menuItemsSource.
     */
    public static SessionApi provideAdList(RepositoryModule repositoryModule, MenuItemsSource menuItemsSource) {
        return (SessionApi) dq.j_2.d(repositoryModule.provideRalveVexLinksRepository(menuItemsSource));
    }
}
