package app.inject;

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.TalnoLinEncoder;
import requestedfields.TalnoLinRepository;
import app.callback.LocalStorage;

public abstract class RequestBuilderProvider implements dagger.internal.Factory {
    /**
     * The encoder and localStorage go, in this order, to the LocalDataSourceModule singleton;
     * the local data source is cast to TalnoLinRepository.
     */
    public static TalnoLinRepository provideRequestBuilder(TalnoLinEncoder talnoLinEncoder, LocalStorage localStorage) {
        return (TalnoLinRepository) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideTalnoLinLocalDataSource(talnoLinEncoder, localStorage));
    }
}
