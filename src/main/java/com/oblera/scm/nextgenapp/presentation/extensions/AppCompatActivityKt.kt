/*
 * Activity shortcuts for fetching an activity-scoped ViewModel through a given factory and for
 * running a committed support fragment transaction.
 */
package com.oblera.scm.nextgenapp.presentation.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> AppCompatActivity.viewModelProvidersOf(viewModelFactory: ViewModelProvider.Factory): T {
    // The factory is used only when no T exists yet in this activity's ViewModel store.
    return ViewModelProviders.of(this, viewModelFactory).get(T::class.java!!)
}

inline fun AppCompatActivity.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) = supportFragmentManager.beginTransaction().func().apply { commit() }
