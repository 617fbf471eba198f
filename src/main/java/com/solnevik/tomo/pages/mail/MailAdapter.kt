/*
 * Holds the mail rows shown in the mailbox RecyclerView and keeps them in step with the screen.
 * replaceMails swaps the whole list, addMails appends a page, and markRead and markReceived update
 * one entry in place. Each row is a MailItemView bound through MailViewHolder, which formats the
 * creation time as a date and passes taps to onMailClick with the row's position. Taps are dropped
 * while setClickEnabled(false) is in effect.
 */
package com.solnevik.tomo.pages.mail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.bean.mail.MailInstance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MailAdapter(
    private val onMailClick: (MailInstance, Int) -> Unit,
) : RecyclerView.Adapter<MailAdapter.MailViewHolder>() {
    /**
     * Owned by the adapter; change it only through the methods below so each change is followed by
     * the matching notify call.
     */
    private val mailList = mutableListOf<MailInstance>()
    /**
     * One formatter shared by every row; rows are bound on the main thread.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var isClickEnabled: Boolean = true

    fun setClickEnabled(enabled: Boolean) {
        isClickEnabled = enabled
    }

    fun replaceMails(items: List<MailInstance>) {
        mailList.clear()
        mailList.addAll(items)
        notifyDataSetChanged()
    }

    fun addMails(items: List<MailInstance>) {
        val oldCount = mailList.size
        mailList.addAll(items)
        // Only the appended range is announced, so existing rows are not rebound; for example, 20
        // rows plus 20 new ones notifies positions 20 to 39.
        notifyItemRangeInserted(oldCount, items.size)
    }

    fun markRead(mailId: Int) {
        val index = mailList.indexOfFirst { it.id == mailId }
        // Unknown ids and mail that is already read are ignored, so no needless rebind happens.
        if (index < 0 || mailList[index].isRead) return

        // The entry is replaced with a copy that has the changed flag, not changed in place.
        mailList[index] = mailList[index].copy(isRead = true)
        notifyItemChanged(index)
    }

    fun markReceived(mailId: Int) {
        val index = mailList.indexOfFirst { it.id == mailId }
        if (index < 0 || mailList[index].isReceive) return

        mailList[index] = mailList[index].copy(isReceive = true)
        notifyItemChanged(index)
    }

    fun isEmpty(): Boolean {
        return mailList.isEmpty()
    }

    override fun getItemCount(): Int {
        return mailList.size
    }

    override fun onBindViewHolder(holder: MailViewHolder, position: Int) {
        holder.bind(mailList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailViewHolder {
        return MailViewHolder(MailItemView(parent.context))
    }

    inner class MailViewHolder(
        private val item: MailItemView,
    ) : RecyclerView.ViewHolder(item) {
        fun bind(mail: MailInstance) {
            // createTimeSeconds is in seconds and Date takes milliseconds, so 1700000000 becomes
            // 1700000000000.
            val date = dateFormat.format(Date(mail.createTimeSeconds * 1000))
            item.bind(mail, date)
            // The listener is set again on every bind, so a recycled view reports the mail it now
            // shows.
            item.setOnClickListener { onItemClick(mail) }
        }

        private fun onItemClick(mail: MailInstance) {
            if (!isClickEnabled) return
            // absoluteAdapterPosition is read at tap time, so it reflects rows inserted after
            // binding.
            onMailClick(mail, absoluteAdapterPosition)
        }
    }
}
