package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;
import i18n.I18nStrings;

public abstract class SessionProvider implements dagger.internal.Factory {
    /**
     * i18nModule builds the strings from the application object.
     */
    public static I18nStrings provideSession(I18nModule i18nModule, Encuentra24Application encuentra24Application) {
        return (I18nStrings) dagger.internal.Preconditions.checkNotNullFromProvides(i18nModule.provideI18nStrings(encuentra24Application));
    }
}
