/*
 * Combines a text view with a shaped, shadowed and stroked background and with text colours that
 * follow a state. It does this by forwarding each shadow member it overrides to one
 * ShadowViewDelegate and each text-state member to one StateTextDelegate. Both delegates are built
 * from the same context and attribute set. The constructor's init() then gives the shadow delegate
 * this view as its target and points the text delegate at this view, using the shadow delegate's
 * current state type. After that, callers change look and state through the forwarded properties
 * and setters; setStateType is the one member that updates both delegates at once.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType
import com.mc.fastkit.view.text.IStateText
import com.mc.fastkit.view.text.StateTextDelegate

open class ShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), IShadowView, IStateText {

    /**
     * Holds the shape, shadow, stroke and content-colour state. Each shadow member overridden in
     * this class, apart from setStateType, only forwards here.
     */
    private val shadowViewDelegate = ShadowViewDelegate(context, attrs)
    /**
     * Holds the state-dependent text colours and the TextView they apply to; the IStateText
     * members of this class forward here.
     */
    private val stateTextDelegate = StateTextDelegate(context, attrs)

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * below both delegate fields or init() would see them uninitialized.
     */
    init {
        init()
    }

    /**
     * Runs from the constructor, so an override executes before the subclass's own properties are
     * initialized. It must call super.init() if the view should still be set as the shadow target
     * and text target.
     */
    protected open fun init() {
        // Passes this view to the shadow delegate as its target.
        into(this)
        // The text delegate is pointed at this same view and then seeded with stateType, whose
        // getter reads the shadow delegate, so both delegates start with the same state. The chain
        // compiles because setStateTextTarget returns an IStateText.
        setStateTextTarget(this).setStateTextStateType(stateType)
    }

    // Keeps the text state in step with the shadow state before applying the default behaviour.
    override fun setStateType(stateType: StateType): IShadowView {
        // This step is needed because the stateType property setter below writes only to the
        // shadow delegate. Assigning that property directly leaves the text state behind.
        setStateTextStateType(stateType)
        // super<IShadowView> picks the default body declared in IShadowView, and its return value
        // is passed back unchanged.
        return super<IShadowView>.setStateType(stateType)
    }

    /**
     * autoInset can be changed through this property or through setAutoInset; both paths end in
     * the shadow delegate.
     */
    override var autoInset: Boolean
        get() = shadowViewDelegate.autoInset
        set(value) {
            shadowViewDelegate.autoInset = value
        }

    /**
     * Edge, corner and corner-size properties have no setter in this class. The set...Edge,
     * set...Corner and set...CornerSize methods are the only shape members here that take new
     * values.
     */
    override val bottomEdge: EdgeTreatment?
        get() = shadowViewDelegate.bottomEdge

    override val bottomLeftCorner: CornerTreatment?
        get() = shadowViewDelegate.bottomLeftCorner

    override val bottomLeftCornerSize: Float
        get() = shadowViewDelegate.bottomLeftCornerSize

    override val bottomRightCorner: CornerTreatment?
        get() = shadowViewDelegate.bottomRightCorner

    override val bottomRightCornerSize: Float
        get() = shadowViewDelegate.bottomRightCornerSize

    override var contentColor: Int
        get() = shadowViewDelegate.contentColor
        set(value) {
            shadowViewDelegate.contentColor = value
        }

    /**
     * The dirty flag is stored and read by the shadow delegate only; this class neither sets nor
     * checks it, and the same holds for strokeColorDirty.
     */
    override var contentColorDirty: Boolean
        get() = shadowViewDelegate.contentColorDirty
        set(value) {
            shadowViewDelegate.contentColorDirty = value
        }

    override var contentColorDisable: Int
        get() = shadowViewDelegate.contentColorDisable
        set(value) {
            shadowViewDelegate.contentColorDisable = value
        }

    override var contentColorState: Int
        get() = shadowViewDelegate.contentColorState
        set(value) {
            shadowViewDelegate.contentColorState = value
        }

    override val leftEdge: EdgeTreatment?
        get() = shadowViewDelegate.leftEdge

    override var renderMode: Int
        get() = shadowViewDelegate.renderMode
        set(value) {
            shadowViewDelegate.renderMode = value
        }

    override val rightEdge: EdgeTreatment?
        get() = shadowViewDelegate.rightEdge

    override var shadowColour: Int
        get() = shadowViewDelegate.shadowColour
        set(value) {
            shadowViewDelegate.shadowColour = value
        }

    override var shadowElevation: Float
        get() = shadowViewDelegate.shadowElevation
        set(value) {
            shadowViewDelegate.shadowElevation = value
        }

    override var shadowEnable: Boolean
        get() = shadowViewDelegate.shadowEnable
        set(value) {
            shadowViewDelegate.shadowEnable = value
        }

    override var shadowFollowContent: Boolean
        get() = shadowViewDelegate.shadowFollowContent
        set(value) {
            shadowViewDelegate.shadowFollowContent = value
        }

    override var shadowOffsetX: Float
        get() = shadowViewDelegate.shadowOffsetX
        set(value) {
            shadowViewDelegate.shadowOffsetX = value
        }

    override var shadowOffsetY: Float
        get() = shadowViewDelegate.shadowOffsetY
        set(value) {
            shadowViewDelegate.shadowOffsetY = value
        }

    /**
     * May be null, so a caller must check it before building a shape from it.
     */
    override val shapedBuilder: ShapeAppearanceModel.Builder?
        get() = shadowViewDelegate.shapedBuilder

    /**
     * Unlike stateType, this value lives in the text delegate, so the two can differ when either
     * one is set on its own.
     */
    override var stateTextStateType: StateType
        get() = stateTextDelegate.stateTextStateType
        set(value) {
            stateTextDelegate.stateTextStateType = value
        }

    /**
     * init() sets this to the view itself. Assigning another TextView, or null, changes which view
     * the text delegate works on.
     */
    override var stateTextTarget: TextView?
        get() = stateTextDelegate.stateTextTarget
        set(value) {
            stateTextDelegate.stateTextTarget = value
        }

    /**
     * Writes only to the shadow delegate; use setStateType to move the text state along with it.
     */
    override var stateType: StateType
        get() = shadowViewDelegate.stateType
        set(value) {
            shadowViewDelegate.stateType = value
        }

    override var strokeColor: Int
        get() = shadowViewDelegate.strokeColor
        set(value) {
            shadowViewDelegate.strokeColor = value
        }

    override var strokeColorDirty: Boolean
        get() = shadowViewDelegate.strokeColorDirty
        set(value) {
            shadowViewDelegate.strokeColorDirty = value
        }

    override var strokeColorDisable: Int
        get() = shadowViewDelegate.strokeColorDisable
        set(value) {
            shadowViewDelegate.strokeColorDisable = value
        }

    override var strokeColorState: Int
        get() = shadowViewDelegate.strokeColorState
        set(value) {
            shadowViewDelegate.strokeColorState = value
        }

    override var strokeWidth: Float
        get() = shadowViewDelegate.strokeWidth
        set(value) {
            shadowViewDelegate.strokeWidth = value
        }

    override var strokeWidthDisable: Float
        get() = shadowViewDelegate.strokeWidthDisable
        set(value) {
            shadowViewDelegate.strokeWidthDisable = value
        }

    override var strokeWidthState: Float
        get() = shadowViewDelegate.strokeWidthState
        set(value) {
            shadowViewDelegate.strokeWidthState = value
        }

    override var textColorDisable: Int
        get() = stateTextDelegate.textColorDisable
        set(value) {
            stateTextDelegate.textColorDisable = value
        }

    override var textColorState: Int
        get() = stateTextDelegate.textColorState
        set(value) {
            stateTextDelegate.textColorState = value
        }

    override val topEdge: EdgeTreatment?
        get() = shadowViewDelegate.topEdge

    override val topLeftCorner: CornerTreatment?
        get() = shadowViewDelegate.topLeftCorner

    override val topLeftCornerSize: Float
        get() = shadowViewDelegate.topLeftCornerSize

    override val topRightCorner: CornerTreatment?
        get() = shadowViewDelegate.topRightCorner

    override val topRightCornerSize: Float
        get() = shadowViewDelegate.topRightCornerSize

    /**
     * init() already calls this with this view, so calling it again with another view hands the
     * shadow delegate a different target.
     */
    override fun into(target: View) {
        return shadowViewDelegate.into(target)
    }

    /**
     * Each corner setter has a Float overload and a Material CornerSize overload. Both forward
     * unchanged, so any conversion between them happens in the delegate.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView {
        return shadowViewDelegate.setAllCornerSize(cornerSize)
    }

    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setAllCornerSize(cornerSize)
    }

    /**
     * cornerFamily is passed through as a plain Int and is not checked here.
     */
    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        return shadowViewDelegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        return shadowViewDelegate.setAllCorners(cornerTreatment)
    }

    override fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return shadowViewDelegate.setAllEdge(edgeTreatment)
    }

    override fun setAutoInset(autoInset: Boolean): IShadowView {
        return shadowViewDelegate.setAutoInset(autoInset)
    }

    override fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return shadowViewDelegate.setBottomEdge(edgeTreatment)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return shadowViewDelegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return shadowViewDelegate.setBottomLeftCorner(cornerTreatment)
    }

    override fun setBottomLeftCornerSize(cornerSize: Float): IShadowView {
        return shadowViewDelegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return shadowViewDelegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return shadowViewDelegate.setBottomRightCorner(cornerTreatment)
    }

    override fun setBottomRightCornerSize(cornerSize: Float): IShadowView {
        return shadowViewDelegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setBottomRightCornerSize(cornerSize)
    }

    /**
     * The setters return the delegate's result, so a chain continues on whatever IShadowView the
     * delegate gives back. A later setStateType in such a chain reaches the text delegate only if
     * that object is this view.
     */
    override fun setContentColor(color: Int): IShadowView {
        return shadowViewDelegate.setContentColor(color)
    }

    override fun setContentColorDisable(color: Int): IShadowView {
        return shadowViewDelegate.setContentColorDisable(color)
    }

    override fun setContentColorState(color: Int): IShadowView {
        return shadowViewDelegate.setContentColorState(color)
    }

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return shadowViewDelegate.setLeftEdge(edgeTreatment)
    }

    override fun setRenderMode(renderMode: Int): IShadowView {
        return shadowViewDelegate.setRenderMode(renderMode)
    }

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return shadowViewDelegate.setRightEdge(edgeTreatment)
    }

    override fun setShadowColor(color: Int): IShadowView {
        return shadowViewDelegate.setShadowColor(color)
    }

    override fun setShadowElevation(elevation: Float): IShadowView {
        return shadowViewDelegate.setShadowElevation(elevation)
    }

    override fun setShadowEnable(enable: Boolean): IShadowView {
        return shadowViewDelegate.setShadowEnable(enable)
    }

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        return shadowViewDelegate.setShadowFollowContent(shadowFollowContent)
    }

    override fun setShadowOffsetX(offset: Float): IShadowView {
        return shadowViewDelegate.setShadowOffsetX(offset)
    }

    override fun setShadowOffsetY(offset: Float): IShadowView {
        return shadowViewDelegate.setShadowOffsetY(offset)
    }

    /**
     * Sets the text state alone; the shadow state is left as it is.
     */
    override fun setStateTextStateType(stateType: StateType): IStateText {
        return stateTextDelegate.setStateTextStateType(stateType)
    }

    /**
     * Returns the text delegate's result, which init() chains straight into setStateTextStateType.
     */
    override fun setStateTextTarget(target: TextView): IStateText {
        return stateTextDelegate.setStateTextTarget(target)
    }

    override fun setStrokeColor(color: Int): IShadowView {
        return shadowViewDelegate.setStrokeColor(color)
    }

    override fun setStrokeColorDisable(color: Int): IShadowView {
        return shadowViewDelegate.setStrokeColorDisable(color)
    }

    override fun setStrokeColorState(color: Int): IShadowView {
        return shadowViewDelegate.setStrokeColorState(color)
    }

    override fun setStrokeWidth(width: Float): IShadowView {
        return shadowViewDelegate.setStrokeWidth(width)
    }

    override fun setStrokeWidthDisable(width: Float): IShadowView {
        return shadowViewDelegate.setStrokeWidthDisable(width)
    }

    override fun setStrokeWidthState(width: Float): IShadowView {
        return shadowViewDelegate.setStrokeWidthState(width)
    }

    /**
     * This three-argument form is an overload beside TextView's setTextColor(int) and
     * setTextColor(ColorStateList). Single-argument calls therefore still reach TextView rather
     * than the text delegate.
     */
    override fun setTextColor(
        textColor: Int,
        textColorState: Int,
        textColorDisable: Int
    ): IStateText {
        return stateTextDelegate.setTextColor(textColor, textColorState, textColorDisable)
    }

    override fun setTextColorDisable(textColorDisable: Int): IStateText {
        return stateTextDelegate.setTextColorDisable(textColorDisable)
    }

    override fun setTextColorState(textColorState: Int): IStateText {
        return stateTextDelegate.setTextColorState(textColorState)
    }

    override fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return shadowViewDelegate.setTopEdge(edgeTreatment)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return shadowViewDelegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return shadowViewDelegate.setTopLeftCorner(cornerTreatment)
    }

    override fun setTopLeftCornerSize(cornerSize: Float): IShadowView {
        return shadowViewDelegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return shadowViewDelegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return shadowViewDelegate.setTopRightCorner(cornerTreatment)
    }

    override fun setTopRightCornerSize(cornerSize: Float): IShadowView {
        return shadowViewDelegate.setTopRightCornerSize(cornerSize)
    }

    override fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView {
        return shadowViewDelegate.setTopRightCornerSize(cornerSize)
    }

    /**
     * Forwards to the shadow delegate's setup. Nothing in this class calls it, so it runs only
     * when a caller invokes it.
     */
    override fun setup() {
        return shadowViewDelegate.setup()
    }

}
