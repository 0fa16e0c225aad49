/*
 * Wraps an inflated error layout, showing or hiding it and passing retry button taps to an
 * optional listener.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.error

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.oblera.scm.nextgenapp.R

class ErrorHandlerView(private var errorHandlerView: View) {

    var errorHandlerListener: ErrorHandlerListener? = null

    init {
        // The listener is read on each tap, so one set after construction still gets clicks, and
        // with none set a tap does nothing.
        errorHandlerView.findViewById<AppCompatButton>(R.id.buttonRetry).setOnClickListener {
            errorHandlerListener?.onRetryButtonClicked()
        }
    }

    fun show() {
        errorHandlerView.visibility = View.VISIBLE
    }

    fun hide() {
        errorHandlerView.visibility = View.GONE
    }
}
