package com.renvarix.encuentra24.views

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing the overflow actions of a toolbar or a list row; choosing one closes the
 * sheet and runs the action.
 */
class ActionMenu(context: Context) : BottomSheetDialog(context) {

    class ActionMenuItem(val runnable: Runnable, val title: String)

    private val list = RecyclerViewBottomMenuDialogItems(context, null)

    init {
        setContentView(list)
    }

    fun setItems(items: List<ActionMenuItem>) {
        list.setItems(items.map { item -> ActionMenuItem(Runnable { dismiss(); item.runnable.run() }, item.title) }) { dismiss() }
    }
}
