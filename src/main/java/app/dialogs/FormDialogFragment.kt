/*
 * Shows a report form in a dialog and returns its values as Submitted once they pass validation,
 * or Cancelled when it is closed without submitting. The form is read from the fragment arguments
 * and rendered into the form fields view. Each press of the consult button runs the current data
 * through validate. A thrown exception's message is shown in an error dialog, and the dialog stays
 * open for correction.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LayoutRequestAdFieldFormBinding
import app.forms.ReportForm
import resources.ResourceStrings
import cl.evveria.R
import com.renvarix.encuentra24.utils.DialogUtils
import java.io.Serializable
import util2.StringUtils

class FormDialogFragment() : BaseResultDialogFragment<FormDialogFragment.FormDialogResult>() {

    // The form is kept in the arguments, so the fragment the system recreates gets it back.
    constructor(form: ReportForm) : this() {
        arguments = Bundle().apply { putSerializable("form", form) }
    }

    /**
     * Read again from the arguments on each access; throws if the fragment was created without
     * them.
     */
    private val form get() = requireArguments().getSerializable("form") as ReportForm

    override val defaultResult = FormDialogResult.Cancelled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutRequestAdFieldFormBinding.inflate(inflater, container, false)
            .apply {
                formFields.setFields(form.fields)
                consultButton.setOnClickListener {
                    // validate throws on the first problem it finds, and runCatching turns that
                    // into an error dialog rather than a crash; an exception without a message
                    // falls back to the generic error text.
                    runCatching { validate(formFields.getCurrentData()) }
                        .onSuccess { formValues -> dismissWithResult(FormDialogResult.Submitted(formValues)) }
                        .onFailure { showError(it.message) }
                }
            }.root
    }

    private fun showError(message: String?) {
        DialogUtils.showErrorDialog(context, ResourceStrings.getTranslatedResource(R.string.TR_TITULO_ALERTA_ERROR),
            message ?: ResourceStrings.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
    }

    // Checks required fields first, then the format of filled email and phone fields
    @Throws(Exception::class)
    private fun validate(data: Map<String, String?>): Map<String, String?> {
        // Example: if a required field's value is missing or empty, its label is put into the
        // required-field message and no further checks run.
        form.fields.firstOrNull { it.required && data[it.key].isNullOrEmpty() }?.label?.let {
            throw Exception( String.format( ResourceStrings.getTranslatedResourceForFormat(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER), it))
        }
        // Empty values of required fields were already rejected, so the format checks apply only
        // to fields the user filled in.
        val notNullableFields = form.fields.filter { !data[it.key].isNullOrEmpty() }
        notNullableFields.firstOrNull{ field -> field.key == "email" && !StringUtils.isValidEmail(data[field.key]) }?.label?.let {
            throw Exception(String.format( ResourceStrings.getTranslatedResourceForFormat(R.string.TR_ERROR_FIELD_BAD_EMAIL_PLACEHOLDER), it))
        }
        notNullableFields.firstOrNull{ field -> field.key == "phone" && !StringUtils.isValidPhone(data[field.key]) }?.label?.let {
            throw Exception(String.format(ResourceStrings.getTranslatedResourceForFormat(R.string.TR_ERROR_FIELD_BAD_NUMBER_PLACEHOLDER), it))
        }
        return data;
    }

    sealed class FormDialogResult : Serializable {
        object Cancelled : FormDialogResult() {
            /**
             * Returns the single instance on deserialization, so a result read back from the
             * Bundle is still the same object as Cancelled.
             */
            private fun readResolve(): Any = Cancelled
        }

        class Submitted(val formValues: Map<String, String?>) : FormDialogResult()
    }
}
