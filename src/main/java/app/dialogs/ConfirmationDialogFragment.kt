/*
 * Confirmation dialog that maps its two buttons to CONFIRMED and QUITTED and reports DISMISSED
 * when it is closed any other way.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ConfirmNoPhotoDialogBinding

class ConfirmationDialogFragment : BaseResultDialogFragment<ConfirmationDialogFragment.ConfirmationResult>() {

    /**
     * Sent by the base class's onDismiss when neither button was pressed, such as on back press.
     */
    override val defaultResult = ConfirmationResult.DISMISSED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ConfirmNoPhotoDialogBinding.inflate(inflater, container, false)
            .apply {
                addImageText.setOnClickListener {
                    dismissWithResult(ConfirmationResult.CONFIRMED)
                }
                exitText.setOnClickListener {
                    dismissWithResult(ConfirmationResult.QUITTED)
                }
            }.root
    }

    enum class ConfirmationResult {
        DISMISSED, CONFIRMED, QUITTED
    }
}
