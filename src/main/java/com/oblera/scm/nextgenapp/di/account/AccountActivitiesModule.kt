/*
 * Wires the account data chain for activity-scoped Dagger components. BaseApiConfig builds the
 * Retrofit account source, which feeds the data source factory; the factory and the response
 * mapper then build AccountDataRepository. Both use cases receive that repository along with the
 * thread executor and the post-execution thread. Every method is @PerActivity, so one component
 * reuses a single instance of each object, and both use cases share one repository. Dagger orders
 * construction from the parameter types, so no call order is needed here.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity
import com.oblera.scm.nextgenapp.data.repository.account.AccountDataRepository
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase
import dagger.Module
import dagger.Provides

@Module
class AccountActivitiesModule {
  @PerActivity
  @Provides
  fun provideRetrofitAccountDataSource(baseApiConfig: BaseApiConfig): RetrofitAccountDataSource {
    return RetrofitAccountDataSource(baseApiConfig)
  }

  @PerActivity
  @Provides
  fun provideAccountDataSourceFactory(retrofitAccountDataSource: RetrofitAccountDataSource): AccountDataSourceFactory {
    return AccountDataSourceFactory(retrofitAccountDataSource)
  }

  @PerActivity
  @Provides
  fun provideAccountRepository(dataSourceFactory: AccountDataSourceFactory, mapper: AccountsResponseModelToEntity): AccountRepository {
    return AccountDataRepository(dataSourceFactory, mapper)
  }

  @PerActivity
  @Provides
  fun provideGetMyAccount(threadExecutor: ThreadExecutor, threadPostExecutionThread: PostExecutionThread, accountRepository: AccountRepository): GetMyAccountUseCase {
    return GetMyAccountUseCase(threadExecutor, threadPostExecutionThread, accountRepository)
  }

  @PerActivity
  @Provides
  fun provideUpdateAccount(threadExecutor: ThreadExecutor, threadPostExecutionThread: PostExecutionThread, accountRepository: AccountRepository): UpdateAccountUseCase {
    return UpdateAccountUseCase(threadExecutor, threadPostExecutionThread, accountRepository)
  }
}
