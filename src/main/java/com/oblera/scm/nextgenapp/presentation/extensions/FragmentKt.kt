/*
 * Sets a new argument Bundle filled by the builder and returns the fragment for chaining.
 */
package com.oblera.scm.nextgenapp.presentation.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
            arguments = Bundle().apply(argsBuilder)
    }
