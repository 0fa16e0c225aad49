/*
 * Injects the activity with Dagger before the platform onCreate runs, and exposes the injected
 * dispatcher so hosted fragments can find their injectors.
 */
package com.oblera.scm.nextgenapp.presentation.core.general

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class DIActivity : TrackedActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, since fragments restored during that call may already
        // ask for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }
}
