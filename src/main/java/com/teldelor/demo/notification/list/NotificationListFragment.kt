/*
 * Shows the user's notifications, with day header rows between them. The view model's
 * presentedItems LiveData drives the list: each emission replaces the adapter's items and redraws
 * every row. A tap on a notification row goes through onRead to the view model, and the button
 * calls markAllRead. The adapter uses the layout resource ids as view types. It finds each row's
 * generated binding again from the row's root view when binding.
 */
package com.teldelor.demo.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentNotificationListBinding
import com.teldelor.demo.databinding.NotificationListHeaderBinding
import com.teldelor.demo.databinding.NotificationListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationHeader
import com.teldelor.demo.tools.db.entity.helpers.NotificationItem
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The user's notifications by day, newest first: a tap marks one read, the button marks all read. */
class NotificationListFragment : Fragment() {

    private val viewModel: NotificationListViewModel by viewModels()
    private val adapter = NotificationsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        binding.notificationList.layoutManager = LinearLayoutManager(requireContext())
        binding.notificationList.adapter = adapter
        binding.markAllReadButton.setOnSingleClickListener { viewModel.markAllRead() }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance lives on.
        viewModel.presentedItems.observe(viewLifecycleOwner) { adapter.submit(it) }
        return binding.root
    }

    /**
     * markAsRead takes no argument, so the tapped item is handed to the view model through
     * updateActionItem first.
     */
    private fun onRead(item: NotificationContainer) {
        viewModel.updateActionItem(item)
        viewModel.markAsRead()
    }

    private inner class NotificationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<FilterItemWrapper<NotificationItem>> = emptyList()
        /**
         * Built once per adapter; the MEDIUM localized style formats header days in the device
         * locale.
         */
        private val dayFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

        fun submit(list: List<FilterItemWrapper<NotificationItem>>) {
            items = list
            // No diffing: any new list rebinds every visible row.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Only NotificationHeader gets the header layout; every other wrapped item is drawn with
         * the item layout.
         */
        override fun getItemViewType(position: Int) =
            if (items[position].item is NotificationHeader) R.layout.notification_list_header else R.layout.notification_list_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == R.layout.notification_list_header) NotificationListHeaderBinding.inflate(inflater, parent, false).root
            else NotificationListItemBinding.inflate(inflater, parent, false).root
            // The holder keeps no fields. onBindViewHolder gets each row's binding back with
            // DataBindingUtil.getBinding, which relies on the row having been inflated through its
            // generated binding class as above.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An item that is neither a header nor a NotificationContainer leaves its recycled row
            // showing whatever it held before.
            when (val item = items[position].item) {
                is NotificationHeader -> DataBindingUtil.getBinding<NotificationListHeaderBinding>(holder.itemView)!!.headerTitle.text = dayFormat.format(item.day)
                is NotificationContainer -> DataBindingUtil.getBinding<NotificationListItemBinding>(holder.itemView)!!.apply {
                    notificationTitle.text = item.notification.title
                    notificationText.text = item.notification.text
                    // The unread marker is hidden once the notification is read.
                    notificationUnread.setHidden(item.notification.isRead)
                    // Set on every bind, so a recycled row always reports the item it now shows.
                    root.setOnSingleClickListener { onRead(item) }
                }
            }
        }
    }
}
