package app.inject;

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder;
import requestedfields.RequestedAdFieldsLocalDataSource;
import app.callback.LocalStorage;

public abstract class RequestedAdFieldsLocalDataSourceProvider implements dagger.internal.Factory {
    /**
     * The encoder and localStorage go, in this order, to the LocalDataSourceModule singleton;
     * the local data source is cast to RequestedAdFieldsLocalDataSource.
     */
    public static RequestedAdFieldsLocalDataSource provideRequestedAdFieldsLocalDataSource(RequestedAdFieldsEncoder requestedAdFieldsEncoder, LocalStorage localStorage) {
        return (RequestedAdFieldsLocalDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideRequestedAdFieldsLocalDataSource(requestedAdFieldsEncoder, localStorage));
    }
}
