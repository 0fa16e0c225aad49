/*
 * Shows the notification center screen for signed-in users. Dagger injects the activity, and the
 * activity then hands its injected dispatcher to child fragments so they can be injected too. It
 * supplies a NotificationCenterFragment that carries the activity's state bundle as its arguments,
 * and it routes Up navigation to back handling.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.RequireSignInActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class NotificationCenterActivity : RequireSignInActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that supportFragmentInjector is set before the
        // superclass lifecycle starts.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setTitle(R.string.notification_title)
    }


    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, NotificationCenterActivity::class.java)
    }

    override fun onSignedIn() {
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }

    override fun createFragment(): Fragment {
        val fragment = NotificationCenterFragment.newInstance()
        fragment.arguments = state
        return fragment
    }

}
