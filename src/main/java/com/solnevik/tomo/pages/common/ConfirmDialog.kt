/*
 * Builds a confirmation dialog whose title, content, button texts and close-icon flag are
 * collected by chained setters and then applied to the bound views in onCreated. Each text view is
 * shown only when its text is non-empty, the spacer only when both buttons show, and the close
 * icon only when enabled. The lambda setters defer direct view tweaks until the lifecycle reaches
 * CREATED. Click listeners are optional, and a missing close or negative listener falls back to
 * dismissing. Text and flag setters take effect only if called before onCreated runs.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.view.shape.ShapedTextView
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogConfirmBinding

/**
 * 确认提示框
 */
class ConfirmDialog(context: Context) :
    BaseFrameDialog<DialogConfirmBinding, ConfirmDialog>(context) {
    /**
     * Empty strings mean "hidden", so any text left unset is hidden in onCreated.
     */
    private var showClose: Boolean = false
    private var titleText: CharSequence = ""
    private var contentText: CharSequence = ""
    private var negativeText: CharSequence = ""
    private var positiveText: CharSequence = ""

    //close 点击回调
    private var onCloseClickListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    //negative 点击回调
    private var onNegativeClickListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    //positive 点击回调
    private var onPositiveClickListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    override fun onCreated() = binding.run {
        tvTitle.text = titleText
        tvContent.text = contentText
        tvNegative.text = negativeText
        tvPositive.text = positiveText

        // Example: only setPositive called means title, content and negative are GONE, and the
        // spacer is GONE too.
        ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        tvTitle.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
        tvContent.visibility = if (contentText.isNotEmpty()) View.VISIBLE else View.GONE
        tvNegative.visibility = if (negativeText.isNotEmpty()) View.VISIBLE else View.GONE
        tvPositive.visibility = if (positiveText.isNotEmpty()) View.VISIBLE else View.GONE
        // The spacer separates the two buttons, so it is needed only when both are visible.
        space.visibility =
            if (negativeText.isNotEmpty() && positiveText.isNotEmpty()) View.VISIBLE else View.GONE

        ivClose.singleClick {
            // invoke returns Unit, which is non-null, so the elvis falls through to dismiss only
            // when no listener is set; a set listener must dismiss itself.
            onCloseClickListener?.invoke(this@ConfirmDialog) ?: dismiss()
        }
        tvNegative.singleClick {
            onNegativeClickListener?.invoke(this@ConfirmDialog) ?: dismiss()
        }
        tvPositive.singleClick {
            // The positive button dismisses before the listener runs, so a positive listener
            // cannot keep the dialog open.
            dismiss()
            onPositiveClickListener?.invoke(this@ConfirmDialog) ?: dismiss()
        }
    }

    /**
     * 设置是否显示关闭按钮
     */
    fun setClose(show: Boolean): ConfirmDialog {
        showClose = show
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: Int): ConfirmDialog {
        // Resolves the resource immediately through context, so the id must be valid at call time.
        titleText = context.getString(title)
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(content: Int): ConfirmDialog {
        contentText = context.getString(content)
        return this
    }

    /**
     * 设置Negative文本
     */
    fun setNegative(negative: Int): ConfirmDialog {
        negativeText = context.getString(negative)
        return this
    }

    /**
     * 设置Positive文本
     */
    fun setPositive(positive: Int): ConfirmDialog {
        positiveText = context.getString(positive)
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence): ConfirmDialog {
        titleText = title
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(content: CharSequence): ConfirmDialog {
        contentText = content
        return this
    }

    /**
     * 设置Negative文本
     */
    fun setNegative(negative: CharSequence): ConfirmDialog {
        negativeText = negative
        return this
    }

    /**
     * 设置Positive文本
     */
    fun setPositive(positive: CharSequence): ConfirmDialog {
        positiveText = positive
        return this
    }

    //------------------------------------------

    /**
     * 设置Close Icon
     */
    fun setClose(predicate: (ImageView) -> Unit): ConfirmDialog {
        // The block waits for the CREATED state, so this can be chained before showing while still
        // reaching binding.ivClose.
        lifecycleScope.launchWhenCreated {
            predicate(binding.ivClose)
        }
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(predicate: (TextView) -> Unit): ConfirmDialog {
        // Runs once created; the order against onCreated setting the text is not fixed here, so
        // visibility set here may be overwritten.
        lifecycleScope.launchWhenCreated {
            predicate(binding.tvTitle)
        }
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(predicate: (TextView) -> Unit): ConfirmDialog {
        lifecycleScope.launchWhenCreated {
            predicate(binding.tvContent)
        }
        return this
    }

    /**
     * 设置Negative文本
     */
    fun setNegative(predicate: (ShapedTextView) -> Unit): ConfirmDialog {
        lifecycleScope.launchWhenCreated {
            predicate(binding.tvNegative)
        }
        return this
    }

    /**
     * 设置Positive文本
     */
    fun setPositive(predicate: (ShapedTextView) -> Unit): ConfirmDialog {
        lifecycleScope.launchWhenCreated {
            predicate(binding.tvPositive)
        }
        return this
    }

    //------------------------------------------

    //设置关闭监听
    fun setOnCloseClickListener(listener: (BaseFrameDialog<*, *>) -> Unit) = apply {
        onCloseClickListener = listener
    }

    //设置Negative监听
    fun setOnNegativeClickListener(listener: (BaseFrameDialog<*, *>) -> Unit) = apply {
        onNegativeClickListener = listener
    }

    //设置Positive监听
    fun setOnPositiveClickListener(listener: (BaseFrameDialog<*, *>) -> Unit) = apply {
        onPositiveClickListener = listener
    }
}
