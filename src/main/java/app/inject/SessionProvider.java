package app.inject;

import com.renvarix.encuentra24.Encuentra24Application;
import i18n.I18nStrings;

public abstract class SessionProvider implements dq.e_2 {
    /**
     * i18nModule builds the strings from the application object.
     */
    public static I18nStrings provideSession(I18nModule i18nModule, Encuentra24Application encuentra24Application) {
        return (I18nStrings) dq.j_2.d(i18nModule.provideI18nStrings(encuentra24Application));
    }
}
