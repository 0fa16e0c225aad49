/*
 * Supplies the contact-messages remote data source built from the ApiService;
 * ContactMessagesRepositoryProvider takes it as input.
 */
package app.inject;

import app.api2.ApiService;
import app.callback2.ContactMessagesRemoteDataSource;

public abstract class ContactMessagesRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideContactMessagesRemoteDataSource and casts the result to
     * ContactMessagesRemoteDataSource.
     */
    public static ContactMessagesRemoteDataSource provideContactMessagesRemoteDataSource(ApiService apiService) {
        // The singleton module does the building; a null result throws NullPointerException before
        // the cast.
        return (ContactMessagesRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideContactMessagesRemoteDataSource(apiService));
    }
}
