/*
 * Screen for reporting a user: it reads the user id from its intent, builds a form from the view
 * model's schema, forwards field changes and submit clicks to the view model, and reacts to its
 * success, error, validation and loading flows. Without an id it only shows an error dialog and
 * never inflates the layout. On success it shows a toast, then opens the main activity with
 * NEW_TASK and CLEAR_TOP and finishes itself. Every collector is launched in lifecycleScope, so
 * each stops when the activity is destroyed.
 */
package com.renvarix.encuentra24.profile

import app.ads2.ReportUserViewModel
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cl.evveria.R
import com.renvarix.encuentra24.activities.Encuentra24MainActivity
import com.renvarix.encuentra24.utils.DialogUtils
import app.databinding.FormFieldsToolbarBinding
import app.forms.ReportForm
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import api.ResponseCallback
import resources.ResourceStrings

class ReportUserActivity : ReportUserHiltActivity(), ResponseCallback {

    // With this activity's creation extras, which Hilt's factory needs (viewModels() of the
    // activity library on the build passes none).
    private val viewModel: ReportUserViewModel by ViewModelLazy(ReportUserViewModel::class,
        { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Assigned only at the end of initViews; when the intent has no user id it stays unset, and
     * any read then throws.
     */
    lateinit var bindings: FormFieldsToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userId = intent.getStringExtra(USER_ID)
        if (userId != null) {
            initViews()
            setupObservers(userId)
        } else {
            // Neither the layout nor the observers are set up on this path.
            showErrorDialog(ResourceStrings.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
        }
    }

    companion object {
        private const val USER_ID: String = "USER_ID"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The action runs first, so the toast is shown before this activity finishes.
     */
    private fun runThenNavigateToMain(action: () -> Unit) {
        action()
        startActivity(Intent(this, Encuentra24MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    private fun initViews() {
        val bindings = DataBindingUtil.setContentView(this, R.layout.activity_report_user) as FormFieldsToolbarBinding

        setSupportActionBar(bindings.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = ResourceStrings.getTranslatedResource(R.string.TR_REPORTAR_ANUNCIO)
        }
        bindings.formFields.setOnDataChangedListener { formValues ->
            viewModel.setFormValues(formValues)
        }
        bindings.submitButton.setOnClickListener {
            viewModel.submit()
        }

        this.bindings = bindings
    }

    /**
     * The view model gets the id only after every collector is launched, so the observers are
     * already in place when it starts working with it.
     */
    private fun setupObservers(userId: String) {
        viewModel.run {
            successEvents.onEach {
                runThenNavigateToMain {
                    showToast(ResourceStrings.getTranslatedResource(R.string.TR_USUARIO_REPORTADO_EXITOSAMENTE))
                }
            }.launchIn(lifecycleScope)

            errorEvents.onEach {
                showErrorDialog(it)
            }.launchIn(lifecycleScope)

            validationErrors.onEach {
                showErrorMessage(it)
            }.launchIn(lifecycleScope)

            isLoading.onEach {
                // Switches the dialog calls to the main thread whatever thread the flow emits on.
                runOnUiThread {
                    if (it) { showProgressDialog(false) } else run { dismissProgressDialog() }
                }
            }.launchIn(lifecycleScope)

            // Append the terms disclaimer as the last field of the form
            formSchemaState.filterNotNull().map { form ->
                val disclaimer = ReportForm.Field.Terms("",
                    false,
                    ResourceStrings.getTranslatedResource(R.string.TR_AL_ENVIAR_ESTE_FORUMLARIO_ACEPTAS_NUESTROS))

                // Builds a new list with the disclaimer placed after all schema fields; each new
                // non-null schema rebuilds the form this way.
                form.fields + disclaimer

            }.onEach(bindings.formFields::setFields).launchIn(lifecycleScope)

            setUserId(userId)
        }
    }

    private fun showErrorDialog(message: String) {
        DialogUtils.showErrorDialogWithActivityToFinish(this,
            ResourceStrings.getTranslatedResource(R.string.TR_TITULO_ALERTA_ERROR), message)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
