/*
 * Shows an account deletion confirmation dialog that asks a view model to delete the account and
 * reports CANCELLED or DELETED to its caller through its base class's result mechanism. In
 * onCreate it gets the view model and starts collecting three flows. The request state toggles a
 * non-cancelable progress dialog, a success message shows an info dialog whose accept button
 * dismisses with DELETED, and an error message shows an error dialog. onCreateView wires the
 * buttons and relies on onCreate having set the view model first, and onDestroy cancels the
 * collectors.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ads2.UserSessionViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.DeleteAccountDialogBinding
import resources.ResourceStrings
import cl.evveria.R
import com.renvarix.encuentra24.utils.DialogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountDeletionDialogFragment : BaseResultDialogFragment<AccountDeletionDialogFragment.AccountDeletionResult>() {

    /**
     * Assigned at the end of onCreate; the click listeners read it, which works because onCreate
     * runs before onCreateView.
     */
    private lateinit var accountDeletionViewModel: UserSessionViewModel
    /**
     * Holds the most recently shown progress dialog so that a later false request state can
     * dismiss it; stays null until the first one is shown.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Jobs of the collectors started in onCreate, kept so that onDestroy can cancel them.
     */
    private val collectionJobs = mutableListOf<Job>()

    enum class AccountDeletionResult {
        CANCELLED, DELETED
    }

    /**
     * Reported when the dialog closes without dismissWithResult, for example on back press or an
     * outside touch.
     */
    override val defaultResult: AccountDeletionResult
        get() = AccountDeletionResult.CANCELLED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DeleteAccountDialogBinding.inflate(inflater, container, false).apply {
        deleteForeverText.setOnClickListener {
            // Only starts the request; the outcome arrives through the flows collected in
            // onCreate.
            accountDeletionViewModel.deleteAccount()
        }
        cancelText.setOnClickListener {
            dismissWithResult(AccountDeletionResult.CANCELLED)
        }
    }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the deletion state lives only as long as the dialog. Hilt's
        // factory of the host activity makes it, with the activity's creation extras (this plain
        // dialog fragment has none).
        val viewModel = ViewModelProvider(viewModelStore,
            DefaultViewModelFactories.getActivityFactory(requireActivity(), defaultViewModelProviderFactory),
            requireActivity().defaultViewModelCreationExtras).get(UserSessionViewModel::class.java)
        // Launched in the view model's scope rather than tied to the fragment's lifecycle, which
        // is why the jobs are tracked and cancelled by hand.
        collectionJobs += viewModel.requestState
            .onEach { if (it) showProgressDialog() else dismissProgressDialog() }
            .launchIn(viewModel.viewModelScope)
        // A null message falls back to the translated default text, and DELETED is reported only
        // after the user accepts the success dialog.
        collectionJobs += viewModel.successFlow
            .onEach { message ->
                showSuccessDialog(
                    message ?: ResourceStrings.getTranslatedResource(R.string.TR_SE_HA_INICIADO_EL_PROCESO_DE_LA_ELIMINACION)
                ) { dismissWithResult(AccountDeletionResult.DELETED) }
            }
            .launchIn(viewModel.viewModelScope)
        // An error does not dismiss this dialog, so the user can still retry or cancel.
        collectionJobs += viewModel.errorFlow
            .onEach { message ->
                DialogUtils.showErrorDialog(
                    activity,
                    ResourceStrings.getTranslatedResource(R.string.TR_TITULO_ALERTA_ERROR),
                    message )
            }
            .launchIn(viewModel.viewModelScope)
        accountDeletionViewModel = viewModel
    }

    override fun onDestroy() {
        // The view model can outlive this fragment, so its collectors end with the fragment.
        collectionJobs.forEach { it.cancel() }
        collectionJobs.clear()
        super.onDestroy()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showSuccessDialog(
        message: String,
        onAcceptPressed: () -> Unit
    ) {
        DialogUtils.showSuccessDialog(
            activity,
            ResourceStrings.getTranslatedResource(R.string.TR_TITULO_ALERTA_INFORMACION),
            message,
            false
        ) { _, _ -> onAcceptPressed() }
    }
    private fun showProgressDialog() {
        val context = context;
        // With no attached context nothing is shown, and progressDialog keeps its previous value.
        context?.let { context ->
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            // Each true state builds a new dialog and replaces the reference; colour 0 makes the
            // window background transparent so only the layout shows.
            progressDialog = builder
                .setView(R.layout.dialog_e24_progressdialog)
                .setCancelable(false)
                .show().also { it.window?.setBackgroundDrawable(ColorDrawable(0)) }
        }
    }
}
