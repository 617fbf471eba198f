/*
 * Renders a day's timeline entries in three row layouts: entries flagged simultaneous get a
 * two-column row of bubbles, self entries a right-hand row, and all others a left-hand row.
 * getItemViewType turns the flags into codes 0, 1 or 2, onCreateViewHolder maps each code to a
 * layout and holder, and onBindViewHolder dispatches on the holder's class. Every row or bubble
 * shows the record's word, or empty text when it is null, and an optional picture that opens
 * ImagePreviewActivity with its path on click. Times come from a seconds timestamp shown as
 * hours:minutes.
 */
package com.solnevik.tomo.pages.state

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.view.shape.ShapedTextView
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.RecordItem
import com.solnevik.tomo.pages.diary.ImagePreviewActivity
import com.solnevik.tomo.pages.diary.helper.setSexBgColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StateTimelineAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; submitList refills it with the caller's elements instead of keeping
     * the caller's list.
     */
    private val items = mutableListOf<StateTimelineItem>()
    /**
     * 24-hour clock, formatted in the device's default time zone.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Replaces everything and redraws every row, with no diffing, so each call rebinds all visible
     * holders.
     */
    fun submitList(list: List<StateTimelineItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The simultaneous flag is checked first, so an item flagged both simultaneous and self gets
     * code 2, not 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.isSimultaneous -> 2
            item.isSelf -> 1
            else -> 0
        }
    }

    /**
     * Any code other than 1 or 2 falls back to the left-hand layout, matching the 0 returned for
     * other-side items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> RightVH(inflater.inflate(R.layout.item_state_timeline_right, parent, false))
            2 -> SimultaneousVH(inflater.inflate(R.layout.item_state_timeline_simultaneous, parent, false))
            else -> LeftVH(inflater.inflate(R.layout.item_state_timeline_left, parent, false))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each holder type has its own bind with the same signature, so the holder's class decides
        // which one runs.
        if (holder is SimultaneousVH) {
            holder.bind(item)
        } else if (holder is LeftVH) {
            holder.bind(item)
        } else if (holder is RightVH) {
            holder.bind(item)
        }
    }

    inner class LeftVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvWord: ShapedTextView = view.findViewById(R.id.tvWord)
        private val tvTime: TextView = view.findViewById(R.id.tvTime)
        private val ivPic: ImageView = view.findViewById(R.id.ivPic)

        fun bind(item: StateTimelineItem) {
            val r = item.record
            tvWord.text = r.word ?: ""
            // The left row passes false and the right row passes true; bubbles pass !isLeft so
            // both row kinds colour a side the same way.
            tvWord.setSexBgColor(false)
            tvTime.text = formatTime(r.createTime)

            // Visibility is set in both branches because holders are recycled; otherwise a row
            // without a picture could keep showing the previous item's image.
            if (r.pic.isNullOrEmpty()) {
                ivPic.visibility = View.GONE
            } else {
                ivPic.visibility = View.VISIBLE
                // The non-null assertion relies on this branch being reached only when pic is
                // non-empty.
                ImageRequest.load(ivPic, r.pic!!)
                ivPic.singleClick {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_path", r.pic)
                    context.startActivity(intent)
                }
            }
        }
    }

    inner class RightVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvWord: ShapedTextView = view.findViewById(R.id.tvWord)
        private val tvTime: TextView = view.findViewById(R.id.tvTime)
        private val ivPic: ImageView = view.findViewById(R.id.ivPic)

        fun bind(item: StateTimelineItem) {
            val r = item.record
            tvWord.text = r.word ?: ""
            tvWord.setSexBgColor(true)
            tvTime.text = formatTime(r.createTime)
            if (r.pic.isNullOrEmpty()) {
                ivPic.visibility = View.GONE
            } else {
                ivPic.visibility = View.VISIBLE
                ImageRequest.load(ivPic, r.pic!!)
                ivPic.singleClick {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_path", r.pic)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Stacks several records from both sides under a single time label instead of one bubble per
     * row.
     */
    inner class SimultaneousVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTime: TextView = view.findViewById(R.id.tvTime)
        private val llLeftMessages: LinearLayout = view.findViewById(R.id.llLeftMessages)
        private val llRightMessages: LinearLayout = view.findViewById(R.id.llRightMessages)

        fun bind(item: StateTimelineItem) {
            // The time label uses the first self record, else the first other record, else the
            // item's own record; with an empty self list and other records [a, b], it shows a's
            // time.
            val timeRecord = item.selfRecords.firstOrNull()
                ?: item.otherRecords.firstOrNull()
                ?: item.record
            tvTime.text = formatTime(timeRecord.createTime)

            // A recycled holder still holds the previous item's bubbles, so both columns are
            // cleared first or bubbles would pile up on every bind.
            llLeftMessages.removeAllViews()
            llRightMessages.removeAllViews()

            // Other-side records fill the left column and self records the right, each in list
            // order.
            item.otherRecords.forEach { record ->
                val bubble = createMessageBubble(record, isLeft = true)
                llLeftMessages.addView(bubble)
            }

            item.selfRecords.forEach { record ->
                val bubble = createMessageBubble(record, isLeft = false)
                llRightMessages.addView(bubble)
            }
        }

        private fun createMessageBubble(record: RecordItem, isLeft: Boolean): View {
            val layoutRes = if (isLeft) R.layout.item_state_message_bubble_left
            else R.layout.item_state_message_bubble_right

            // The left column serves only as the parent for layout parameters, even for right
            // bubbles; attachToRoot is false, so bind adds the bubble to the proper column itself.
            val bubble = LayoutInflater.from(context)
                .inflate(layoutRes, llLeftMessages, false)

            val tvWord = bubble.findViewById<ShapedTextView>(R.id.tvWord)
            val ivPicBubble = bubble.findViewById<ImageView>(R.id.ivPic)

            // Passes true for right bubbles, matching RightVH, and false for left ones, matching
            // LeftVH.
            tvWord.setSexBgColor(!isLeft)
            tvWord.text = record.word ?: ""

            if (record.pic.isNullOrEmpty()) {
                ivPicBubble.visibility = View.GONE
            } else {
                ivPicBubble.visibility = View.VISIBLE
                ImageRequest.load(ivPicBubble, record.pic!!)
                ivPicBubble.singleClick {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_path", record.pic)
                    context.startActivity(intent)
                }
            }

            return bubble
        }
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 for Date; null gives an empty string.
     * For example, 90061 seconds is one day, one hour, one minute and one second, shown as "01:01"
     * when the zone is UTC.
     */
    private fun formatTime(ts: Long?): String {
        return ts?.let { timeFormat.format(Date(it * 1000)) } ?: ""
    }
}
