package app.inject;

import com.google.gson.Gson;
import vz.a_2;

public abstract class CategoryRemoteProvider implements dq.e_2 {
    /**
     * The converter factory is built from the given Gson and cast to a_2.
     */
    public static a_2 provideCategoryRemote(NetworkModule networkModule, Gson gson) {
        return (a_2) dq.j_2.d(networkModule.provideGsonConverterFactory(gson));
    }
}
