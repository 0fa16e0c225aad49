/*
 * Base activity that shows one fragment in a fixed container layout. onCreate first runs the
 * injecting and tracking parents, then sets the layout and adds the subclass's fragment() only on
 * a fresh start. onPostCreate later installs the toolbar as the action bar if the layout has one.
 * Title changes are mirrored onto that action bar, and finish hides the soft keyboard before
 * closing.
 */
package com.oblera.scm.nextgenapp.presentation.core.general

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.presentation.core.extension.inTransaction
import com.oblera.scm.nextgenapp.utils.Utils

abstract class CompatFragmentActivity : DIActivity() {

    @LayoutRes
    private fun getLayoutId(): Int = R.layout.single_activity_fragment

    protected fun containerId(): Int = R.id.fragmentContainer
    protected abstract fun fragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        setContentView(getLayoutId())

        addFragment(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (findViewById<Toolbar?>(R.id.toolbar) != null) {
            configureActionBar()
        }
    }

    // Only adds the fragment on a fresh start; on restore the fragment manager brings it back
    private fun addFragment(savedInstanceState: Bundle?) {
        // Because of the elvis operator, fragment() is only called when there is no saved state,
        // so a subclass's factory never runs on restore.
        savedInstanceState ?: supportFragmentManager.inTransaction { add(containerId(), fragment()) }
    }

    private fun configureActionBar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun setTitle(title: Int) {
        super.setTitle(title)
        supportActionBar?.setTitle(title)
    }

    override fun finish() {
        Utils.hideSoftKeyboard(this)
        super.finish()
    }
}
