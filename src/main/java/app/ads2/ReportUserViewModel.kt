/*
 * Drives a user-report screen. Setting a user id fetches the report form, the UI pushes field
 * values, and submit checks required fields before sending the report. Fetch and submit progress
 * merge into one loading flag. Outcomes reach the UI through three callback-backed flows: each
 * collector registers a listener in a plain list, so an event raised while nobody collects is
 * dropped.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.evveria.R
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.forms.ReportForm
import usecases.UserReportsSubmitUseCase
import usecases.UserReportsUseCase
import resources.ResourceStrings

class ReportUserViewModel(
  private val getReportUserFormUseCase: UserReportsUseCase,
  private val reportUserUseCase: UserReportsSubmitUseCase
) : ViewModel() {

  private val successCallbacks = mutableListOf<() -> Unit>()
  private val errorListeners = mutableListOf<(String) -> Unit>()
  private val validationListeners = mutableListOf<(String) -> Unit>()

  private val userIdState = MutableStateFlow<String?>(null)
  private val formValuesState = MutableStateFlow<Map<String, String>>(emptyMap())

  private val fetchLoading = BooleanStateFlow()
  private val submitLoading = BooleanStateFlow()

  /**
   * Starts as true until combine first emits. It stays true while either the fetch or the submit
   * is running, so fetch false with submit true gives true.
   */
  val isLoading: StateFlow<Boolean> =
    combine(fetchLoading, submitLoading) { fetch, submit ->
      fetch || submit
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

  /**
   * Each new non-null id runs a fetch. A StateFlow ignores a value equal to the current one, so
   * setting the same id again does not refetch. On failure the message goes to errorEvents and the
   * schema becomes null.
   */
  val formSchemaState: StateFlow<ReportForm?> =
    userIdState.filterNotNull()
      .map { userId ->
        try {
          fetchLoading.withLoading {
            getReportUserFormUseCase.reportUser(userId)
          }
        } catch (exception: Exception) {
          errorListeners.forEach { listener ->
            listener(exception.message ?: ResourceStrings.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
          }
          null
        }
      }
      .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  fun setUserId(userId: String) {
    userIdState.value = userId
  }

  fun setFormValues(formValues: Map<String, String>) {
    formValuesState.value = formValues
  }

  fun submit(): Job =
    submitLoading.launchWithLoading(viewModelScope) {
      // The submit use case's own failures are also caught here, so they reach validationErrors
      // and not errorEvents. Exceptions without a message fall back to the generic translated
      // text.
      runCatching {
        val form = validateForm()
        // Checked after validation, so a missing form is reported ahead of a missing id.
        val userId = userIdState.value ?: throw MissingUserIdException()
        reportUserUseCase.submitUserReport(userId, form)
      }.onSuccess {
        successCallbacks.forEach { it() }
      }.onFailure { error ->
        validationListeners.forEach { listener ->
          listener(error.message ?: ResourceStrings.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
        }
      }
    }

  // Throws when the form is not loaded or a required field has no value.
  private fun validateForm(): Map<String, String> {
    val form = formSchemaState.value ?: throw MissingFormException()
    val formValues = formValuesState.value
    // Only the first required field that is absent or empty is reported. For example, if "reason"
    // is required and the values map holds "" for it, its label fills the message.
    val requiredField = form.fields.firstOrNull { field ->
      field.required && formValues[field.name].orEmpty().isEmpty()
    }
    if (requiredField != null) {
      throw FieldRequiredException(requiredFieldMessage(requiredField.label))
    }
    return formValues
  }

  private fun requiredFieldMessage(fieldName: String): String {
    val template = ResourceStrings.getTranslatedResourceForFormat(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER)
    return String.format(template, fieldName)
  }

  /**
   * Each collector adds its own callback and removes it when collection ends.
   */
  val successEvents: Flow<Unit> = callbackFlow {
    val callback: () -> Unit = { trySend(Unit) }
    successCallbacks.add(callback)
    awaitClose { successCallbacks.remove(callback) }
  }

  val validationErrors: Flow<String> = callbackFlow {
    val listener: (String) -> Unit = { trySend(it) }
    validationListeners.add(listener)
    awaitClose { validationListeners.remove(listener) }
  }

  val errorEvents: Flow<String> = callbackFlow {
    val listener: (String) -> Unit = { trySend(it) }
    errorListeners.add(listener)
    awaitClose { errorListeners.remove(listener) }
  }

  class FieldRequiredException(message: String) : Exception(message)
  class MissingFormException : Exception()
  class MissingUserIdException : Exception()
}
