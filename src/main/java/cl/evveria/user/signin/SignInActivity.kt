/*
 * Hosts the sign-in screens: a toolbar whose Up button simply finishes the activity, and a two-tab
 * pager of login and registration pages. It also serves as the Dagger fragment injector, so its
 * fragments can inject themselves in onAttach. Tab titles come from a string array indexed by page
 * position, so the array needs at least as many entries as the adapter has pages.
 */
package cl.evveria.user.signin

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import cl.evveria.user.R

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class SignInActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because a restored state may recreate fragments,
        // and those fragments inject through supportFragmentInjector during onAttach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        setupToolbar()
        setupPager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun setupPager() {
        findViewById<ViewPager2>(R.id.pager).adapter = SignInPagerAdapter(this)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.pager)) { tab, position ->
            tab.text = resources.getStringArray(R.array.sin_in_tabs)[position]
        }.attach()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.login_title)
    }
}
