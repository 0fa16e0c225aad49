/*
 * Dagger module that builds a chain: the Application is exposed as a singleton Context, which
 * feeds ResourceProvider, then RequestException, then RequestExceptionHandler.
 */
package cl.evveria.milkyway.di

import android.app.Application
import android.content.Context
import cl.evveria.core.exception.RequestException
import cl.evveria.core.exception.RequestExceptionHandler
import cl.evveria.core.provider.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    fun provideResourceProvides(context: Context): ResourceProvider {
        return ResourceProvider(context)
    }

    @Provides
    fun provideRequestException(resourceProvider: ResourceProvider): RequestException {
        return RequestException(resourceProvider)
    }

    @Provides
    fun provideRequestExceptionHandler(requestException: RequestException): RequestExceptionHandler {
        return RequestExceptionHandler(requestException)
    }

    @Provides
    @Singleton
    @JvmName("provideContext\$milkyway_release")
    internal fun provideContext(application: Application): Context {
        return application
    }
}
