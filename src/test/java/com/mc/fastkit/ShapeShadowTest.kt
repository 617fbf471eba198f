/*
 * Builds each shaped and shadowed view from a Robolectric AttributeSet and reads back the drawable
 * it installs. The common attributes give a red content color, a green color for the state picked
 * by mc_stateType "1" (the selected state, as the assertions show), and mc_disable true. Shaped
 * views get a StateListDrawable of GradientDrawables whose current item follows isEnabled and
 * isSelected. With a ripple it is wrapped in a RippleDrawable, and with render mode 1 it moves to
 * the foreground. Shadow views get an InsetDrawable around a MaterialShapeDrawable whose fill is a
 * state color list.
 */
package com.mc.fastkit

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.mc.fastkit.view.shadow.ShadowButton
import com.mc.fastkit.view.shadow.ShadowConstraintLayout
import com.mc.fastkit.view.shadow.ShadowFrameLayout
import com.mc.fastkit.view.shadow.ShadowLinearLayout
import com.mc.fastkit.view.shadow.ShadowTextView
import com.mc.fastkit.view.shape.ShapedButton
import com.mc.fastkit.view.shape.ShapedConstraintLayout
import com.mc.fastkit.view.shape.ShapedEditText
import com.mc.fastkit.view.shape.ShapedFrameLayout
import com.mc.fastkit.view.shape.ShapedImageView
import com.mc.fastkit.view.shape.ShapedLinearLayout
import com.mc.fastkit.view.shape.ShapedRelativeLayout
import com.mc.fastkit.view.shape.ShapedTextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shape and shadow views build their background from the XML attributes, per view state. */
@RunWith(RobolectricTestRunner::class)
class ShapeShadowTest {

    /**
     * Sets a MaterialComponents theme on the application, which Material widgets and drawables
     * need.
     */
    private val ctx get() = RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_MaterialComponents_Light) }

    /**
     * Turns attribute-and-value pairs into an AttributeSet, as if read from XML.
     */
    private fun attrs(vararg pairs: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private val common = arrayOf(R.attr.mc_contentColor to "#FF0000", R.attr.mc_contentColor_state to "#00FF00",
        R.attr.mc_stateType to "1", R.attr.mc_disable to "true")

    @Test
    fun shapedViewsDrawEachStateLook() {
        val set = attrs(*common, R.attr.mc_radius to "10px", R.attr.mc_topLeftRadius to "2px")
        // All seven views are built from the same set, and each must give the same results.
        val views: List<View> = listOf(ShapedFrameLayout(ctx, set), ShapedLinearLayout(ctx, set), ShapedRelativeLayout(ctx, set),
            ShapedConstraintLayout(ctx, set), ShapedTextView(ctx, set), ShapedButton(ctx, set), ShapedEditText(ctx, set))
        for (view in views) {
            val bg = view.background as StateListDrawable
            // Reads the fill color of whichever state drawable is currently in use.
            fun color() = ((bg.current as GradientDrawable).color!!.defaultColor)
            // Disabled from XML; the disabled look falls back to the normal one.
            assertFalse(view.isEnabled)
            assertEquals(Color.RED, color())
            view.isEnabled = true
            assertEquals(Color.RED, color())
            view.isSelected = true
            assertEquals(view.javaClass.simpleName, Color.GREEN, color())
            // GradientDrawable radii come as x,y pairs from top-left clockwise. mc_topLeftRadius
            // overrides the top-left pair with 2, and the other three corners keep mc_radius 10.
            assertArrayEquals(floatArrayOf(2f, 2f, 10f, 10f, 10f, 10f, 10f, 10f), (bg.current as GradientDrawable).cornerRadii, 0f)
        }
        // Ripple wraps the states; render mode 1 draws in the foreground instead.
        assertTrue(ShapedFrameLayout(ctx, attrs(*common, R.attr.mc_useRipple to "true")).background is RippleDrawable)
        val front = ShapedFrameLayout(ctx, attrs(*common, R.attr.mc_renderMode to "1"))
        assertTrue(front.foreground is StateListDrawable)

        // mc_cornerSize sets every corner to 6, and mc_cornerSizeTopLeft changes only the top-left
        // corner, to 1.
        val image = ShapedImageView(ctx, attrs(R.attr.mc_cornerSize to "6px", R.attr.mc_cornerSizeTopLeft to "1px"))
        assertEquals(1f, image.shapeAppearanceModel.topLeftCornerSize.getCornerSize(android.graphics.RectF()), 0f)
        assertEquals(6f, image.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(android.graphics.RectF()), 0f)
    }

    @Test
    fun shadowViewsInsetTheirShadowAndColorByState() {
        val set = attrs(*common, R.attr.mc_shadowElevation to "10px", R.attr.mc_shadowOffsetX to "4px",
            R.attr.mc_shadowOffsetY to "2px", R.attr.mc_autoInset to "true", R.attr.mc_cornerSize to "5px")
        val views: List<View> = listOf(ShadowFrameLayout(ctx, set), ShadowLinearLayout(ctx, set),
            ShadowConstraintLayout(ctx, set), ShadowTextView(ctx, set), ShadowButton(ctx, set))
        val enabled = android.R.attr.state_enabled
        for (view in views) {
            assertFalse(view.isEnabled)
            val inset = view.background as InsetDrawable
            // Room for the shadow on each side, shifted by the offset.
            assertEquals(Rect(6, 8, 14, 12), Rect().also { inset.getPadding(it) })
            val shape = inset.drawable as MaterialShapeDrawable
            assertEquals(10f, shape.elevation, 0f)
            assertEquals(5f, shape.topLeftCornerResolvedSize, 0f)
            val fill = shape.fillColor!!
            assertEquals(Color.RED, fill.getColorForState(intArrayOf(enabled), 0))
            assertEquals(view.javaClass.simpleName, Color.GREEN, fill.getColorForState(intArrayOf(enabled, android.R.attr.state_selected), 0))
            // An empty state set, which is the disabled state, falls back to the normal red.
            assertEquals(Color.RED, fill.getColorForState(intArrayOf(), 0))
        }
    }
}
