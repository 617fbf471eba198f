package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType

open class ShadowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IShadowView {

    /**
     * This must stay above the init block. Kotlin runs property initializers and init blocks in
     * declaration order, so the delegate has to exist before init() calls into(this). The delegate
     * gets only context and attrs; defStyleAttr reaches FrameLayout alone.
     */
    private val delegate = ShadowViewDelegate(context, attrs)

    /**
     * This calls the overridable init() while the layout is still being constructed. It sits after
     * the delegate field so that the field is already set.
     */
    init {
        init()
    }

    /**
     * This runs from the base constructor, before any subclass property initializer has run. An
     * override must not read its own subclass fields, and should call super.init() or the delegate
     * never receives this layout.
     */
    protected open fun init() {
        // This passes the layout itself as the delegate's target. Any other view passed through
        // the public into() goes to the same delegate.
        into(this)
    }

    /**
     * Every getter reads the delegate's current value, so a change made through the delegate or
     * through another view sharing it shows up here at once.
     */
    override fun getAutoInset(): Boolean {
        return delegate.autoInset
    }

    override fun getBottomEdge(): EdgeTreatment? {
        return delegate.bottomEdge
    }

    override fun getBottomLeftCorner(): CornerTreatment? {
        return delegate.bottomLeftCorner
    }

    override fun getBottomLeftCornerSize(): Float {
        return delegate.bottomLeftCornerSize
    }

    override fun getBottomRightCorner(): CornerTreatment? {
        return delegate.bottomRightCorner
    }

    override fun getBottomRightCornerSize(): Float {
        return delegate.bottomRightCornerSize
    }

    override fun getContentColor(): Int {
        return delegate.contentColor
    }

    override fun getContentColorDirty(): Boolean {
        return delegate.contentColorDirty
    }

    override fun getContentColorDisable(): Int {
        return delegate.contentColorDisable
    }

    override fun getContentColorState(): Int {
        return delegate.contentColorState
    }

    override fun getLeftEdge(): EdgeTreatment? {
        return delegate.leftEdge
    }

    override fun getRenderMode(): Int {
        return delegate.renderMode
    }

    override fun getRightEdge(): EdgeTreatment? {
        return delegate.rightEdge
    }

    override fun getShadowColour(): Int {
        return delegate.shadowColour
    }

    override fun getShadowElevation(): Float {
        return delegate.shadowElevation
    }

    override fun getShadowEnable(): Boolean {
        return delegate.shadowEnable
    }

    override fun getShadowFollowContent(): Boolean {
        return delegate.shadowFollowContent
    }

    override fun getShadowOffsetX(): Float {
        return delegate.shadowOffsetX
    }

    override fun getShadowOffsetY(): Float {
        return delegate.shadowOffsetY
    }

    override fun getShapedBuilder(): ShapeAppearanceModel.Builder? {
        return delegate.shapedBuilder
    }

    override fun getStateType(): StateType {
        return delegate.stateType
    }

    override fun getStrokeColor(): Int {
        return delegate.strokeColor
    }

    override fun getStrokeColorDirty(): Boolean {
        return delegate.strokeColorDirty
    }

    override fun getStrokeColorDisable(): Int {
        return delegate.strokeColorDisable
    }

    override fun getStrokeColorState(): Int {
        return delegate.strokeColorState
    }

    override fun getStrokeWidth(): Float {
        return delegate.strokeWidth
    }

    override fun getStrokeWidthDisable(): Float {
        return delegate.strokeWidthDisable
    }

    override fun getStrokeWidthState(): Float {
        return delegate.strokeWidthState
    }

    override fun getTopEdge(): EdgeTreatment? {
        return delegate.topEdge
    }

    override fun getTopLeftCorner(): CornerTreatment? {
        return delegate.topLeftCorner
    }

    override fun getTopLeftCornerSize(): Float {
        return delegate.topLeftCornerSize
    }

    override fun getTopRightCorner(): CornerTreatment? {
        return delegate.topRightCorner
    }

    override fun getTopRightCornerSize(): Float {
        return delegate.topRightCornerSize
    }

    /**
     * The target can be any view, not only this layout. The delegate decides what binding it to
     * that view means.
     */
    override fun into(target: View) {
        delegate.into(target)
    }

    /**
     * Each chaining setter returns whatever the delegate returns, not this layout. A chain can
     * therefore continue on a different IShadowView than the one it started from.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    /**
     * Each overload taking a CornerSize forwards unchanged. The Float overloads are kept separate,
     * so the delegate decides how a plain number becomes a corner size.
     */
    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    /**
     * Both the corner family and the size go through as given. No range check happens here.
     */
    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setAllCorners(cornerTreatment)
    }

    override fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setAllEdge(edgeTreatment)
    }

    override fun setAutoInset(autoInset: Boolean): IShadowView {
        return delegate.setAutoInset(autoInset)
    }

    /**
     * Each _2 setter returns Unit, unlike the chaining setter of the same name without the suffix.
     * Both forward to separate delegate methods, so any difference in effect between them lies in
     * the delegate.
     */
    override fun setAutoInset_2(autoInset: Boolean) {
        delegate.setAutoInset_2(autoInset)
    }

    override fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setBottomEdge(edgeTreatment)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomLeftCorner(cornerTreatment)
    }

    override fun setBottomLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomRightCorner(cornerTreatment)
    }

    override fun setBottomRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setContentColor(contentColor: Int): IShadowView {
        return delegate.setContentColor(contentColor)
    }

    override fun setContentColor_2(contentColor: Int) {
        delegate.setContentColor_2(contentColor)
    }

    /**
     * The dirty flag is set directly and never derived here. getContentColorDirty reports only
     * what the delegate holds.
     */
    override fun setContentColorDirty(dirty: Boolean) {
        delegate.setContentColorDirty(dirty)
    }

    override fun setContentColorDisable(contentColorDisable: Int): IShadowView {
        return delegate.setContentColorDisable(contentColorDisable)
    }

    override fun setContentColorDisable_2(contentColorDisable: Int) {
        delegate.setContentColorDisable_2(contentColorDisable)
    }

    override fun setContentColorState(contentColorState: Int): IShadowView {
        return delegate.setContentColorState(contentColorState)
    }

    override fun setContentColorState_2(contentColorState: Int) {
        delegate.setContentColorState_2(contentColorState)
    }

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setLeftEdge(edgeTreatment)
    }

    override fun setRenderMode(renderMode: Int): IShadowView {
        return delegate.setRenderMode(renderMode)
    }

    override fun setRenderMode_2(renderMode: Int) {
        delegate.setRenderMode_2(renderMode)
    }

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setRightEdge(edgeTreatment)
    }

    /**
     * Two spellings exist. setShadowColor chains, while setShadowColour returns Unit and pairs
     * with getShadowColour.
     */
    override fun setShadowColor(shadowColor: Int): IShadowView {
        return delegate.setShadowColor(shadowColor)
    }

    override fun setShadowColour(shadowColour: Int) {
        delegate.setShadowColour(shadowColour)
    }

    override fun setShadowElevation(shadowElevation: Float): IShadowView {
        return delegate.setShadowElevation(shadowElevation)
    }

    override fun setShadowElevation_2(shadowElevation: Float) {
        delegate.setShadowElevation_2(shadowElevation)
    }

    override fun setShadowEnable(shadowEnable: Boolean): IShadowView {
        return delegate.setShadowEnable(shadowEnable)
    }

    override fun setShadowEnable_2(shadowEnable: Boolean) {
        delegate.setShadowEnable_2(shadowEnable)
    }

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        return delegate.setShadowFollowContent(shadowFollowContent)
    }

    override fun setShadowFollowContent_2(shadowFollowContent: Boolean) {
        delegate.setShadowFollowContent_2(shadowFollowContent)
    }

    override fun setShadowOffsetX(shadowOffsetX: Float): IShadowView {
        return delegate.setShadowOffsetX(shadowOffsetX)
    }

    override fun setShadowOffsetX_2(shadowOffsetX: Float) {
        delegate.setShadowOffsetX_2(shadowOffsetX)
    }

    override fun setShadowOffsetY(shadowOffsetY: Float): IShadowView {
        return delegate.setShadowOffsetY(shadowOffsetY)
    }

    override fun setShadowOffsetY_2(shadowOffsetY: Float) {
        delegate.setShadowOffsetY_2(shadowOffsetY)
    }

    override fun setStateType(stateType: StateType): IShadowView {
        return delegate.setStateType(stateType)
    }

    override fun setStateType_2(stateType: StateType) {
        delegate.setStateType_2(stateType)
    }

    override fun setStrokeColor(strokeColor: Int): IShadowView {
        return delegate.setStrokeColor(strokeColor)
    }

    override fun setStrokeColor_2(strokeColor: Int) {
        delegate.setStrokeColor_2(strokeColor)
    }

    /**
     * Like the content flag, this flag is set directly on the delegate and never derived here.
     */
    override fun setStrokeColorDirty(dirty: Boolean) {
        delegate.setStrokeColorDirty(dirty)
    }

    override fun setStrokeColorDisable(strokeColorDisable: Int): IShadowView {
        return delegate.setStrokeColorDisable(strokeColorDisable)
    }

    override fun setStrokeColorDisable_2(strokeColorDisable: Int) {
        delegate.setStrokeColorDisable_2(strokeColorDisable)
    }

    override fun setStrokeColorState(strokeColorState: Int): IShadowView {
        return delegate.setStrokeColorState(strokeColorState)
    }

    override fun setStrokeColorState_2(strokeColorState: Int) {
        delegate.setStrokeColorState_2(strokeColorState)
    }

    override fun setStrokeWidth(strokeWidth: Float): IShadowView {
        return delegate.setStrokeWidth(strokeWidth)
    }

    override fun setStrokeWidth_2(strokeWidth: Float) {
        delegate.setStrokeWidth_2(strokeWidth)
    }

    override fun setStrokeWidthDisable(strokeWidthDisable: Float): IShadowView {
        return delegate.setStrokeWidthDisable(strokeWidthDisable)
    }

    override fun setStrokeWidthDisable_2(strokeWidthDisable: Float) {
        delegate.setStrokeWidthDisable_2(strokeWidthDisable)
    }

    override fun setStrokeWidthState(strokeWidthState: Float): IShadowView {
        return delegate.setStrokeWidthState(strokeWidthState)
    }

    override fun setStrokeWidthState_2(strokeWidthState: Float) {
        delegate.setStrokeWidthState_2(strokeWidthState)
    }

    override fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setTopEdge(edgeTreatment)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopLeftCorner(cornerTreatment)
    }

    override fun setTopLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopRightCorner(cornerTreatment)
    }

    override fun setTopRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    override fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    /**
     * This only forwards to the delegate. Nothing in this layout calls it on its own after
     * construction, so re-applying state is left to the caller.
     */
    override fun setup() {
        delegate.setup()
    }
}
