/*
 * Hosts the ad detail screen as a CompatFragmentActivity whose single fragment is built from the
 * launch intent, from either a full AdDetailModel or just an ad id. The two newIntent helpers
 * write the extras under the same keys that the lazy properties read back. onCreate sets the title
 * and, when an account is signed in, syncs favorites for it; onDestroy releases them. Activity
 * results reach the fragment in the container first and the superclass after.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.presentation.core.general.CompatFragmentActivity
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites

class AdDetailActivity : CompatFragmentActivity() {

    /**
     * Lazy, so the extras are read only on first access, once the intent is available. It is null
     * when the screen was launched by id.
     */
    private val adDetailModel: AdDetailModel? by lazy {
        intent.extras?.getParcelable<AdDetailModel>("adDetailsApiModel")
    }

    private val adId: String? by lazy {
        intent.extras?.getString("adId")
    }

    lateinit var favorites: Favorites

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.action_ad)

        if (M.getAccountManager().isSignedIn()) {
            favorites.syncFavorites(M.getAccountManager().getAccountId())
        }
    }

    /**
     * The model takes precedence over the id. For example, an intent from newIntent(context,
     * "123") gives a null model, so the fragment is built with "123". If neither extra is present,
     * error throws IllegalStateException.
     */
    override fun fragment(): Fragment {
        adDetailModel?.let {
            return AdDetailFragment.newInstance(it)
        }
        return AdDetailFragment.newInstance(adId ?: error("no Ad id or model"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded explicitly so that the fragment in the container sees the result before the
        // superclass handles it.
        onActivityResultForFragments(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onActivityResultForFragments(requestCode: Int, resultCode: Int, data: Intent?) {
        // This looks only at the fragment in the container id. Any other fragments are not
        // forwarded the result.
        val fragment = supportFragmentManager.findFragmentById(containerId())
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        favorites.destroy()
        super.onDestroy()
    }

    companion object {

        /**
         * The id-only variant adds no flags, so it stacks a new detail screen, and the fragment is
         * built from the id alone.
         */
        @JvmStatic
        fun newIntent(context: Context, adId: String): Intent {
            val intent = Intent(context, AdDetailActivity::class.java)
            intent.putExtra("adId", adId)
            return intent
        }

        /**
         * With CLEAR_TOP, an existing instance in the task and the activities above it are cleared
         * and a new one shows this ad, instead of stacking another detail screen.
         */
        @JvmStatic
        fun newIntent(context: Context, adDetailModel: AdDetailModel): Intent {
            val intent = Intent(context, AdDetailActivity::class.java)
            intent.putExtra("adDetailsApiModel", adDetailModel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
