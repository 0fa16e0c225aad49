package app.inject;

import com.zenmeren.commons.PreferencesManager;
import app.callback.ServiceResponder;

public abstract class PreferencesProvider implements dagger.internal.Factory {
    /**
     * preferencesManager goes to the LocalStorageModule singleton, and the result is cast to
     * ServiceResponder.
     */
    public static ServiceResponder providePreferences(PreferencesManager preferencesManager) {
        return (ServiceResponder) dagger.internal.Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideLocalStorage(preferencesManager));
    }
}
