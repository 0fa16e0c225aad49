/*
 * Begins a fragment transaction, applies the caller's steps, commits it and returns that
 * transaction.
 */
package com.oblera.scm.nextgenapp.presentation.core.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) =
        beginTransaction().func().apply { commit() }
