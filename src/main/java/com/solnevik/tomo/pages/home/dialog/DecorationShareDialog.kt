/*
 * Shows a centered share card for a residence, filling its title and speech bubble from cached
 * user and pet names and asking the Host for a preview image. Once the card is laid out, it is
 * drawn into a rounded-corner bitmap. The Host saves that bitmap to a Uri, and the dialog shares
 * it automatically once. The flow runs requestBitmap, then postPreviewUpdate, then PreviewUpdater,
 * then saveShareBitmap, then Host.share. The bitmap, Uri and flag fields are shared between these
 * async callbacks, and released, set on the first dismiss, makes late callbacks drop their
 * results.
 */
package com.solnevik.tomo.pages.home.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.view.drawToBitmap
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogDecorationShareBinding
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class DecorationShareDialog(
    context: Context,
    private val residenceCode: String,
    private val host: Host,
) : BaseFrameDialog<DialogDecorationShareBinding, DecorationShareDialog>(context) {

    private var previewBitmap: Bitmap? = null
    /**
     * Latest rendered card; saveShareBitmap compares its callback's bitmap to this by identity to
     * ignore results from an older render.
     */
    private var shareBitmap: Bitmap? = null
    private var shareUri: Uri? = null
    /**
     * Limits the automatic share to one call; later shares only happen through taps on the card.
     */
    private var uriSent = false
    /**
     * Set on the first dismiss; every async callback checks it before touching bitmaps or views.
     */
    private var released = false

    init {
        setGravity(Gravity.CENTER)
        statusBarColor = Color.WHITE
        navigationBarColor = Color.WHITE
        // Back press does not close the dialog, but a touch outside it does.
        setDismissOnBackPressed(false)
        setDismissOnTouchOutside(true)
    }

    override fun onCreated() {
        MobclickAgent.onEvent(app, "分享小屋")
        bindTexts()
        prepareShareCardBitmap()

        binding.dialogRoot.onClick {
            dismiss()
        }
        // Consumes taps on the card so they do not reach dialogRoot; it does nothing until a save
        // has produced a Uri.
        binding.shareCard.onClick {
            // 点击中间内容区阻止事件冒泡到 dialogRoot
            val uri = shareUri
            if (uri != null) {
                host.share(uri)
            }
        }
        // 等第一次 layout 才能拿到具体宽高
        val root = binding.dialogRoot
        // If the root already has a valid size, scale now; otherwise a one-shot listener waits for
        // the first layout.
        if (root.isLaidOut && !root.isLayoutRequested) {
            fitShareCard(root.width, root.height)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layout passes do not rescale the card.
                    v.removeOnLayoutChangeListener(this)
                    fitShareCard(v.width, v.height)
                }
            })
        }
    }

    override fun dismiss(minimumDelay: Long) {
        // 防重复
        if (released) {
            super.dismiss(minimumDelay)
            return
        }
        released = true
        // The ImageView is cleared before recycling so it never draws a recycled bitmap.
        binding.previewImage.setImageDrawable(null)
        previewBitmap?.let { if (!it.isRecycled) it.recycle() }
        previewBitmap = null
        shareBitmap?.let { if (!it.isRecycled) it.recycle() }
        shareBitmap = null
        shareUri = null
        super.dismiss(minimumDelay)
    }

    private fun bindTexts() {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo
        val petInfo = CacheUtils.petInfo

        // Each name falls back through its candidates in order, ending with the placeholder
        // string.
        val selfName = firstNotEmpty(
            petInfo.selfNickName,
            matchInfo?.selfUser?.nickname,
            user.nickname,
            context.getString(R.string.decoration_share_placeholder_name)
        )
        val isSinglePerson = user.isSinglePerson
        val otherName = firstNotEmpty(
            petInfo.otherNickName,
            matchInfo?.otherUser?.nickname,
            context.getString(R.string.decoration_share_placeholder_name)
        )
        val selfOwnerName = firstNotEmpty(
            petInfo.selfOwnerName,
            context.getString(R.string.decoration_share_placeholder_name)
        )
        val otherOwnerName = firstNotEmpty(
            petInfo.otherOwnerName,
            context.getString(R.string.decoration_share_placeholder_name)
        )

        // The second format argument is the "and" string joined to otherName. In the single-person
        // case, exactly that substring is removed. For example, if the "and" string were "&" and
        // otherName were "Bo", the text "&Bo" would be deleted.
        val title = context.getString(
            R.string.decoration_share_title,
            selfName,
            "${app.getString(R.string.and)}$otherName"
        ).let {
            if (isSinglePerson) {
                it.replace("${app.getString(R.string.and)}${otherName}", "")
            } else {
                it
            }
        }
        // After that removal otherName is no longer found, so buildHighlightedText simply skips
        // it.
        binding.title.text = buildHighlightedText(title, listOf(selfName, otherName), highlightBold = false)

        // A template is picked at random each time the dialog is created; each one takes two
        // format arguments.
        val speechTemplate = speechIds.random()
        val speech = context.getString(
            speechTemplate,
            selfOwnerName,
            "${app.getString(R.string.and)}$otherOwnerName"
        ).let {
            if (isSinglePerson) {
                it.replace("${app.getString(R.string.and)}$otherOwnerName", "")
            } else {
                it
            }
        }
        binding.speechBubble.text = buildHighlightedText(
            speech,
            listOf(context.getString(R.string.decoration_share_tomo_highlight)),
            highlightBold = true
        )

        binding.residenceCode.text = residenceCode
    }

    private fun prepareShareCardBitmap() {
        // The Host may deliver the bitmap after dismiss. In that case the dialog still owns it and
        // recycles it at once.
        host.requestBitmap { bitmap ->
            if (released) {
                // dismiss 已发生，bitmap 立即丢弃
                bitmap?.let { if (!it.isRecycled) it.recycle() }
                return@requestBitmap
            }
            val old = previewBitmap
            // The old preview is recycled only when it is a different instance, so a repeated
            // delivery of the same bitmap stays valid.
            if (old != null && old !== bitmap) {
                if (!old.isRecycled) old.recycle()
            }
            previewBitmap = bitmap
            binding.previewImage.setImageBitmap(bitmap)
            // 等 shareCard 布局完成后再生成分享图
            postPreviewUpdate(binding)
        }
    }

    private fun postPreviewUpdate(binding: DialogDecorationShareBinding) {
        val v1 = binding.shareCard
        // drawToBitmap needs a laid-out view, so the render is posted to run only after shareCard
        // has a layout.
        if (v1.isLaidOut && !v1.isLayoutRequested) {
            // 已经布局好，直接 post
            v1.post(PreviewUpdater(this, binding))
        } else {
            // 等待 layout 完成后再 post
            val listener2 = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.post(PreviewUpdater(this@DecorationShareDialog, binding))
                }
            }
            v1.addOnLayoutChangeListener(listener2)
        }
    }


    private fun saveShareBitmap(binding: DialogDecorationShareBinding, bitmap: Bitmap) {
        host.saveBitmap(bitmap) { uri ->
            if (released) {
                // dismiss 之后的回调直接丢弃
                return@saveBitmap
            }
            // A newer PreviewUpdater has replaced shareBitmap, so this Uri belongs to an outdated
            // image.
            if (shareBitmap !== bitmap) {
                // 已被后续 PreviewUpdater 替换，丢弃这一份 saveUri 结果
                return@saveBitmap
            }
            // A failed save also stores null here, which leaves card taps inactive.
            shareUri = uri
            if (uri != null && !uriSent) {
                uriSent = true
                host.share(uri)
            } else if (uri == null) {
                toast(R.string.room_share_failed)
            }
        }
    }

    /**
     * Shrinks the card to fit the root while keeping its aspect ratio, and never enlarges it.
     * Scale does not change the view's width and height, so the shared bitmap keeps full size. For
     * example, at a density where 24dp is 72px and 48dp is 144px, a 1080x1920 root and a 1200x1600
     * card give maxWidth 1008 and maxHeight 1776. The scale is then min(0.84, 1.11, 1) = 0.84.
     */
    private fun fitShareCard(parentWidth: Int, parentHeight: Int) {
        val cardWidth = binding.shareCard.width
        val cardHeight = binding.shareCard.height
        // Skipped if the card has not been measured yet.
        if (cardWidth == 0 || cardHeight == 0) return
        val sideMargin = 24.dpi
        val vertical = 48.dpi
        val maxWidth = (parentWidth - sideMargin).coerceAtLeast(1)
        val maxHeight = (parentHeight - vertical).coerceAtLeast(1)
        val scale = minOf(maxWidth / cardWidth.toFloat(), maxHeight / cardHeight.toFloat(), 1f)
        binding.shareCard.scaleX = scale
        binding.shareCard.scaleY = scale
    }

    /**
     * The dialog takes ownership of any bitmap passed to requestBitmap's callback and recycles it.
     * A null Uri from saveBitmap is treated as a failed save.
     */
    interface Host {
        fun requestBitmap(callback: (Bitmap?) -> Unit)
        fun saveBitmap(bitmap: Bitmap, callback: (Uri?) -> Unit)
        fun share(uri: Uri)
    }

    companion object {
        const val TAG = "DecorationShareDialog"

        private val speechIds = intArrayOf(
            R.string.decoration_share_speech_01,
            R.string.decoration_share_speech_02,
            R.string.decoration_share_speech_03,
            R.string.decoration_share_speech_04,
            R.string.decoration_share_speech_05,
            R.string.decoration_share_speech_06,
            R.string.decoration_share_speech_07,
            R.string.decoration_share_speech_08,
            R.string.decoration_share_speech_09,
            R.string.decoration_share_speech_10,
            R.string.decoration_share_speech_11
        )
    }

    /**
     * Draws the card at its layout size, then repaints it through a clamped shader inside a
     * rounded rectangle using the card's radius, so pixels outside the corners stay transparent.
     * The intermediate bitmap is recycled, and the caller owns the result.
     */
    private fun createRoundedBitmap(binding: DialogDecorationShareBinding): Bitmap {
        val sourceBitmap = binding.shareCard.drawToBitmap()
        val width = sourceBitmap.width
        val height = sourceBitmap.height
        val output = createBitmap(width, height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(output)
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            binding.shareCard.radius, binding.shareCard.radius, paint
        )
        sourceBitmap.recycle()
        return output
    }


    /**
     * Returns an empty string when every value is null or blank.
     */
    private fun firstNotEmpty(vararg values: String?): String =
        values.firstOrNull { !it.isNullOrBlank() } ?: ""

    /**
     * Each highlight is searched for starting after the end of the previous match, so duplicate
     * names mark successive occurrences. A highlight that is not found is skipped without moving
     * the search start.
     */
    private fun buildHighlightedText(
        text: String,
        highlights: List<String>,
        highlightBold: Boolean = false
    ): SpannableString {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, R.color.color_ED8350)
        var start = 0
        for (h in highlights) {
            val i = text.indexOf(h, start)
            if (i >= 0) {
                val end = i + h.length
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    i,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (highlightBold) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        i,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                start = end
            }
        }
        return spannable
    }

    /**
     * Posted after the shareCard has been laid out. Draws the current shareCard onto a rounded bitmap and saves it for sharing.
     */
    private class PreviewUpdater(
        private val dialog: DecorationShareDialog,
        private val binding: DialogDecorationShareBinding,
    ) : Runnable {
        override fun run() {
            // A runnable posted before dismiss can still run afterwards, so it exits without
            // drawing.
            if (dialog.released) return
            val newBitmap = dialog.createRoundedBitmap(binding)
            val old = dialog.shareBitmap
            // The previous share bitmap is recycled before being replaced. Any save still in
            // flight for it is then dropped by the identity check in saveShareBitmap.
            if (old != null && old !== newBitmap) {
                if (!old.isRecycled) old.recycle()
            }
            dialog.shareBitmap = newBitmap
            dialog.saveShareBitmap(binding, newBitmap)
        }
    }
}
