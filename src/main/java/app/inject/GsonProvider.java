package app.inject;

import com.google.gson.Gson;

public abstract class GsonProvider implements dq.e_2 {
    /**
     * The Gson is whatever gsonModule.provideGson returns; EncoderModule does not use it.
     */
    public static Gson provideGson(GsonModule gsonModule) {
        return (Gson) dq.j_2.d(gsonModule.provideGson());
    }
}
