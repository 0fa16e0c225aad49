/*
 * Invoked as a Function0, it resolves an AdReplyEventDispatcher from Koin's root scope each time,
 * using the Koin instance reached through the given ComponentCallbacks. The qualifier and
 * parameters are passed through as given.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import android.content.ComponentCallbacks
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.AdReplyEventDispatcher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdReplyEventDispatcherProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AdReplyEventDispatcher> {
    override fun invoke(): AdReplyEventDispatcher {
        return thisInject.getKoin()._scopeRegistry.rootScope.get<AdReplyEventDispatcher>(AdReplyEventDispatcher::class, qualifier, parameters)
    }
}
