package app.listing

import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow

/**
 * Runs block on the popup's list each time the popup shows, since the list exists only then: an
 * empty prompt view is attached together with the list.
 */
fun ListPopupWindow.setListViewConfiguration(block: ListView.() -> Unit) {
    val popup = this
    setPromptView(View(anchorView!!.context).apply {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                popup.listView?.block()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    })
}
