/*
 * Keeps the requested ad fields, a map from ad id to field names, in a state flow beside a loading
 * flag, both driven by coroutines in vmCoroutineScope. reset reloads the map from the use case and
 * runs once at construction; clearFilters clears the stored fields and then nulls the map.
 */
package app.contracts

import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import usecases.GetRequestedAdFieldsUseCase
import usecases.ClearRequestedAdFieldsUseCase
import usecases.SetRequestedAdFieldsUseCase

/**
 * The ad fields requested so far, shared by the screens that request them: getLocation() holds
 * them by ad id, getFilterOptions() is true while they load or are cleared.
 */
class RequestedAdFieldsViewModelImpl(
    private val clearRequestedAdFieldsUseCase: ClearRequestedAdFieldsUseCase,
    private val getRequestedAdFieldsUseCase: GetRequestedAdFieldsUseCase,
    private val setRequestedAdFieldsUseCase: SetRequestedAdFieldsUseCase,
    private val vmCoroutineScope: CoroutineScope,
) : FilterContract {

    private val loading = BooleanStateFlow()
    private val requestedFields = MutableStateFlow<Map<Long, Set<String>>?>(null)

    init {
        reset()
    }

    override fun getFilterOptions(): Flow<Boolean> = loading

    /**
     * Returned as its mutable type, so callers may also set the map directly.
     */
    override fun getLocation(): MutableStateFlow<Map<Long, Set<String>>?> = requestedFields

    override fun clearFilters() {
        loading.launchWithLoading(vmCoroutineScope) {
            // A failed clear is swallowed and the map is nulled anyway.
            runCatching { clearRequestedAdFieldsUseCase.clearRequestedAdFields() }
            requestedFields.value = null
        }
    }

    override fun reset() {
        loading.launchWithLoading(vmCoroutineScope) {
            // A failed load yields null, the same value as no fields.
            requestedFields.value = runCatching { getRequestedAdFieldsUseCase.getRequestedAdFields() }.getOrNull()
        }
    }
}
