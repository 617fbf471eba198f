/*
 * A cover built as one centred TextView. The given text is set when the view is created, and each
 * bind sets it again, falling back to the furniture's label when no text was given.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.solnevik.tomo.model.Furniture

/**
 * Cover that shows a text label over the furniture, centred on a tinted background.
 * @param text shown text; null shows the furniture label
 * @param textSize in sp
 */
class TextCoverView(
    private val text: String? = null,
    private val textColor: Int,
    private val textSize: Float,
    private val backgroundColor: Int
) : BaseCoverView() {

    override fun onCreateView(context: Context): View {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setBackgroundColor(backgroundColor)
            text = this@TextCoverView.text
        }
        setCoverView(textView)
        return textView
    }

    /**
     * Only the text is updated here; a stored cover view that is not a TextView is left unchanged.
     */
    override fun onBind(furniture: Furniture) {
        (getCoverView() as? TextView)?.text = text ?: furniture.label
    }
}
