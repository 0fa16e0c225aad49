/*
 * Lets SharedPreferences be edited in one block, with the edits saved as the block's last step.
 */
package com.oblera.android.core.extension

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    edit().apply { action() }.run {
        // commit writes synchronously and reports success, while apply, the default, writes in the
        // background.
        if (commit) commit() else apply()
    }
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit {
        putBoolean(key, value)
    }
}
