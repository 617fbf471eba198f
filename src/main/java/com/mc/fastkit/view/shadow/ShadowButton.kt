/*
 * Builds a button whose shadow, shape, stroke and content colours are held by one delegate and
 * whose state-dependent text colours are held by another, and exposes both through IShadowView and
 * IStateText. Construction passes the same AttributeSet to both delegates. It then attaches the
 * shadow delegate to this view and points the text delegate at this view, handing it the shadow
 * delegate's current state type. setStateType is the one member that touches both delegates. Apart
 * from the construction hook, the other members are one-line pass-throughs whose values and return
 * objects come straight from a delegate.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType
import com.mc.fastkit.view.text.IStateText
import com.mc.fastkit.view.text.StateTextDelegate

open class ShadowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), IShadowView, IStateText {
    /**
     * Declared above the init block, so Kotlin has assigned it before init() runs. Moving either
     * delegate below the init block would leave it null when into(this) or
     * setStateTextTarget(this) is called.
     */
    private val shadowViewDelegate = ShadowViewDelegate(context, attrs)
    /**
     * Holds the values reached through IStateText, read from the same attrs as the shadow
     * delegate; it never sees the shadow delegate directly, only the state type handed over in
     * init() and setStateType.
     */
    private val stateTextDelegate = StateTextDelegate(context, attrs)

    init {
        // Runs after the superclass constructor and after both delegate fields. Because init() is
        // open, a subclass override runs here, before that subclass's own property initializers,
        // and so sees its own fields unset.
        init()
    }

    /**
     * Order matters. into(this) attaches the shadow delegate first; then the text delegate is
     * targeted at this button and given the shadow delegate's stateType, so both start with the
     * same type. An override that does not call super.init() skips both steps.
     */
    protected open fun init() {
        into(this)
        // stateType is read through the property below, that is from shadowViewDelegate, so the
        // text delegate copies whatever state type the attributes produced there. The chained call
        // runs on the IStateText returned by setStateTextTarget.
        setStateTextTarget(this).setStateTextStateType(stateType)
    }

    // Keeps the text state type in sync with the shadow state type.
    override fun setStateType(stateType: StateType): IShadowView {
        // The text delegate is updated first, so it already holds the new type when the shadow
        // side changes.
        setStateTextStateType(stateType)
        // super resolves to the IShadowView default, since AppCompatButton declares no
        // setStateType. The caller receives that default's return value, not necessarily this
        // button.
        return super.setStateType(stateType)
    }

    /**
     * Mutable properties from here down are pure pass-throughs: the getter reads and the setter
     * writes the matching delegate field, with no extra work in this class.
     */
    override var autoInset: Boolean
        get() = shadowViewDelegate.autoInset
        set(value) {
            shadowViewDelegate.autoInset = value
        }

    /**
     * Edges, corners and corner sizes are read-only here; they change only through the setX
     * methods further down, which also forward to the delegate.
     */
    override val bottomEdge: EdgeTreatment
        get() = shadowViewDelegate.bottomEdge

    override val bottomLeftCorner: CornerTreatment
        get() = shadowViewDelegate.bottomLeftCorner

    override val bottomLeftCornerSize: Float
        get() = shadowViewDelegate.bottomLeftCornerSize

    override val bottomRightCorner: CornerTreatment
        get() = shadowViewDelegate.bottomRightCorner

    override val bottomRightCornerSize: Float
        get() = shadowViewDelegate.bottomRightCornerSize

    override var contentColor: Int
        get() = shadowViewDelegate.contentColor
        set(value) {
            shadowViewDelegate.contentColor = value
        }

    /**
     * The dirty flags live on the delegate next to the colours they accompany; this class never
     * reads or sets them itself.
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

    override val leftEdge: EdgeTreatment
        get() = shadowViewDelegate.leftEdge

    override var renderMode: Int
        get() = shadowViewDelegate.renderMode
        set(value) {
            shadowViewDelegate.renderMode = value
        }

    override val rightEdge: EdgeTreatment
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

    override val shapedBuilder: ShapeAppearanceModel.Builder
        get() = shadowViewDelegate.shapedBuilder

    /**
     * Goes to stateTextDelegate, not the shadow delegate, so assigning it directly can leave it
     * different from stateType.
     */
    override var stateTextStateType: StateType
        get() = stateTextDelegate.stateTextStateType
        set(value) {
            stateTextDelegate.stateTextStateType = value
        }

    /**
     * Nullable. init() sets it to this button, but a caller may later point it at another TextView
     * or clear it.
     */
    override var stateTextTarget: TextView?
        get() = stateTextDelegate.stateTextTarget
        set(value) {
            stateTextDelegate.stateTextTarget = value
        }

    /**
     * Writes shadowViewDelegate alone; unlike setStateType, assigning this property leaves the
     * text delegate's state type as it was.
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

    /**
     * Like the two text properties above, these read and write stateTextDelegate rather than the
     * shadow delegate.
     */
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

    override val topEdge: EdgeTreatment
        get() = shadowViewDelegate.topEdge

    override val topLeftCorner: CornerTreatment
        get() = shadowViewDelegate.topLeftCorner

    override val topLeftCornerSize: Float
        get() = shadowViewDelegate.topLeftCornerSize

    override val topRightCorner: CornerTreatment
        get() = shadowViewDelegate.topRightCorner

    override val topRightCornerSize: Float
        get() = shadowViewDelegate.topRightCornerSize

    /**
     * Called from init() with this button; it returns whatever the delegate's into returns.
     */
    override fun into(target: View) = shadowViewDelegate.into(target)

    /**
     * Each IShadowView setter returns the delegate's own result rather than this button. A chain
     * such as setStrokeWidth(2f).setStrokeColor(c) therefore continues on that returned object.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView =
        shadowViewDelegate.setAllCornerSize(cornerSize)

    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setAllCornerSize(cornerSize)

    /**
     * cornerFamily is passed through unchecked. The Float and CornerSize overloads let both plain
     * sizes and CornerSize objects reach the delegate unchanged.
     */
    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView =
        shadowViewDelegate.setAllCorners(cornerFamily, cornerSize)

    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setAllCorners(cornerFamily, cornerSize)

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView =
        shadowViewDelegate.setAllCorners(cornerTreatment)

    override fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView =
        shadowViewDelegate.setAllEdge(edgeTreatment)

    /**
     * Writes the same delegate value as the autoInset property setter, but returns an IShadowView
     * for chaining.
     */
    override fun setAutoInset(autoInset: Boolean): IShadowView =
        shadowViewDelegate.setAutoInset(autoInset)

    override fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView =
        shadowViewDelegate.setBottomEdge(edgeTreatment)

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView =
        shadowViewDelegate.setBottomLeftCorner(cornerFamily, cornerSize)

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setBottomLeftCorner(cornerFamily, cornerSize)

    override fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView =
        shadowViewDelegate.setBottomLeftCorner(cornerTreatment)

    override fun setBottomLeftCornerSize(cornerSize: Float): IShadowView =
        shadowViewDelegate.setBottomLeftCornerSize(cornerSize)

    override fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setBottomLeftCornerSize(cornerSize)

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView =
        shadowViewDelegate.setBottomRightCorner(cornerFamily, cornerSize)

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setBottomRightCorner(cornerFamily, cornerSize)

    override fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView =
        shadowViewDelegate.setBottomRightCorner(cornerTreatment)

    override fun setBottomRightCornerSize(cornerSize: Float): IShadowView =
        shadowViewDelegate.setBottomRightCornerSize(cornerSize)

    override fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setBottomRightCornerSize(cornerSize)

    override fun setContentColor(color: Int): IShadowView =
        shadowViewDelegate.setContentColor(color)

    override fun setContentColorDisable(color: Int): IShadowView =
        shadowViewDelegate.setContentColorDisable(color)

    override fun setContentColorState(color: Int): IShadowView =
        shadowViewDelegate.setContentColorState(color)

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView =
        shadowViewDelegate.setLeftEdge(edgeTreatment)

    /**
     * The int is forwarded as given; this class does no range check.
     */
    override fun setRenderMode(renderMode: Int): IShadowView =
        shadowViewDelegate.setRenderMode(renderMode)

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView =
        shadowViewDelegate.setRightEdge(edgeTreatment)

    override fun setShadowColor(color: Int): IShadowView =
        shadowViewDelegate.setShadowColor(color)

    /**
     * Forwarded unchanged; this class does no clamping, and a negative value reaches the delegate
     * as is.
     */
    override fun setShadowElevation(elevation: Float): IShadowView =
        shadowViewDelegate.setShadowElevation(elevation)

    override fun setShadowEnable(enable: Boolean): IShadowView =
        shadowViewDelegate.setShadowEnable(enable)

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView =
        shadowViewDelegate.setShadowFollowContent(shadowFollowContent)

    override fun setShadowOffsetX(offset: Float): IShadowView =
        shadowViewDelegate.setShadowOffsetX(offset)

    override fun setShadowOffsetY(offset: Float): IShadowView =
        shadowViewDelegate.setShadowOffsetY(offset)

    /**
     * IStateText setters return the text delegate's IStateText, so a chain started here continues
     * on text settings and cannot reach the IShadowView setters.
     */
    override fun setStateTextStateType(stateType: StateType): IStateText =
        stateTextDelegate.setStateTextStateType(stateType)

    override fun setStateTextTarget(target: TextView): IStateText =
        stateTextDelegate.setStateTextTarget(target)

    override fun setStrokeColor(color: Int): IShadowView =
        shadowViewDelegate.setStrokeColor(color)

    override fun setStrokeColorDisable(color: Int): IShadowView =
        shadowViewDelegate.setStrokeColorDisable(color)

    override fun setStrokeColorState(color: Int): IShadowView =
        shadowViewDelegate.setStrokeColorState(color)

    override fun setStrokeWidth(width: Float): IShadowView =
        shadowViewDelegate.setStrokeWidth(width)

    override fun setStrokeWidthDisable(width: Float): IShadowView =
        shadowViewDelegate.setStrokeWidthDisable(width)

    override fun setStrokeWidthState(width: Float): IShadowView =
        shadowViewDelegate.setStrokeWidthState(width)

    /**
     * This three-int overload is separate from TextView.setTextColor(int). A single-colour call
     * still goes to the framework method, not to the delegate, and does not update textColorState
     * or textColorDisable.
     */
    override fun setTextColor(textColor: Int, textColorState: Int, textColorDisable: Int): IStateText =
        stateTextDelegate.setTextColor(textColor, textColorState, textColorDisable)

    override fun setTextColorDisable(textColorDisable: Int): IStateText =
        stateTextDelegate.setTextColorDisable(textColorDisable)

    /**
     * Sets only the state colour on the text delegate. The normal text colour is changed by the
     * three-argument overload above or by the framework method.
     */
    override fun setTextColorState(textColorState: Int): IStateText =
        stateTextDelegate.setTextColorState(textColorState)

    override fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView =
        shadowViewDelegate.setTopEdge(edgeTreatment)

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView =
        shadowViewDelegate.setTopLeftCorner(cornerFamily, cornerSize)

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setTopLeftCorner(cornerFamily, cornerSize)

    override fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView =
        shadowViewDelegate.setTopLeftCorner(cornerTreatment)

    override fun setTopLeftCornerSize(cornerSize: Float): IShadowView =
        shadowViewDelegate.setTopLeftCornerSize(cornerSize)

    override fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setTopLeftCornerSize(cornerSize)

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView =
        shadowViewDelegate.setTopRightCorner(cornerFamily, cornerSize)

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setTopRightCorner(cornerFamily, cornerSize)

    override fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView =
        shadowViewDelegate.setTopRightCorner(cornerTreatment)

    override fun setTopRightCornerSize(cornerSize: Float): IShadowView =
        shadowViewDelegate.setTopRightCornerSize(cornerSize)

    override fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView =
        shadowViewDelegate.setTopRightCornerSize(cornerSize)

    /**
     * Only forwarded; nothing in this class calls setup().
     */
    override fun setup() = shadowViewDelegate.setup()
}
