/*
 * Hosts a map fragment built from the launching intent's extras, and closes itself when the
 * toolbar's home item is selected.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.presentation.core.general.CompatFragmentActivity

class MapViewActivity : CompatFragmentActivity() {
    val bundle: Bundle? by lazy { intent.extras }

    /**
     * Missing intent extras throw IllegalStateException instead of building a fragment with no
     * arguments.
     */
    override fun fragment(): Fragment = bundle?.run { MapViewFragment.newInstance(this) }
        ?: throw IllegalStateException()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
