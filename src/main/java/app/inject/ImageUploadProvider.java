package app.inject;

import app.api2.ApiService;
import contactmessages.ResultCallback2;

public abstract class ImageUploadProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideContactMessagesRemoteDataSource and casts the result to
     * ResultCallback2.
     */
    public static ResultCallback2 provideImageUpload(ApiService apiService) {
        return (ResultCallback2) dagger.internal.Preconditions.d(RemoteDataSourceModule.INSTANCE.provideContactMessagesRemoteDataSource(apiService));
    }
}
