/*
 * Drawer screen that hosts a TestingFragment, with a factory for the Intent that opens it.
 */
package com.oblera.scm.nextgenapp.presentation.testing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.activities.DrawerActivity

class TestingActivity : DrawerActivity() {

    companion object {
        /**
         * Builds an explicit Intent for this activity with no extras, so the screen needs no
         * arguments.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, TestingActivity::class.java)
        }
    }

    /**
     * The DrawerActivity base asks for its content fragment here, and a fresh TestingFragment is
     * returned each time.
     */
    override fun createFragment(): Fragment {
        return TestingFragment.newInstance()
    }
}
