/*
 * Supplies I18nStrings, which the given I18nModule builds from the application instance.
 */
package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;
import i18n.I18nStrings;

public abstract class I18nStringsProvider implements dagger.internal.Factory {
    public static I18nStrings provideI18nStrings(I18nModule i18nModule, Encuentra24Application encuentra24Application) {
        // A null module result throws NullPointerException.
        return (I18nStrings) dagger.internal.Preconditions.checkNotNullFromProvides(i18nModule.provideI18nStrings(encuentra24Application));
    }
}
