/*
 * Builds a confirm dialog on top of CloseDialog: callers chain the setters to fill in text,
 * gravity and listeners, and bindContent then copies those values into the inflated layout and
 * wires the two buttons. Each text that is still empty hides a view, so unset parts drop out of
 * the layout. The content layout is inflated lazily once and shared by createContentView,
 * bindContent and the whenTitleBound and whenContentBound callbacks. The dismiss listener runs
 * from onStop, separately from the button listeners.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogConfirmCloseBinding

@Suppress("unused")
class ConfirmCloseDialog(context: Context) : CloseDialog(context) {

    @JvmField
    var titleText: CharSequence = ""

    @JvmField
    var contentText: CharSequence = ""

    /**
     * Accepts any Gravity flag combination that TextView.setGravity takes; START by default.
     */
    @JvmField
    var contentTextGravity = Gravity.START

    @JvmField
    var negativeText: CharSequence = ""

    @JvmField
    var positiveText: CharSequence = ""

    @JvmField
    var dismissListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    @JvmField
    var negativeListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    @JvmField
    var positiveListener: ((BaseFrameDialog<*, *>) -> Unit)? = null

    @JvmField
    var autoDismiss = false

    /**
     * Inflated on first use and then reused, so the title and content views handed to the
     * whenTitleBound and whenContentBound callbacks are the same ones that bindContent fills.
     */
    private val contentBinding: DialogConfirmCloseBinding by lazy {
        DialogConfirmCloseBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Reads the fields as they are at call time; setters called afterwards change nothing on
     * screen unless bindContent runs again.
     */
    override fun bindContent() {
        super.bindContent()
        contentBinding.tvTitle.text = titleText
        contentBinding.tvContent.text = contentText
        contentBinding.tvContent.gravity = contentTextGravity
        contentBinding.tvNegative.text = negativeText
        contentBinding.tvPositive.text = positiveText
        contentBinding.tvTitle.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.tvContent.visibility = if (contentText.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.tvDisagree.visibility = if (negativeText.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.tvAgree.visibility = if (positiveText.isNotEmpty()) View.VISIBLE else View.GONE
        // Without a negative listener the button just dismisses; with one, the listener decides
        // whether to dismiss.
        contentBinding.tvDisagree.onClick {
            (negativeListener ?: {
                dismiss()
            })(this)
        }
        // The dialog is dismissed before the positive listener runs, so the listener sees a dialog
        // that is already closing.
        contentBinding.tvAgree.onClick {
            dismiss()
            (positiveListener ?: {
                dismiss()
            })(this)
        }
    }

    override fun createContentView(): View = contentBinding.root

    /** Runs the dismiss listener however the dialog was dismissed. */
    override fun onStop() {
        super.onStop()
        dismissListener?.invoke(this)
    }

    /**
     * Toggles back-press dismissal through BaseFrameDialog and returns this for chaining.
     */
    fun applyCancelable(cancelable: Boolean): ConfirmCloseDialog {
        setDismissOnBackPressed(cancelable)
        return this
    }

    fun applyCanceledOnTouchOutside(cancel: Boolean): ConfirmCloseDialog {
        setDismissOnTouchOutside(cancel)
        return this
    }

    fun getDialogBinding(): DialogConfirmCloseBinding = contentBinding

    fun setAutoDismiss(autoDismiss: Boolean): ConfirmCloseDialog {
        this.autoDismiss = autoDismiss
        return this
    }

    /**
     * Resolves the string at once with the dialog's context, so the text is fixed at call time.
     */
    fun setContentRes(@StringRes res: Int): ConfirmCloseDialog {
        contentText = context.getString(res)
        return this
    }

    fun setContent(content: CharSequence): ConfirmCloseDialog {
        contentText = content
        return this
    }

    /**
     * launchWhenCreated holds the callback until the dialog's lifecycle is at least CREATED, then
     * hands it the content TextView.
     */
    fun whenContentBound(predicate: (TextView) -> Unit): ConfirmCloseDialog {
        lifecycleScope.launchWhenCreated {
            predicate(contentBinding.tvContent)
        }
        return this
    }

    fun setContentGravity(gravity: Int): ConfirmCloseDialog {
        contentTextGravity = gravity
        return this
    }

    fun setNegativeRes(@StringRes res: Int): ConfirmCloseDialog {
        negativeText = context.getString(res)
        return this
    }

    fun setNegative(negative: CharSequence): ConfirmCloseDialog {
        this.negativeText = negative
        return this
    }

    fun setDismissListener(listener: (BaseFrameDialog<*, *>) -> Unit): ConfirmCloseDialog {
        dismissListener = listener
        return this
    }

    fun setNegativeListener(listener: (BaseFrameDialog<*, *>) -> Unit): ConfirmCloseDialog {
        negativeListener = listener
        return this
    }

    fun setPositiveListener(listener: (BaseFrameDialog<*, *>) -> Unit): ConfirmCloseDialog {
        positiveListener = listener
        return this
    }

    fun setPositiveRes(@StringRes res: Int) : ConfirmCloseDialog {
        positiveText = context.getString(res)
        return this
    }

    fun setPositive(positive: CharSequence) : ConfirmCloseDialog {
        positiveText = positive
        return this
    }

    fun setTitleRes(@StringRes res: Int) : ConfirmCloseDialog {
        titleText = context.getString(res)
        return this
    }

    fun setTitle(title: CharSequence) : ConfirmCloseDialog {
        titleText = title
        return this
    }

    /**
     * Same deferred pattern as whenContentBound, applied to the title view.
     */
    fun whenTitleBound(predicate: (TextView) -> Unit): ConfirmCloseDialog {
        lifecycleScope.launchWhenCreated {
            predicate(contentBinding.tvTitle)
        }
        return this
    }

}
