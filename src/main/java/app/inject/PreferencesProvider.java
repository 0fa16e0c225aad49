package app.inject;

import com.zenmeren.commons.c_2;
import app.callback.ServiceResponder;

public abstract class PreferencesProvider implements dagger.internal.Factory {
    /**
     * preferencesManager goes to the LocalStorageModule singleton, and the result is cast to
     * ServiceResponder.
     */
    public static ServiceResponder providePreferences(c_2 preferencesManager) {
        return (ServiceResponder) dagger.internal.Preconditions.d(LocalStorageModule.INSTANCE.provideLocalStorage(preferencesManager));
    }
}
