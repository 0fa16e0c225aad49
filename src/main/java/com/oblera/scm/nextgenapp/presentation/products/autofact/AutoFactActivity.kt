/*
 * Shows a single fragment built from an Ad that newIntent stores as an extra under PARAM_AD.
 * onCreate injects dependencies, inflates the layout and sets up the toolbar. createFragment reads
 * the ad lazily and throws if it is absent.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import cl.evveria.core.extension.GeneralExtensinsKt.isNotNull

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity
import com.oblera.scm.nextgenapp.models.submodels.Ad

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class AutoFactActivity : SingleFragmentActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * The value is read from the extras on first access and then cached. It is null when there are
     * no extras or the key is missing.
     */
    private val ad: Ad? by lazy {
        intent.extras?.getParcelable<Ad>(PARAM_AD)
    }

    companion object {
        private const val PARAM_AD = "param-ad"

        fun newIntent(context: Context, ad: Ad): Intent {
            return  Intent(context, AutoFactActivity::class.java).apply {
                putExtra(PARAM_AD, ad)
            }
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun createFragment(): Fragment {
        // Starting this activity without an ad, for example not through newIntent, throws here
        // with no message.
        if (!isNotNull(ad)) {
            throw IllegalStateException()
        }
        return AutoFactFragment.newInstance(ad!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so supportFragmentInjector is set before any
        // fragments restored by super ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autofact)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts like back, and the result still comes from super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        // If the layout has no toolbar, setSupportActionBar gets null, supportActionBar may then
        // be null, and the apply block is skipped.
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }
}
