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
     * This must stay above the init block. Kotlin runs property initializers and init blocks in
     * source order, so moving it below would leave delegate null when init() calls into(this). The
     * delegate gets the same attrs that LinearLayout receives.
     */
    private val delegate = ShadowViewDelegate(context, attrs)

    init {
        init()
    }

    /**
     * This runs from the constructor, so an override executes before the subclass's own property
     * initializers. Fields declared in the subclass still hold their JVM default values at that
     * point. An override that does not call super.init() skips into(this).
     */
    protected open fun init() {
        into(this)
    }

    /**
     * During construction only into(this) runs; this class never calls setup() itself.
     */
    override fun setup() = delegate.setup()

    override fun into(target: View) = delegate.into(target)

    /**
     * These setters return the delegate's result, not this, so a chain continues on whatever
     * object the delegate hands back.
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

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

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

    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setAllCorners(cornerTreatment)
    }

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
     * This is the chainable colour setter. setShadowColour further down, spelled like
     * getShadowColour, returns Unit.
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

    override fun getShadowOffsetY() = delegate.getShadowOffsetY()

    override fun setShadowOffsetX(offset: Float): IShadowView {
        return delegate.setShadowOffsetX(offset)
    }

    override fun getShadowOffsetX() = delegate.getShadowOffsetX()

    override fun getShadowColour() = delegate.getShadowColour() //getShadowColour没写错

    override fun getShadowFollowContent() = delegate.getShadowFollowContent()

    override fun getShadowElevation() = delegate.getShadowElevation()

    override fun setShadowEnable(enable: Boolean): IShadowView {
        return delegate.setShadowEnable(enable)
    }

    override fun getShadowEnable() = delegate.getShadowEnable()

    override fun setStrokeColor(color: Int): IShadowView {
        return delegate.setStrokeColor(color)
    }

    override fun getStrokeColor(): Int {
        return delegate.getStrokeColor()
    }

    override fun getStrokeColorState() = delegate.getStrokeColorState()

    override fun getStrokeColorDisable() = delegate.getStrokeColorDisable()

    override fun getStrokeColorDirty() = delegate.getStrokeColorDirty()

    override fun getBottomEdge(): EdgeTreatment {
        return delegate.getBottomEdge()
    }

    override fun getLeftEdge(): EdgeTreatment {
        return delegate.getLeftEdge()
    }

    override fun getRightEdge(): EdgeTreatment {
        return delegate.getRightEdge()
    }

    override fun getTopEdge(): EdgeTreatment {
        return delegate.getTopEdge()
    }

    override fun getBottomLeftCornerSize(): Float {
        return delegate.getBottomLeftCornerSize()
    }

    override fun getBottomRightCornerSize(): Float {
        return delegate.getBottomRightCornerSize()
    }

    override fun getTopLeftCornerSize(): Float {
        return delegate.getTopLeftCornerSize()
    }

    override fun getTopRightCornerSize(): Float {
        return delegate.getTopRightCornerSize()
    }

    override fun getBottomLeftCorner(): CornerTreatment {
        return delegate.getBottomLeftCorner()
    }

    override fun getBottomRightCorner(): CornerTreatment {
        return delegate.getBottomRightCorner()
    }

    override fun getTopLeftCorner(): CornerTreatment {
        return delegate.getTopLeftCorner()
    }

    override fun getTopRightCorner(): CornerTreatment {
        return delegate.getTopRightCorner()
    }

    override fun setRenderMode(renderMode: Int): IShadowView {
        return delegate.setRenderMode(renderMode)
    }

    override fun getRenderMode() = delegate.getRenderMode()

    override fun getShapedBuilder(): ShapeAppearanceModel.Builder {
        return delegate.getShapedBuilder()
    }

    override fun getStateType(): StateType {
        return delegate.getStateType()
    }

    override fun setStateType(stateType: StateType): IShadowView {
        return delegate.setStateType(stateType)
    }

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
     * This returns Unit, unlike the IShadowView setters, so it cannot sit in the middle of a
     * chain. The same holds for setContentColorDirty.
     */
    override fun setStrokeColorDirty(dirty:Boolean) {
        delegate.setStrokeColorDirty(dirty)
    }

    override fun setContentColorDirty(dirty:Boolean) {
        delegate.setContentColorDirty(dirty)
    }

    override fun setStrokeWidthState(width:Float):IShadowView  {
        return delegate.setStrokeWidthState(width)
    }

    override fun setStrokeWidthDisable(width:Float):IShadowView  {
        return delegate.setStrokeWidthDisable(width)
    }

    override fun setStrokeWidth(width:Float):IShadowView  {
        return delegate.setStrokeWidth(width)
    }

    override fun setAutoInset(autoInset:Boolean):IShadowView  {
        return delegate.setAutoInset(autoInset)
    }

    override fun getContentColorState() = delegate.getContentColorState()

    override fun getContentColorDisable() = delegate.getContentColorDisable()

    override fun getContentColor() = delegate.getContentColor()

    override fun getStrokeWidthDisable() = delegate.getStrokeWidthDisable()

    override fun getStrokeWidthState() = delegate.getStrokeWidthState()

    override fun getStrokeWidth() = delegate.getStrokeWidth()

    override fun getAutoInset() = delegate.getAutoInset()

    override fun getContentColorDirty() = delegate.getContentColorDirty()

    /**
     * This and the other _2 setters return Unit and cannot be chained. Each one forwards to its
     * own delegate method, separate from the same-named setter without the suffix.
     */
    override fun setStrokeWidthState_2(width:Float) {
        delegate.setStrokeWidthState_2(width)
    }

    override fun setStrokeWidth_2(width: Float) {
        delegate.setStrokeWidth_2(width)
    }

    override fun setContentColor_2(color: Int) {
        delegate.setContentColor_2(color)
    }

    override fun setContentColorDisable_2(color: Int) {
        delegate.setContentColorDisable_2(color)
    }

    override fun setStateType_2(stateType: StateType) {
        delegate.setStateType_2(stateType)
    }

    override fun setContentColorState_2(color: Int) {
        delegate.setContentColorState_2(color)
    }

    override fun setRenderMode_2(mode: Int) {
        delegate.setRenderMode_2(mode)
    }

    override fun setShadowElevation_2(elevation: Float) {
        delegate.setShadowElevation_2(elevation)
    }

    override fun setAutoInset_2(enable:Boolean) {
        delegate.setAutoInset_2(enable)
    }

    override fun setStrokeColorDisable_2(color: Int) {
        delegate.setStrokeColorDisable_2(color)
    }

    override fun setShadowOffsetX_2(offset: Float) {
        delegate.setShadowOffsetX_2(offset)
    }

    override fun setStrokeColor_2(color: Int) {
        delegate.setStrokeColor_2(color)
    }

    override fun setShadowFollowContent_2(shadowFollowContent: Boolean) {
        delegate.setShadowFollowContent_2(shadowFollowContent)
    }

    override fun setShadowEnable_2(enable: Boolean) {
        delegate.setShadowEnable_2(enable)
    }

    /**
     * This returns Unit, whereas setShadowColor above returns IShadowView for chaining.
     */
    override fun setShadowColour(color: Int) {
        delegate.setShadowColour(color)
    }

    override fun setStrokeWidthDisable_2(width:Float) {
        delegate.setStrokeWidthDisable_2(width)
    }

    override fun setShadowOffsetY_2(offset: Float) {
        delegate.setShadowOffsetY_2(offset)
    }

    override fun setStrokeColorState_2(color: Int) {
        delegate.setStrokeColorState_2(color)
    }
}
