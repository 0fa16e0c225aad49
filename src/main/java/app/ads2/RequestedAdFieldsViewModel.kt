/*
 * Gates submission of requested ad fields and turns use-case results into events for the screen.
 * Three mutable flags feed allFieldsValidState, while the delegate's filter options and the
 * coroutine runner feed getFilterOptions. Requests start at uploadField or uploadFieldWithParams.
 * Results reach collectors through listener lists, which each callbackFlow joins while it is
 * collected. A failed upload falls back to requestFieldForm with the location shortcut off; events
 * fired while nobody collects the matching flow are lost.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contracts.FilterContract
import app.forms.ReportForm
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import com.renvarix.encuentra24.presentation.utils.CommonUtils
import com.renvarix.encuentra24.utils.LoginUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import usecases.RequestAdFieldFormsUseCase
import usecases.RequestAdFieldUseCase

class RequestedAdFieldsViewModel(
    private val delegate: FilterContract,
    private val formUseCase: RequestAdFieldFormsUseCase,
    private val requestAdFieldUseCase: RequestAdFieldUseCase
) : ViewModel(), FilterContract by delegate {
    /**
     * These three flags are combined only in allFieldsValidState, and each setter simply
     * overwrites the current value.
     */
    private val isFormValid = MutableStateFlow(false)
    private val pendingCount = MutableStateFlow(0)
    private val isSubmitting = MutableStateFlow(false)
    /**
     * Each list holds one listener per active collector of the matching callbackFlow, so the loops
     * below notify whichever collectors are attached at that moment.
     */
    private val successListeners = mutableListOf<(String, ReportForm?) -> Unit>()
    private val completionListeners = mutableListOf<() -> Unit>()
    private val errorListeners = mutableListOf<(String?) -> Unit>()
    private val fieldListeners = mutableListOf<(String) -> Unit>()
    /**
     * Launches both use-case calls in viewModelScope, and its boolean value is one input of
     * getFilterOptions.
     */
    private val coroutineRunner = BooleanStateFlow()

    fun setPendingCount(count: Int) { pendingCount.value = count }
    fun setSubmitting(value: Boolean) {
        isSubmitting.value = value
    }

    fun setFormValid(value: Boolean) {
        isFormValid.value = value
    }

    /**
     * True only when submitting is set, nothing is pending and the form is valid; for example, a
     * pendingCount of 2 keeps it false until the count is set to 0. Eager sharing starts
     * collecting at construction, with false as the value before the first combination.
     */
    val allFieldsValidState: StateFlow<Boolean> =
        AllFieldsFilledFlow(
            arrayOf(isSubmitting, EmptyCountFlow(pendingCount), isFormValid)
        )
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Replaces the delegate's own result with an OR of that result and the runner's state.
     */
    override fun getFilterOptions(): Flow<Boolean> = anyFieldValidFlow
    private val anyFieldValidFlow: Flow<Boolean> = AnyFieldFilledFlow(
        arrayOf<Flow<Boolean>>(
        delegate.getFilterOptions(),
        coroutineRunner
    )
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Sends the field with its form, which is null when no form was loaded; trySend drops the
     * value instead of suspending when the channel buffer is full.
     */
    val fieldChangeFlow: Flow<Pair<String, ReportForm?>> = callbackFlow {
        val listener: (String, ReportForm?) -> Unit = { field, form -> trySend(field to form) }
        this@RequestedAdFieldsViewModel.successListeners.add(listener)
        awaitClose { this@RequestedAdFieldsViewModel.successListeners.remove(listener) }
    }

    /**
     * Emits once per successful upload for each current collector.
     */
    val completionFlow: Flow<Unit> = callbackFlow {
        val listener: () -> Unit = { trySend(Unit) }
        this@RequestedAdFieldsViewModel.completionListeners.add(listener)
        awaitClose { this@RequestedAdFieldsViewModel.completionListeners.remove(listener) }
    }

    /**
     * Carries the message of a failed form request, which can be null.
     */
    val errorFlow: Flow<String?> = callbackFlow {
        val listener: (String?) -> Unit = { msg -> trySend(msg) }
        this@RequestedAdFieldsViewModel.errorListeners.add(listener)
        awaitClose { this@RequestedAdFieldsViewModel.errorListeners.remove(listener) }
    }

    val completionFailureFlow: Flow<String> = callbackFlow {
        val listener: (String) -> Unit = { field -> trySend(field) }
        this@RequestedAdFieldsViewModel.fieldListeners.add(listener)
        awaitClose { this@RequestedAdFieldsViewModel.fieldListeners.remove(listener) }
    }

    /**
     * Uses the default skipLoginCheck, which is true only when the location value is present and
     * not empty.
     */
    fun uploadField(adId: Long, field: String) = this.requestFieldForm(adId, field)

    fun uploadFieldWithParams(adId: Long, field: String, params: Map<String, String>?) {
        coroutineRunner.launchWithLoading(viewModelScope) {
            // runCatching captures the thrown exception, so a failure takes the fallback path
            // instead of ending the coroutine.
            val result = runCatching { requestAdFieldUseCase.requestAdField(adId, field, params) }

            if (result.isSuccess) {
                for (completionListener in this@RequestedAdFieldsViewModel.completionListeners) {
                    completionListener.invoke()
                }
                // Completion listeners run before reset is called.
                this@RequestedAdFieldsViewModel.reset()
                return@launchWithLoading
            }
            // With skipLoginCheck forced to false, only the login state decides whether a form is
            // fetched.
            this@RequestedAdFieldsViewModel.requestFieldForm(adId, field, false)
        }
    }

    // Logged-in users (or a skipped check) get no form; otherwise the form is loaded first.
    fun requestFieldForm(
        adId: Long,
        field: String,
        skipLoginCheck: Boolean = !(this.getLocation().value?.isEmpty() ?: true)
    ) {
        // A null location makes the default true through the elvis operator, which the negation
        // turns into false; an empty location gives false too. Only a non-empty location skips the
        // form fetch.
        if (LoginUtils.getInstance().isLogged() || skipLoginCheck) {
            for (listener in this@RequestedAdFieldsViewModel.successListeners) {
                listener(field, null)
            }
        } else {
            coroutineRunner.launchWithLoading(viewModelScope) {
                val result = runCatching { formUseCase.requestAdFieldForm(adId, field) }
                if (result.isSuccess) {
                    val reportForm = result.getOrNull()
                    for (listener in this@RequestedAdFieldsViewModel.successListeners) {
                        listener(field, reportForm)
                    }
                    return@launchWithLoading
                }
                // Only the message reaches listeners; the exception itself is not passed on.
                val message = result.exceptionOrNull()?.message
                for (listener in this@RequestedAdFieldsViewModel.errorListeners) {
                    listener(message)
                }
            }
        }
    }


    /**
     * Emits nothing until every source has produced a value, then re-checks the latest values with
     * CommonUtils.allEqualTo against true on each change.
     */
    private class AllFieldsFilledFlow(
        private val flows: Array<Flow<Boolean>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            combineTransform(*flows) {
                emit(CommonUtils.allEqualTo(it, true))
            }.collect(collector)
        }
    }

    /**
     * Follows the same waiting rule, but emits true when at least one latest value is true.
     */
    private class AnyFieldFilledFlow(
        private val flows: Array<Flow<Boolean>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            combineTransform(*flows) {
                emit(it.any { value -> value })
            }.collect(collector)
        }
    }

    /**
     * Maps each count to whether it is zero, so 0 gives true and 3 gives false.
     */
    private class EmptyCountFlow(private val source: Flow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    collector.emit(value == 0)
                }
            })
        }
    }

}
