package app.inject;

import com.zenmeren.commons.c_2;

public abstract class CommonsProvider implements dq.e_2 {
    /**
     * Takes no arguments; the cache comes from the CacheModule singleton.
     */
    public static c_2 provideCommons() {
        return (c_2) dq.j_2.d(CacheModule.INSTANCE.provideBaseApplicationCache());
    }
}
