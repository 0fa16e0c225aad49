/*
 * Exposes the application object from getInstance2 for other providers.
 */
package app.inject

import com.renvarix.encuentra24.Encuentra24Application

class ApplicationModule {

    fun provideApplication(): Encuentra24Application =
        Encuentra24Application.getInstance2()
}
