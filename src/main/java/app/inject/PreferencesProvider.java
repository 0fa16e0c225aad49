package app.inject;

import com.zenmeren.commons.PreferencesManager;
import app.callback.LocalStorage;

public abstract class PreferencesProvider implements dagger.internal.Factory {
    /**
     * preferencesManager goes to the LocalStorageModule singleton, and the result is cast to
     * LocalStorage.
     */
    public static LocalStorage providePreferences(PreferencesManager preferencesManager) {
        return (LocalStorage) dagger.internal.Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideLocalStorage(preferencesManager));
    }
}
