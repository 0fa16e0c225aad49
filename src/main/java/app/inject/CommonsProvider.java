package app.inject;

import com.zenmeren.commons.c_2;

public abstract class CommonsProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; the cache comes from the CacheModule singleton.
     */
    public static c_2 provideCommons() {
        return (c_2) dagger.internal.Preconditions.d(CacheModule.INSTANCE.provideBaseApplicationCache());
    }
}
