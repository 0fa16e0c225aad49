package app.inject;

import app.api2.ApiService;
import vz.a_2;

public abstract class CategoryProvider implements dq.e_2 {
    /**
     * Builds the ApiService from networkModule using the given converterFactory.
     */
    public static ApiService provideCategory(NetworkModule networkModule, a_2 converterFactory) {
        return (ApiService) dq.j_2.d(networkModule.provideApiService(converterFactory));
    }
}
