/*
 * Three image views act as a single-choice picker whose selection is kept as an index from 1 to 3
 * in selectStyle. Each view's click handler stores its index and then calls setSelectStyle, which
 * draws the selected view with the selection drawable and tighter padding and clears the other
 * two. After redrawing, setSelectStyle reports the index through onSelectChange. Assigning
 * selectStyle from outside only changes the stored value and leaves the views as they were,
 * because redrawing happens only inside the click handlers.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ViewEggFigureBinding

class EggFigureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewEggFigureBinding =
        ViewEggFigureBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at -1, meaning nothing has been picked yet. The click handlers only ever set it to 1,
     * 2 or 3.
     */
    var selectStyle = -1
    /**
     * Called on every click with the stored index, even when the view that was already selected is
     * clicked again.
     */
    var onSelectChange: ((Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // Each handler must set selectStyle before calling setSelectStyle, because the redraw
        // reads the field instead of taking a parameter.
        binding.ivFigureStyle1.singleClick {
            selectStyle = 1
            setSelectStyle()
        }
        binding.ivFigureStyle2.singleClick {
            selectStyle = 2
            setSelectStyle()
        }
        binding.ivFigureStyle3.singleClick {
            selectStyle = 3
            setSelectStyle()
        }
    }

    /**
     * Restyles all three views on each call, so no earlier highlight can survive a change of
     * selection.
     */
    private fun setSelectStyle() {
        when (selectStyle) {
            1 -> {
                binding.ivFigureStyle1.setBackgroundResource(R.drawable.img_egg_figure_selected)
                binding.ivFigureStyle2.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle3.setBackgroundResource(R.color.transparent)
                // The selected view gets 2.dpi of padding and the others get 5.dpi, so the
                // selected image sits closer to its frame.
                binding.ivFigureStyle1.setPadding(2.dpi, 2.dpi, 2.dpi, 2.dpi);
                binding.ivFigureStyle2.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
                binding.ivFigureStyle3.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
            }

            2 -> {
                binding.ivFigureStyle2.setBackgroundResource(R.drawable.img_egg_figure_selected)
                binding.ivFigureStyle1.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle3.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle2.setPadding(2.dpi, 2.dpi, 2.dpi, 2.dpi);
                binding.ivFigureStyle1.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
                binding.ivFigureStyle3.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
            }

            3 -> {
                binding.ivFigureStyle3.setBackgroundResource(R.drawable.img_egg_figure_selected)
                binding.ivFigureStyle1.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle2.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle3.setPadding(2.dpi, 2.dpi, 2.dpi, 2.dpi);
                binding.ivFigureStyle1.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
                binding.ivFigureStyle2.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
            }

            else -> {
                // For any value outside 1 to 3, all highlights are cleared, but the first view
                // still gets the 2.dpi padding while the other two get 5.dpi.
                binding.ivFigureStyle1.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle2.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle3.setBackgroundResource(R.color.transparent)
                binding.ivFigureStyle1.setPadding(2.dpi, 2.dpi, 2.dpi, 2.dpi);
                binding.ivFigureStyle2.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
                binding.ivFigureStyle3.setPadding(5.dpi, 5.dpi, 5.dpi, 5.dpi);
            }
        }

        // Runs after the views are restyled, so a listener that reads the views sees the new
        // state.
        onSelectChange?.invoke(selectStyle)
    }
}
