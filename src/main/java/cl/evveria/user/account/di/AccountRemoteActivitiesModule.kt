/*
 * Factory methods for the remote account layer. One gets a RetrofitAccountService from
 * RemoteClient. The other two wrap that service and a Gson in a RemoteDatasource and return it
 * under two different interfaces. Each call builds a new RemoteDatasource, so the two interfaces
 * never share an instance.
 */
package cl.evveria.user.account.di

import cl.evveria.core.network.RemoteClient
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource
import cl.evveria.user.account.data.datasource.remote.RemoteDatasource
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService
import com.google.gson.Gson

class AccountRemoteActivitiesModule {

    fun provideRetrofitAccountService(remoteClient: RemoteClient): RetrofitAccountService =
        remoteClient.getClient(RetrofitAccountService::class.java)

    fun provideAuthRemoteDatasource(retrofitAccountService: RetrofitAccountService, gson: Gson): AuthRemoteDatasource =
        RemoteDatasource(retrofitAccountService, gson)

    fun provideAccountRemoteDataSource(
        retrofitAccountService: RetrofitAccountService,
        gson: Gson
    ): AccountRemoteDatasource = RemoteDatasource(retrofitAccountService, gson)
}
