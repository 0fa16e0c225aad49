/*
 * Dialog that renders HTML passed through its arguments in a WebView and reports ACTIVATED or
 * OMITTED from its two buttons, or DISMISSED when it is closed otherwise. It is created with
 * newInstance, which puts the content into the arguments so that it is still there when the system
 * recreates the fragment.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogEnableSafeShoppingBinding

class HtmlContentDialogFragment : BaseResultDialogFragment<HtmlContentDialogFragment.HtmlDialogResult>() {

    private lateinit var htmlContent: String

    /**
     * Sent by the base class's onDismiss when neither button was pressed.
     */
    override val defaultResult = HtmlDialogResult.DISMISSED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the arguments lack the content, as happens when the fragment was not created
        // through newInstance.
        htmlContent = arguments?.getString(HTML_CONTENT_KEY) ?: throw RuntimeException("Missing $HTML_CONTENT_KEY key")
        return DialogEnableSafeShoppingBinding.inflate(inflater, container, false)
            .apply {
                skipButton.setOnClickListener {
                    dismissWithResult(HtmlDialogResult.OMITTED)
                }
                enableButton.setOnClickListener {
                    dismissWithResult(HtmlDialogResult.ACTIVATED)
                }
                // The content is passed as raw text/html, not URL-encoded.
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            }.root
    }

    enum class HtmlDialogResult {
        DISMISSED, ACTIVATED, OMITTED
    }

    companion object {
        private const val HTML_CONTENT_KEY = "html_content"

        @JvmStatic
        fun newInstance(htmlContent: String) = HtmlContentDialogFragment().apply {
            arguments = Bundle().apply {
                putString(HTML_CONTENT_KEY, htmlContent)
            }
        }
    }
}
