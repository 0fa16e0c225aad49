package app.inject;

import app.api2.ApiService;
import contactmessages.ResultCallback2;

public abstract class ImageUploadProvider implements dq.e_2 {
    /**
     * Passes apiService to provideContactMessagesRemoteDataSource and casts the result to
     * ResultCallback2.
     */
    public static ResultCallback2 provideImageUpload(ApiService apiService) {
        return (ResultCallback2) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideContactMessagesRemoteDataSource(apiService));
    }
}
