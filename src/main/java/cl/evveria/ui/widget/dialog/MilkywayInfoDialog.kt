/*
 * A dialog fragment that cannot be cancelled and shows a title, a message and an accept button.
 * newInstance stores both strings in the arguments bundle. After the view is inflated,
 * onViewCreated reads them back, and populate fills the text views and wires the button to
 * dismiss.
 */
package cl.evveria.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import cl.evveria.ui.R

class MilkywayInfoDialog : DialogFragment() {

companion object {
    fun newInstance(title: String, message: String) = MilkywayInfoDialog().apply {
        arguments = Bundle().apply {
            putString("arg-title", title)
            putString("arg-message", message)
        }
    }
}

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    // Requested here because window features must be set before any content is attached to the
    // window.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return inflater.inflate(R.layout.dialog_info, container, false)
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isCancelable = false

    arguments?.run {
        populate(getString("arg-title"), getString("arg-message"))
    }
}

private fun populate(title: String?, message: String?) {
    // A null string leaves the layout's own text in place.
    title?.let {
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = title
    }
    message?.let {
        requireView().findViewById<AppCompatTextView>(R.id.tv_message).text = message
    }
    requireView().findViewById<AppCompatButton>(R.id.button_accept).setOnClickListener {
        dismiss()
    }
}

}
