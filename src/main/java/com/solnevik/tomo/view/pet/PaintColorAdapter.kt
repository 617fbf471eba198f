/*
 * Binds hex colour strings to square grid cells. Each cell fills its image with the colour, and
 * the cell at selectPosition also gets a border drawn in its own colour. Cell size is computed
 * once per created holder from the screen width. Callers that change selectPosition must notify
 * the affected items themselves, because the adapter reads the field only while binding.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.ext.getApp
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.screenWidth
import com.mc.fastkit.view.shape.ShapedFrameLayout
import com.solnevik.tomo.R

class PaintColorAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    /**
     * -1 leaves every cell unbordered. Only the owning view updates it and refreshes the affected
     * rows.
     */
    var selectPosition: Int = -1;

    /**
     * Read once when the adapter is created, so later changes to the screen width do not resize
     * cells.
     */
    var screenWidth = getApp().screenWidth;

    private fun setViewWidth(view: View) {
        val params = view.layoutParams
        // Each cell gets one sixth of the screen width left after 130.dpi. For example, with a
        // width of 1080 and 130.dpi equal to 390, each cell is (1080 - 390) / 6 = 115 pixels
        // square, using integer division.
        params.width = (screenWidth - 130.dpi) / 6;
        params.height = params.width
        view.layoutParams = params;
    }


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        item?.let {
            // Both branches rewrite the stroke, so a recycled holder that was bordered before does
            // not keep its border.
            val ssl = holder.getView<ShapedFrameLayout>(R.id.fl_paint_color_border)
            if (selectPosition == position) {
                ssl.withNormal().apply { strokeColor = Color.parseColor(item) }.apply { strokeWidth = 2.dpi }.let { ssl.setup() }
            } else {
                ssl.withNormal().apply { strokeColor = Color.TRANSPARENT }.apply { strokeWidth = 0.dpi }.let { ssl.setup() }
            }

            // Color.parseColor throws on a malformed string, so every item must be a valid hex
            // colour.
            holder.getView<ImageView>(R.id.iv_paint_color).setBackgroundColor(Color.parseColor(item))
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Sizing happens here rather than in binding, so each holder is measured only once.
        val holder = QuickViewHolder(
            R.layout.item_egg_paint_color,
            parent
        )
        //调整宽高
        setViewWidth(holder.getView<ShapedFrameLayout>(R.id.fl_paint_color_border))
        return holder
    }
}
