/*
 * Supplies the Facebook SDK pieces for login: a newly created CallbackManager, joined with the
 * LoginManager singleton into a FacebookDatasource.
 */
package cl.evveria.user.auth.di

import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource

import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class AuthFacebookActivitiesModule {
    fun provideCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    /**
     * Pass in the same CallbackManager that receives the activity results.
     */
    fun provideFacebookDatasource(callbackManager: CallbackManager): FacebookDatasource =
        FacebookDatasource(LoginManager.getInstance(), callbackManager)
}
