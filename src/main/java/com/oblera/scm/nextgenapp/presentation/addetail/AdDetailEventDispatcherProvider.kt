/*
 * Invoked as a Function0, it resolves an AdDetailEventDispatcher from Koin's root scope each time,
 * using the Koin instance reached through the given ComponentCallbacks. The qualifier and
 * parameters pass unchanged into the lookup.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import android.content.ComponentCallbacks
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.AdDetailEventDispatcher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdDetailEventDispatcherProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AdDetailEventDispatcher> {
    override fun invoke(): AdDetailEventDispatcher {
        return thisInject.getKoin()._scopeRegistry.rootScope.get<AdDetailEventDispatcher>(AdDetailEventDispatcher::class, qualifier, parameters)
    }
}
