/*
 * Builds a two-row dropdown under a label each time attach is called; both rows share one click
 * path that closes the popup, runs the row's action and then onSelected. Only one popup is held at
 * a time. collapse clears the reference before dismissing, and the dismiss listener clears it only
 * while it still points at the same popup, so a closed popup never hides a newer one.
 */
package com.solnevik.tomo.view.shop

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.view.shape.ShapedLabelView
import com.solnevik.tomo.R

/**
 * The "owned / not owned" choice under the decoration panel's label: a popup with the two lists.
 * Picking "owned" calls [onExpand], "not owned" [onCollapse]; either then closes the popup and
 * calls [onSelected].
 */
class HaveChooseController(
    private val context: Context,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
    private val onSelected: () -> Unit,
) {
    private var popup: PopupWindow? = null

    /** Opens the popup under [binding]; the current list ([isOwned]) is shown selected. */
    fun attach(
        binding: ShapedLabelView,
        marginStartPx: Int,
        marginEndPx: Int,
        isOwned: Boolean,
        isLimitedHeight: Boolean,
    ) {
        // Closes any popup from an earlier call before the new one is built.
        collapse()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(marginStartPx, 0, marginEndPx, 0)
        }
        fun option(text: Int, selected: Boolean, action: () -> Unit) = TextView(context).apply {
            setText(text)
            isSelected = selected
            gravity = Gravity.CENTER
            onClick {
                collapse()
                action()
                onSelected()
            }
            list.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        option(R.string.already_owned, isOwned, onExpand)
        option(R.string.not_owned, !isOwned, onCollapse)
        // While the panel is collapsed there is little room, so the popup keeps to the label's height per row.
        val height = if (isLimitedHeight) binding.height * 2 else ViewGroup.LayoutParams.WRAP_CONTENT
        // A width of 0 means the label is not laid out yet, so the popup wraps its content
        // instead; being focusable lets the back key dismiss it.
        popup = PopupWindow(list, if (binding.width > 0) binding.width else ViewGroup.LayoutParams.WRAP_CONTENT, height, true).apply {
            isOutsideTouchable = true
            setOnDismissListener { if (popup === this) popup = null }
            showAsDropDown(binding)
        }
    }

    fun isExpanded(): Boolean = popup?.isShowing == true

    fun collapse() {
        popup?.let {
            popup = null
            it.dismiss()
        }
    }
}
