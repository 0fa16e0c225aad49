/*
 * Fragment base that inflates the subclass's layout into its container and offers a helper for
 * handlers that must return true.
 */
package com.oblera.scm.nextgenapp.presentation.core.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.oblera.scm.nextgenapp.presentation.core.extension.inflate

abstract class SupportFragment : DIFragment() {

    @LayoutRes protected abstract fun getLayoutId(): Int

    /**
     * Returns no view when container is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = container?.inflate(getLayoutId())

    fun consume(f: () -> Unit): Boolean {
        f()
        return true
    }
}
