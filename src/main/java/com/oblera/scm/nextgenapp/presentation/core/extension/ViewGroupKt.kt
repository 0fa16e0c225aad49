/*
 * Inflates a layout with this ViewGroup as parent, unattached by default, and returns the inflated
 * view.
 */
package com.oblera.scm.nextgenapp.presentation.core.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun android.view.ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}
