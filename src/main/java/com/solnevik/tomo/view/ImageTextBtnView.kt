/*
 * Builds a button from an inflated layout holding an icon, a stroked text label and a red dot, and
 * applies the styled XML attributes once in init. Any attribute left out falls back to a default:
 * a 38 icon size through dp2pxi, 11sp white text, a 4dp stroke in color_9E4F1C, and a text top
 * margin from dp2pxi(-12). The public setters later write straight into the same binding views and
 * store nothing of their own, so the last call wins over what init applied.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.mc.fastkit.ext.setHeight
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.setWidth
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ViewFormationBtnBinding
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi

/**
 * ImageTextBtnView
 *
 * 带图标、文字以及可选红点提示的按钮控件。图标尺寸、文字样式、
 * 红点显示状态等均可通过方法或 XML 属性配置，并支持设置自定义字体与描边。
 */
class ImageTextBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * The two-argument inflate attaches the layout's views directly to this ConstraintLayout. This
	 * field initialiser runs before the init block below, so binding is ready when init reads its
	 * views.
	 */
	val binding = ViewFormationBtnBinding.inflate(LayoutInflater.from(context), this)

	val iconView: ImageView get() = binding.ivImage
	val redPointView: ImageView get() = binding.redPoint
	val textView: StrokeTextView get() = binding.tvBtn

	init {
		// 解析自定义属性
		val ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextBtnView, defStyleAttr, 0)

		// 图标资源
		val iconResId = ta.getResourceId(R.styleable.ImageTextBtnView_formationBtnIcon, -1)
		// -1 means the attribute is absent, and the layout's own image is kept.
		if (iconResId != -1) {
			binding.ivImage.setImageResource(iconResId)
		}
		val iconWidth = ta.getDimensionPixelSize(R.styleable.ImageTextBtnView_formationBtnIconWidth, dp2pxi(38))
		val iconHeight = ta.getDimensionPixelSize(R.styleable.ImageTextBtnView_formationBtnIconHeight, dp2pxi(38))
		// Routed through setIconSize so that init and later callers resize the icon the same way.
		setIconSize(iconWidth, iconHeight)

		// 文案
		val textStr = ta.getString(R.styleable.ImageTextBtnView_formationBtnText)
		// A missing or empty text attribute keeps whatever text the layout defines.
		if (!textStr.isNullOrEmpty()) {
			binding.tvBtn.text = textStr
		}

		// 文字大小和颜色
		val textSize = ta.getDimension(R.styleable.ImageTextBtnView_formationBtnTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, ta.resources.displayMetrics))
		// getDimension already returns pixels, so the size is applied as PX. Passing it to
		// setTextSize(sp) would scale it a second time.
		binding.tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
		val textColor = ta.getColor(R.styleable.ImageTextBtnView_formationBtnTextColor, ta.resources.getColor(R.color.white,context.theme))
		binding.tvBtn.setTextColor(textColor)

		// 描边颜色与宽度
		val strokeColor = ta.getColor(R.styleable.ImageTextBtnView_formationBtnStrokeColor, ta.resources.getColor(R.color.color_9E4F1C,context.theme))
		binding.tvBtn.strokeColor = strokeColor
		val strokeWidth = ta.getDimension(R.styleable.ImageTextBtnView_formationBtnStrokeWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ta.resources.displayMetrics))
		binding.tvBtn.strokeWidth = strokeWidth

		// 字体
		val fontRes = ta.getResourceId(R.styleable.ImageTextBtnView_formationBtnFont, -1)
		if (fontRes != -1) {
			// ResourcesCompat.getFont may return null, and setTypeface then passes that null on to
			// the text view.
			setTypeface(ResourcesCompat.getFont(context, fontRes))
		}

		// 文字上边距
		val topMargin = ta.getDimension(R.styleable.ImageTextBtnView_formationBtnTextTopMargin, dp2pxi(-12).toFloat()).toInt()
		setTextTopMargin(topMargin)

		// 是否显示红点
		val showRed = ta.getBoolean(R.styleable.ImageTextBtnView_showRedPoint, false)
		// GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
		binding.redPoint.visibility = if (showRed) View.VISIBLE else View.GONE

		// Recycled only after every attribute has been read, because a TypedArray must not be used
		// after recycle.
		ta.recycle()
	}

	/** 设置图标尺寸 */
	fun setIconSize(width: Int, height: Int) {
		binding.ivImage.setWidth(width)
		binding.ivImage.setHeight(height)
	}

	/**
	 * 设置文字描边
	 * @param strokeWidth 描边宽度
	 * @param strokeColor 描边颜色
	 */
	fun setStrokeStyle(strokeWidth:Float,strokeColor:Int){
		binding.tvBtn.strokeWidth = strokeWidth
		binding.tvBtn.strokeColor = strokeColor
	}

	/**
	 * 设置图标及尺寸
	 * @param resId 资源 ID
	 * @param width 宽度
	 * @param height 高度
	 */
	fun setIcon(resId: Int, width: Int, height: Int) {
		binding.ivImage.setImageResource(resId)
		// The image is set first and the size second, the same order init uses.
		setIconSize(width, height)
	}

	/** 仅更新图标资源 */
	fun setIconResId(resId: Int) { binding.ivImage.setImageResource(resId) }

	/** 控制红点显示隐藏 */
	fun setRedPointVisible(visible: Boolean) { binding.redPoint.visibility = if (visible) View.VISIBLE else View.GONE }

	/** 设置文字内容 */
	fun setText(text: CharSequence) { binding.tvBtn.text = text }

	/** 使用资源 id 设置文字 */
	fun setText(resId: Int) { binding.tvBtn.setText(resId) }

	/** 设置文字颜色 */
	fun setTextColor(color: Int) { binding.tvBtn.setTextColor(color) }

	/** 设置文字大小(sp) */
	fun setTextSize(sp: Float) { binding.tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp) }

	/** 设置文字的上边距 */
	fun setTextTopMargin(topDp: Int){
		binding.tvBtn.setTopMargin(topDp)
	}
	/** 设置文字字体 */
	fun setTypeface(typeface: Typeface?) { binding.tvBtn.typeface = typeface }
}
