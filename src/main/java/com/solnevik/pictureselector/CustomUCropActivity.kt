/*
 * Extends the uCrop crop screen with its own bottom panel. The stock toolbar is hidden, a layout
 * holding a ratio RadioGroup plus close and confirm icons is added to the photo box, and confirm
 * runs the parent's cropAndSaveImage. Each ratio choice goes through setRatio, which changes the
 * parent's private crop view and overlay by reflection. With the FIXED_RATIO_ONE_ONE extra true,
 * the group is preset to 1:1 and hidden, and a user press on another ratio is turned back into
 * 1:1.
 */
package com.solnevik.pictureselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.luck.picture.lib.utils.DensityUtil
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView

class CustomUCropActivity : UCropActivity() {

    companion object {
        /**
         * Intent extra key; a true boolean value locks the ratio choice to 1:1.
         */
        const val FIXED_RATIO_ONE_ONE = "fixed_ratio_one_one"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because it builds uCrop's views, which the lookups by
        // uCrop ids below depend on.
        super.onCreate(savedInstanceState)
        val layout =
            LayoutInflater.from(this).inflate(R.layout.activity_custom_ucrop, null, false)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(this, 124f)
        )
        // The 124dp-high panel gets two rules: aligned to the photo box bottom, and placed above
        // ucrop_frame.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.ABOVE, com.yalantis.ucrop.R.id.ucrop_frame)
        val relativeLayout = findViewById<RelativeLayout>(com.yalantis.ucrop.R.id.ucrop_photobox)
        val toolsbar = findViewById<Toolbar>(com.yalantis.ucrop.R.id.toolbar)
        toolsbar.visibility = View.GONE
        val frameLayout = findViewById<FrameLayout>(com.yalantis.ucrop.R.id.ucrop_frame)
        frameLayout.setPadding(0, 0, 0, DensityUtil.dip2px(this, 40f))

        relativeLayout.addView(layout, layoutParams)

        val fixed = intent.getBooleanExtra(FIXED_RATIO_ONE_ONE, false)

        // This check runs before the listener is attached, so it calls no setRatio and the crop
        // keeps the ratio from the UCrop options.
        if (fixed) {
            val group = findViewById<RadioGroup>(R.id.rg_ratio)
            group.check(R.id.rb_1_1)
            group.visibility = View.INVISIBLE
        }


        // with a fixed 1:1 ratio, any ratio the user presses is reverted to 1:1
        findViewById<RadioGroup>(R.id.rg_ratio).setOnCheckedChangeListener { group, checkId ->
            if (checkId == R.id.rb_o) {

                // isPressed tells a user tap from a programmatic check. Example with fixed true:
                // tapping 3:4 enters its branch pressed, group.check(rb_1_1) re-enters the
                // listener with rb_1_1 unpressed, and that pass runs setRatio(1f).
                if (fixed && findViewById<RadioButton>(R.id.rb_o).isPressed) {
                    group.check(R.id.rb_1_1)
                    findViewById<RadioButton>(R.id.rb_o).isChecked = false
                } else
                    setRatio(0f)
            } else if (checkId == R.id.rb_f) {
                if (fixed && findViewById<RadioButton>(R.id.rb_f).isPressed) {
                    group.check(R.id.rb_1_1)
                    findViewById<RadioButton>(R.id.rb_f).isChecked = false
                } else
                    setRatio(0f, true)
            } else if (checkId == R.id.rb_1_1) {
                // Here rb_1_1 is already the target, so this branch makes no setRatio call of its
                // own.
                if (fixed && findViewById<RadioButton>(R.id.rb_1_1).isPressed) {
                    group.check(R.id.rb_1_1)
                } else
                    setRatio(1f)
            } else if (checkId == R.id.rb_3_4) {
                if (fixed && findViewById<RadioButton>(R.id.rb_3_4).isPressed) {
                    group.check(R.id.rb_1_1)
                    findViewById<RadioButton>(R.id.rb_3_4).isChecked = false
                } else
                    setRatio(3f / 4)
            } else if (checkId == R.id.rb_9_16) {
                if (fixed && findViewById<RadioButton>(R.id.rb_9_16).isPressed) {
                    group.check(R.id.rb_1_1)
                    findViewById<RadioButton>(R.id.rb_9_16).isChecked = false
                } else
                    setRatio(9f / 16)
            }
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            cropAndSaveImage()
        }



    }

    // reaches the private crop and overlay views of UCropActivity by reflection
    private fun setRatio(ratio: Float, isFreestyleCropMode: Boolean = false) {
        // javaClass.superclass is UCropActivity only while this exact class is instantiated; a
        // further subclass would make these field lookups throw NoSuchFieldException.
        val member = javaClass.superclass.getDeclaredField("mGestureCropImageView")
        member.isAccessible = true
        val crop = member.get(this) as GestureCropImageView
        crop.setTargetAspectRatio(ratio)
        // Re-fits the image inside the crop bounds after the target ratio changes.
        crop.setImageToWrapCropBounds()
        val overlay = javaClass.superclass.getDeclaredField("mOverlayView")
        overlay.isAccessible = true
        val overlayView = overlay.get(this) as OverlayView
        // Every choice except rb_f switches freestyle mode off again.
        overlayView.setFreestyleCropMode(if (isFreestyleCropMode) OverlayView.FREESTYLE_CROP_MODE_ENABLE else OverlayView.FREESTYLE_CROP_MODE_DISABLE)

    }

}
