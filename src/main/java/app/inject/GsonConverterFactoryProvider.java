package app.inject;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GsonConverterFactoryProvider implements dagger.internal.Factory {
    /**
     * The converter factory is built from the given Gson and cast to GsonConverterFactory.
     */
    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule networkModule, Gson gson) {
        return (GsonConverterFactory) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideGsonConverterFactory(gson));
    }
}
