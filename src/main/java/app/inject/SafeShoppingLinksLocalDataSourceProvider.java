/*
 * Builds the MenuItemsSource for safe-shopping links from I18nStrings through the
 * LocalDataSourceModule singleton.
 */
package app.inject;

import i18n.I18nStrings;
import safeshopping.MenuItemsSource;

public abstract class SafeShoppingLinksLocalDataSourceProvider implements dagger.internal.Factory {
    public static MenuItemsSource provideSafeShoppingLinksLocalDataSource(I18nStrings i18nStrings) {
        // A null from the module throws a NullPointerException.
        return (MenuItemsSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideSafeShoppingLinksLocalDataSource(i18nStrings));
    }
}
