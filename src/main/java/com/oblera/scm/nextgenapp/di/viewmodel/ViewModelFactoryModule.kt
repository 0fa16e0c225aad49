/*
 * Provides the ViewModelProvider.Factory that builds view models from a multibound map of classes
 * to Providers. Lookup tries the exact class first, then any bound subclass.
 */
package com.oblera.scm.nextgenapp.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelFactoryModule {
    @Provides
    fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Exact match first, e.g. asking for a bound concrete class hits directly.
                var creator: Provider<out ViewModel>? = creators[modelClass]
                if (creator == null) {
                    // Fallback: the first entry, in map iteration order, whose key is a subclass
                    // of the requested type wins.
                    for (entry in creators.entries) {
                        if (modelClass.isAssignableFrom(entry.key)) {
                            creator = entry.value
                            break
                        }
                    }
                }
                // No exact or subclass binding exists, so creation fails loudly.
                if (creator == null) {
                    throw IllegalArgumentException("unknown model class $modelClass")
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    return creator.get() as T
                } catch (e : TypeCastException) {
                    throw TypeCastException()
                }
            }
        }
    }
}
