/*
 * A LinearLayout that keeps all its shadow, stroke, content colour and Material shape settings in
 * a ShadowViewDelegate and hands every IShadowView call to it unchanged. The delegate is built
 * once from the context and XML attributes. The init block then calls the overridable init(),
 * which by default attaches the delegate to this view with into(this). The properties read and
 * write the delegate's state, so the layout keeps no copy of these values. The chained setters
 * return what the delegate returns, and each Float or CornerSize overload reaches the matching
 * delegate overload.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType

open class ShadowLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShadowView {

    /**
     * Declared above the init block so it is assigned first. Kotlin runs property initializers and
     * init blocks in source order, so moving this line below the block would make init() reach a
     * null delegate.
     */
    private val delegate = ShadowViewDelegate(context, attrs)

    /**
     * Runs during construction, after the delegate exists but before any subclass property
     * initializer or subclass constructor body.
     */
    init {
        init()
    }

    /**
     * An override runs from this superclass constructor, so the subclass's own fields are not yet
     * set when it runs. An override that skips super and never calls into leaves the delegate
     * unattached.
     */
    protected open fun init() {
        into(this)
    }

    /**
     * An expression body, so the return type is whatever the delegate's setup() returns.
     */
    override fun setup() = delegate.setup()

    /**
     * Attaches the delegate to a view. init() passes this layout, but the parameter accepts any
     * View.
     */
    override fun into(target: View) = delegate.into(target)

    /**
     * Each corner size setter has a Float and a CornerSize overload, and both go to the matching
     * delegate overload. Their order here carries no meaning: the bottom-left pair lists
     * CornerSize first.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    override fun setTopRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    override fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    override fun setTopLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setBottomRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    /**
     * Takes an Int corner family with a size, the same parameter shape as
     * ShapeAppearanceModel.Builder's corner setters. The Int is passed on with no check in this
     * class.
     */
    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    /**
     * A whole CornerTreatment object sets the corner's form in one call, with no separate family
     * or size.
     */
    override fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopRightCorner(cornerTreatment)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopLeftCorner(cornerTreatment)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomRightCorner(cornerTreatment)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomLeftCorner(cornerTreatment)
    }

    /**
     * These mirror the single-corner setters, so one call stands in for four.
     */
    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setAllCorners(cornerTreatment)
    }

    /**
     * Edge setters take an EdgeTreatment object. setAllEdge gives one treatment to all four sides
     * in a single call.
     */
    override fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setTopEdge(edgeTreatment)
    }

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setRightEdge(edgeTreatment)
    }

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setLeftEdge(edgeTreatment)
    }

    override fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setBottomEdge(edgeTreatment)
    }

    override fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setAllEdge(edgeTreatment)
    }

    /**
     * Each chained setter returns the delegate's IShadowView result. A chain such as
     * setShadowColor(c).setShadowElevation(e) therefore continues on that returned object, which
     * is not necessarily this layout.
     */
    override fun setShadowColor(color: Int): IShadowView {
        return delegate.setShadowColor(color)
    }

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        return delegate.setShadowFollowContent(shadowFollowContent)
    }

    override fun setShadowElevation(elevation: Float): IShadowView {
        return delegate.setShadowElevation(elevation)
    }

    override fun setShadowOffsetY(offset: Float): IShadowView {
        return delegate.setShadowOffsetY(offset)
    }

    /**
     * Each var pairs with a setter method and has no backing field: get and set go straight to the
     * delegate, so a read always reflects the delegate's current value.
     */
    override var shadowOffsetY: Float
        get() = delegate.shadowOffsetY
        set(value) { delegate.shadowOffsetY = value }

    override fun setShadowOffsetX(offset: Float): IShadowView {
        return delegate.setShadowOffsetX(offset)
    }

    override var shadowOffsetX: Float
        get() = delegate.shadowOffsetX
        set(value) { delegate.shadowOffsetX = value }

    /**
     * The property is spelled shadowColour while its setter method is setShadowColor; both names
     * come from the interface being overridden.
     */
    override var shadowColour: Int
        get() = delegate.shadowColour
        set(value) { delegate.shadowColour = value }

    override var shadowFollowContent: Boolean
        get() = delegate.shadowFollowContent
        set(value) { delegate.shadowFollowContent = value }

    override var shadowElevation: Float
        get() = delegate.shadowElevation
        set(value) { delegate.shadowElevation = value }

    override fun setShadowEnable(enable: Boolean): IShadowView {
        return delegate.setShadowEnable(enable)
    }

    override var shadowEnable: Boolean
        get() = delegate.shadowEnable
        set(value) { delegate.shadowEnable = value }

    /**
     * Stroke colour has three slots: a plain value plus separate State and Disable values, each
     * with its own property and setter.
     */
    override fun setStrokeColor(color: Int): IShadowView {
        return delegate.setStrokeColor(color)
    }

    override var strokeColor: Int
        get() = delegate.strokeColor
        set(value) { delegate.strokeColor = value }

    override var strokeColorState: Int
        get() = delegate.strokeColorState
        set(value) { delegate.strokeColorState = value }

    override var strokeColorDisable: Int
        get() = delegate.strokeColorDisable
        set(value) { delegate.strokeColorDisable = value }

    /**
     * Both dirty flags are public and read-write, and they are forwarded as they are; this class
     * never sets them itself.
     */
    override var strokeColorDirty: Boolean
        get() = delegate.strokeColorDirty
        set(value) { delegate.strokeColorDirty = value }

    /**
     * The edge and corner getters are read-only here and return whatever treatment objects the
     * delegate currently holds.
     */
    override val bottomEdge: EdgeTreatment
        get() = delegate.bottomEdge

    override val leftEdge: EdgeTreatment
        get() = delegate.leftEdge

    override val rightEdge: EdgeTreatment
        get() = delegate.rightEdge

    override val topEdge: EdgeTreatment
        get() = delegate.topEdge

    /**
     * Corner sizes come back as plain Float even though the setters also accept CornerSize.
     */
    override val bottomLeftCornerSize: Float
        get() = delegate.bottomLeftCornerSize

    override val bottomRightCornerSize: Float
        get() = delegate.bottomRightCornerSize

    override val topLeftCornerSize: Float
        get() = delegate.topLeftCornerSize

    override val topRightCornerSize: Float
        get() = delegate.topRightCornerSize

    override val bottomLeftCorner: CornerTreatment
        get() = delegate.bottomLeftCorner

    override val bottomRightCorner: CornerTreatment
        get() = delegate.bottomRightCorner

    override val topLeftCorner: CornerTreatment
        get() = delegate.topLeftCorner

    override val topRightCorner: CornerTreatment
        get() = delegate.topRightCorner

    /**
     * renderMode is an Int passed through with no range check in this class.
     */
    override fun setRenderMode(renderMode: Int): IShadowView {
        return delegate.setRenderMode(renderMode)
    }

    override var renderMode: Int
        get() = delegate.renderMode
        set(value) { delegate.renderMode = value }

    /**
     * Each read fetches the builder from the delegate; this getter makes no copy, so changes go to
     * whatever object the delegate returned.
     */
    override val shapedBuilder: ShapeAppearanceModel.Builder
        get() = delegate.shapedBuilder

    /**
     * stateType has both a property and a setStateType method, and both route to the delegate.
     */
    override var stateType: StateType
        get() = delegate.stateType
        set(value) { delegate.stateType = value }

    override fun setStateType(stateType: StateType): IShadowView {
        return delegate.setStateType(stateType)
    }

    /**
     * Content colour follows the same plain, State and Disable pattern as stroke colour.
     */
    override fun setContentColorState(color: Int): IShadowView {
        return delegate.setContentColorState(color)
    }

    override fun setContentColorDisable(color: Int): IShadowView {
        return delegate.setContentColorDisable(color)
    }

    override fun setContentColor(color: Int): IShadowView {
        return delegate.setContentColor(color)
    }

    override fun setStrokeColorState(color: Int): IShadowView {
        return delegate.setStrokeColorState(color)
    }

    override fun setStrokeColorDisable(color: Int): IShadowView {
        return delegate.setStrokeColorDisable(color)
    }

    /**
     * Stroke width uses the same three variants as stroke colour, taking Float values.
     */
    override fun setStrokeWidthState(width:Float):IShadowView  {
        return delegate.setStrokeWidthState(width)
    }

    override fun setStrokeWidthDisable(width:Float):IShadowView  {
        return delegate.setStrokeWidthDisable(width)
    }

    override fun setStrokeWidth(width:Float):IShadowView  {
        return delegate.setStrokeWidth(width)
    }

    /**
     * The autoInset flag is forwarded like the others; this class does not apply any inset itself.
     */
    override fun setAutoInset(autoInset:Boolean):IShadowView  {
        return delegate.setAutoInset(autoInset)
    }

    override var contentColorState: Int
        get() = delegate.contentColorState
        set(value) { delegate.contentColorState = value }

    override var contentColorDisable: Int
        get() = delegate.contentColorDisable
        set(value) { delegate.contentColorDisable = value }

    override var contentColor: Int
        get() = delegate.contentColor
        set(value) { delegate.contentColor = value }

    override var strokeWidthDisable: Float
        get() = delegate.strokeWidthDisable
        set(value) { delegate.strokeWidthDisable = value }

    override var strokeWidthState: Float
        get() = delegate.strokeWidthState
        set(value) { delegate.strokeWidthState = value }

    override var strokeWidth: Float
        get() = delegate.strokeWidth
        set(value) { delegate.strokeWidth = value }

    override var autoInset: Boolean
        get() = delegate.autoInset
        set(value) { delegate.autoInset = value }

    /**
     * Because this open class is not abstract, any new abstract IShadowView member needs a
     * forwarding override here, or the class will not compile.
     */
    override var contentColorDirty: Boolean
        get() = delegate.contentColorDirty
        set(value) { delegate.contentColorDirty = value }

}
