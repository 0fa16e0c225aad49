/*
 * Shows the notifications of the current account in a list. When the view is created, the fragment
 * gets its view model from the injected factory and observes the notification model with the view
 * lifecycle. It then attaches the adapter to the recycler view and asks for notifications only
 * when an account id exists. Each model that arrives either fills the adapter or, when it has no
 * notifications, shows the empty-state view in place of the list. backToListing finishes the host
 * activity.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel
import com.oblera.scm.nextgenapp.presentation.core.general.SupportFragment
import com.oblera.scm.nextgenapp.presentation.extensions.setVisible
import com.oblera.scm.nextgenapp.presentation.notificationcenter.adapter.NotificationCenterAdapter
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel

import javax.inject.Inject

class NotificationCenterFragment: SupportFragment(), NotificationCenterNavigation {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var notificationCenterViewModel: NotificationCenterViewModel
    /**
     * The adapter is created with the fragment, not with its view, so the same instance is reused
     * if the view is recreated.
     */
    val adapter = NotificationCenterAdapter()

    companion object {
        fun newInstance() = NotificationCenterFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_notification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before loadNotifications is called below, so it is prepared
        // first.
        prepareViewModel()
        initRecyclerview()
        if (M.getAccountManager().accountId != null) {
            notificationCenterViewModel.loadNotifications(M.getAccountManager().accountId)
        }
    }

    fun prepareViewModel() {
        notificationCenterViewModel = ViewModelProviders.of(this, viewModelFactory)[NotificationCenterViewModel::class.java]
        // Observing with viewLifecycleOwner ties updates to the current view, so they stop once
        // that view is destroyed.
        notificationCenterViewModel.notificationCenter.observe(viewLifecycleOwner) {
            loadViewNotificationCenter(it)
        }
    }

    fun loadViewNotificationCenter(model: NotificationCenterModel) {
        if (model.notification.isEmpty()) {
            requireView().findViewById<View>(R.id.include_notification_center_empty).setVisible(true)
            requireView().findViewById<View>(R.id.notification_center_recyclerview).setVisible(false)
        } else {
            adapter.setNotifications(model.notification)
        }
    }

    fun initRecyclerview() {
        requireView().findViewById<RecyclerView>(R.id.notification_center_recyclerview).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }

    override fun backToListing() {
        activity?.finish()
    }
}
