/*
 * Lets Java code call Flow.asLiveData as a static method instead of an extension.
 */
package com.renvarix.encuentra24.presentation.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

abstract class StateFlowLiveDataUtils {
    companion object {
        @JvmStatic
        fun <T> asLiveData(stateFlow: Flow<T>): LiveData<T> = stateFlow.asLiveData()
    }
}
