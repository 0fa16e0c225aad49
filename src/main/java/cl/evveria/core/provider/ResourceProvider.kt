/*
 * Resolves string resource ids through the held Context for code that only needs text.
 */
package cl.evveria.core.provider

import android.content.Context

import androidx.annotation.StringRes

class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String =
        context.getString(id)

}
