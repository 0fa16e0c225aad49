package com.oblera.scm.nextgenapp.presentation.notificationcenter.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationModel
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationStatusEnum
import com.oblera.scm.nextgenapp.utils.DateUtils

class NotificationCenterAdapter: RecyclerView.Adapter<NotificationCenterAdapter.ViewHolder>() {
    private var notifications = listOf<NotificationModel>()

    fun setNotifications(notifications: List<NotificationModel>) {
        // The given list is kept by reference, not copied; notifyDataSetChanged rebinds every
        // visible row.
        this.notifications = notifications
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = notifications[position]
        // Unread rows get a white background; all other statuses get the dimmer date colour on the
        // message instead.
        if (item.status == NotificationStatusEnum.UNREAD.state) {
            holder.constraintInformativeNotification.setBackgroundResource(R.color.background_white)
        } else {
            holder.informativeMessage.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.notification_date))
        }
        // From N on the mode flag is honoured; earlier releases use the single-argument form,
        // which parses in legacy mode.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.informativeMessage.text=HtmlCompat.fromHtml(item.content,HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            holder.informativeMessage.text=Html.fromHtml(item.content)
        }
        holder.informativeDate.text = DateUtils.getDateName(holder.itemView.context, item.date)
        if (item.data != null) {
            holder.constraintInformativeNotification.setOnClickListener { view ->
                val i = Intent(Intent.ACTION_VIEW)
                // item.data is read again at click time, so `!!` throws if it became null after
                // binding.
                i.data = Uri.parse(item.data!!.url)
                // Throws ActivityNotFoundException when no installed app can view the URL.
                view.context.startActivity(i)
            }
        } else {
            // Recycled holders must not keep the link of a previous item
            holder.constraintInformativeNotification.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_informative_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = notifications.size

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val constraintInformativeNotification: ConstraintLayout = view.findViewById(R.id.constraint_informative_notification)
        val informativeMessage: TextView = view.findViewById(R.id.notification_informative_message)
        val informativeDate: TextView = view.findViewById(R.id.notification_informative_date)
    }

}
