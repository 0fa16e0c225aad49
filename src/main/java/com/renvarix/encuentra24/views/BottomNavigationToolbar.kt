/*
 * Toolbar whose overflow button opens an ActionMenu dialog in place of the usual overflow
 * handling. After inflateMenu builds the menu, the overflow button is looked up, its touch
 * listener is cleared and its click opens the dialog. The dialog is then filled with the menu's
 * non-action items, and picking an entry runs that item's invoke.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import cl.evveria.R

class BottomNavigationToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs) {
    private val dialog = ActionMenu(context)
    private fun openDialog() {
        dialog.show()
        // Items are rebuilt after every show, so menu changes made after inflation still reach the
        // dialog.
        updateOverflowItems()
    }

    /**
     * Does nothing when the menu is not a MenuBuilder; otherwise the dialog's whole list is
     * replaced.
     */
    fun updateOverflowItems() {
        ((menu as? MenuBuilder
            )?.getNonActionItems()?.map { item ->
            ActionMenu.ActionMenuItem(Runnable { item.invoke() }, item.title.toString())
        })?.let(dialog::setItems)
    }

    private fun disableClipOnParents(v: View) {
        if (v.parent == null)
            return
        // Walks from the button's parent up to, but not including, this toolbar, giving each
        // ViewGroup on the way the toolbar's own clipChildren and clipToPadding values.
        if (v.parent is ViewGroup) {
            var p = v.parent as? ViewGroup
            do {
                if (p == this)
                    // no need to continue up the hierarchy up from here
                    break
                // disable clip for this parent
                p?.clipChildren = clipChildren
                p?.clipToPadding = clipToPadding
                //should check above the hierarchy
                p = p?.parent as? ViewGroup
            } while (p != null)
        }
    }


    override fun inflateMenu(menuRes: Int) {
        super.inflateMenu(menuRes)
        findViewById<AppCompatImageView>(R.id.overflowActionButton)?.apply {
            disableClipOnParents(this)
            setOnTouchListener(null)
            setOnClickListener { openDialog() }
        }
    }
}
