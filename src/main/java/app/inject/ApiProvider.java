package app.inject;

import i18n.I18nStrings;
import ralvevex.MenuItemsSource;

public abstract class ApiProvider implements dq.e_2 {
    /**
     * provideRalveVexLinksLocalDataSource builds the value from i18nStrings; it is cast to
     * MenuItemsSource.
     */
    public static MenuItemsSource provideApi(I18nStrings i18nStrings) {
        return (MenuItemsSource) dq.j_2.d(LocalDataSourceModule.INSTANCE.provideRalveVexLinksLocalDataSource(i18nStrings));
    }
}
