/*
 * Renders the screen shown after an ad is inserted. It reads a post-insert configuration from its
 * arguments and reveals at most one banner variant. It then wires three buttons, and each one logs
 * a tracker event, finishes the hosting activity and opens the next screen. newInstance must be
 * used to create it, so that the configuration lands under the key onViewCreated reads. The
 * tracker is injected by Koin and also records the screen view once the buttons are set up.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.RemoteListActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.analytics.PostInsertEventDispatcher
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertConfiguration
import com.oblera.scm.nextgenapp.presentation.core.general.SupportFragment
import com.oblera.scm.nextgenapp.presentation.extensions.visible
import org.koin.android.ext.android.inject

class PostInsertFragment : SupportFragment(), PostInsertView, PostInsertNavigation {

    private val tracker: PostInsertEventDispatcher by inject()

    override fun getLayoutId(): Int = R.layout.fragment_post_insert

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only one variant is shown; pro users take precedence over payment failure and the cars banner
        with(arguments?.getParcelable<PostInsertConfiguration>(PostInsertActivity.ARG_POST_INSERT_CONFIG)) {
            // A null configuration, or one with all flags false, leaves every variant hidden.
            when {
                this?.proUser == true -> makePro()
                this?.paymentFailure == true -> makePaymentFailure()
                this?.carsBanner == true -> makeCarsBanner()
            }
        }
        // Runs on every view creation, so a recreated view logs viewPostInsert again.
        prepareViews()
    }

    override fun makePro() {
        view?.findViewById<View>(R.id.pro_user_banner)?.visible()
    }

    override fun makePaymentFailure() {
        // Swaps the result title to the failed-payment thanks text, as well as showing the failure
        // container.
        view?.findViewById<AppCompatTextView>(R.id.result_title)!!.text =
            resources.getText(R.string.ad_inserted_thanks_label_failed_payment)
        view?.findViewById<View>(R.id.payment_failure_container)?.visible()
    }

    override fun makeCarsBanner() {
        view?.findViewById<View>(R.id.post_insert_cars_container)?.visible()
    }

    private fun prepareViews() {
        view?.findViewById<AppCompatButton>(R.id.btn_ad_insert)!!.setOnClickListener {
            goPostAnother()
        }
        view?.findViewById<AppCompatButton>(R.id.btn_listing)!!.setOnClickListener {
            goListing()
        }
        view?.findViewById<AppCompatButton>(R.id.post_insert_cars_banner_button)!!.setOnClickListener {
            goPostCars()
        }
        tracker.viewPostInsert()
    }

    override fun goListing() {
        tracker.clickGoListing()
        // The hosting activity is finished before the next one starts, so going back from the
        // listing does not return here.
        activity?.finish()
        context?.apply {
            start<RemoteListActivity>()
        }
    }

    override fun goPostAnother() {
        tracker.clickPostAnother()
        activity?.finish()
        startActivity(AdInsertActivity.newIntent(activity))
    }

    override fun goPostCars() {
        tracker.clickPostCar()
        activity?.finish()
        // Deep link into ad insertion with the cars category preselected
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("yapoapp://adinsertion?category=2020")
        startActivity(intent)
    }

    /**
     * Starts activity A from this context and lets the caller adjust the intent first; by default
     * the intent is left unchanged.
     */
    inline fun <reified A : Activity> Context.start(configIntent: Intent.() -> Unit = {}) =
        startActivity(Intent(this, A::class.java).apply { configIntent() })

    companion object {

        // Stores the configuration, which may be null, under the key that onViewCreated reads
        // back.
        fun newInstance(configuration: PostInsertConfiguration?) = PostInsertFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PostInsertActivity.ARG_POST_INSERT_CONFIG, configuration)
            }
        }
    }
}
