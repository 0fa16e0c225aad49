/*
 * Builds a new Gson per call with one extra type adapter factory, for the mappers and Retrofit
 * converter.
 */
package app.inject

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvarix.encuentra24.presentation.utils.RetainFieldMapFactory

class GsonModule {

    fun provideGson(): Gson =
        GsonBuilder()
            .registerTypeAdapterFactory(
                RetainFieldMapFactory()
            )
            .create()
}
