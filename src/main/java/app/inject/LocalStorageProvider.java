package app.inject;

import com.zenmeren.commons.PreferencesManager;
import app.callback.LocalStorage;

public abstract class LocalStorageProvider implements dagger.internal.Factory {
    /**
     * preferencesManager goes to the LocalStorageModule singleton, and the result is cast to
     * LocalStorage.
     */
    public static LocalStorage provideLocalStorage(PreferencesManager preferencesManager) {
        return (LocalStorage) dagger.internal.Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideLocalStorage(preferencesManager));
    }
}
