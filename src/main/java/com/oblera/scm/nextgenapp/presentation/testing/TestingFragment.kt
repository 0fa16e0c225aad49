/*
 * Fragment with an empty layout that can open an AdReplyFragment dialog for a given Ad.
 */
package com.oblera.scm.nextgenapp.presentation.testing

import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment

class TestingFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.empty_layout
    }

    /**
     * Shows the ad reply dialog for the given ad, passing an empty string as the second argument
     * of newInstance.
     */
    fun launchAdReply(ad: Ad) {
        val chatFragment: AdReplyFragment = AdReplyFragment.newInstance(ad, String.empty())
        // When fragmentManager is null, for example once the fragment is detached, the run block
        // is skipped and no dialog appears.
        fragmentManager?.run {
            chatFragment.show(this, chatFragment.tag)
        }
    }

    companion object {

        fun newInstance(): TestingFragment {
            return TestingFragment()
        }
    }
}
