/*
 * Draws one mail row: a preview card inflated from ItemMailBinding whose look follows the mail's
 * read and received flags. The adapter creates it and calls bind with a date string it has already
 * formatted. bind sets the card image, title, sender, date, avatar, the new badge, the read label
 * and the gift icon. The view sets its own RecyclerView layout params and a touch ripple
 * foreground, so the caller needs no extra setup.
 */
package com.solnevik.tomo.pages.mail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.mail.MailInstance
import com.solnevik.tomo.databinding.ItemMailBinding
import com.mc.fastkit.widget.ImageRequest.load as loadUrl
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class MailItemView(context: Context) : FrameLayout(context) {
    private val binding = ItemMailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets child views draw outside this frame's bounds and padding.
        clipChildren = false
        clipToPadding = false
        isClickable = true
        foreground = getSelectableBackground()
        // Fixed height of 72dp with a 10dp gap below each row. The params are
        // RecyclerView.LayoutParams because the adapter places this view in a RecyclerView.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 72.dpi).apply {
            setMargins(0, 0, 0, 10.dpi)
        }
    }

    fun bind(mail: MailInstance, createDate: String) {
        binding.ivCard.setImageResource(
            if (mail.isRead) {
                R.drawable.mail_preview_card_read
            } else {
                R.drawable.mail_preview_card_unread
            }
        )
        binding.tvTitle.text = mail.title
        binding.tvSender.text = mail.sender
        binding.tvDate.text = createDate
        loadAvatar(mail.senderAvatar)
        // isInvisible keeps the badge's space once the mail is read, so the layout does not shift.
        // The read label uses isVisible and collapses instead.
        binding.ivNewBadge.isInvisible = mail.isRead
        binding.tvReadState.isVisible = mail.isRead
        // Null and empty reward lists both hide the gift icon. The received or not-received image
        // is still set in either case.
        binding.giftView.isVisible = mail.rewards?.isNotEmpty() == true
        if (mail.isReceive) {
            binding.giftView.setImageResource(R.drawable.mail_gift_already_receive)
        } else {
            binding.giftView.setImageResource(R.drawable.mail_gift_receive)
        }
    }

    private fun loadAvatar(avatarValue: String) {
        val avatarUrl = avatarValue.trim()
        if (avatarUrl.startsWith("http://") || avatarUrl.startsWith("https://")) {
            binding.ivAvatar.loadUrl(
                avatarUrl,
            )
            return
        }

        binding.ivAvatar.setImageResource(R.drawable.mail_preview_avatar_default)
    }

    private fun getSelectableBackground(): Drawable? {
        val typedValue = TypedValue()
        // Resolves the theme's selectableItemBackground to get the standard touch ripple; passing
        // true follows references to the final resource id.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        return context.getDrawable(typedValue.resourceId)
    }
}
