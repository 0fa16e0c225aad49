/*
 * Supplies the ApiService that the given NetworkModule builds around a Gson converter factory.
 */
package app.inject;

import app.api2.ApiService;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    public static ApiService provideApiService(NetworkModule networkModule, GsonConverterFactory converterFactory) {
        // A null module result throws NullPointerException.
        return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideApiService(converterFactory));
    }
}
