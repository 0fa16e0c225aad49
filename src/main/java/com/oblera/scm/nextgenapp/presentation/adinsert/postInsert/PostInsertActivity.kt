/*
 * Hosts a PostInsertFragment in a single-fragment activity titled with the insert-ad string. The
 * post-insert configuration is built from modules and carried to the fragment in the launch
 * intent.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.buildPostInsertConfig
import com.oblera.scm.nextgenapp.presentation.core.general.CompatFragmentActivity

class PostInsertActivity : CompatFragmentActivity() {

    /**
     * The extra is absent when the activity is launched through newIntent(context), so the
     * fragment then gets a null configuration.
     */
    override fun fragment(): Fragment {
        return PostInsertFragment.newInstance(
            intent.extras?.getParcelable(ARG_POST_INSERT_CONFIG)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.insert_ad_title)
    }

    /**
     * The toolbar up arrow behaves like back; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument.
         */
        const val ARG_POST_INSERT_CONFIG = "arg-post-insert-config"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, PostInsertActivity::class.java)
        }

        @JvmStatic
        fun newIntent(context: Context, modules: List<PostInsertModule>): Intent {
            return Intent(context, PostInsertActivity::class.java).apply {
                putExtra(ARG_POST_INSERT_CONFIG, buildPostInsertConfig(modules))
            }
        }
    }
}
