/*
 * Injects the fragment with Dagger on attach, before the superclass callback runs.
 */
package com.oblera.scm.nextgenapp.presentation.core.general

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

abstract class DIFragment : Fragment() {

    override fun onAttach(context: Context) {
        // The Context callback also invokes the Activity one, so the opposite version checks let
        // exactly one of them inject.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }

    // This is for older devices
    override fun onAttach(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(activity)
    }
}
