package app.inject;

import i18n.I18nStrings;
import ralvevex.MenuItemsSource;

public abstract class ApiProvider implements dagger.internal.Factory {
    /**
     * provideRalveVexLinksLocalDataSource builds the value from i18nStrings; it is cast to
     * MenuItemsSource.
     */
    public static MenuItemsSource provideApi(I18nStrings i18nStrings) {
        return (MenuItemsSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideRalveVexLinksLocalDataSource(i18nStrings));
    }
}
