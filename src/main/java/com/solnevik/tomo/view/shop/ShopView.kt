/*
 * Bottom drawer for decoration mode that lists furniture by category, slides in and out by
 * animating translationY, and snaps its content area between three fixed heights by tapping the
 * header icon or dragging the top band. Data flows from the view model's item and type flows,
 * collected in onLifecycleBound, into setFurnitureItems and setFurnitureTypes. These cache each
 * list until the show animation has ended, and then render it through showCategories and
 * showFurnitureList. Two counters, animationToken and layoutToken, are captured by delayed
 * callbacks and compared on arrival, so a later show, hide or reset silently cancels stale work.
 * show must run before data is displayed, and reset clears every list, job and flag.
 */
package com.solnevik.tomo.view.shop

import android.annotation.SuppressLint
import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import interpolator.Interpolators
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setHeight
import com.mc.fastkit.ext.visible as show
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureTypes
import com.solnevik.tomo.databinding.ViewShopBinding
import com.solnevik.tomo.pages.common.ConfirmCloseDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.view.GridSpaceItemDecoration
import com.solnevik.tomo.view.LazyLoadFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi as dp2px

/**
 * 装修/商店抽屉视图。
 *
 * 负责：
 * - 显示/隐藏动画
 * - 拖拽折叠与展开
 * - 商品列表与类型列表渲染
 * - 装修操作按钮（保存/重置/换装/撤销）
 */
class ShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LazyLoadFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Heights are converted to pixels once for the class and serve both as the clamp range for
     * dragging and as the three snap targets.
     */
    companion object {
        private val COLLAPSED_HEIGHT = dp2px(126)
        private val HALF_HEIGHT = dp2px(432)
        private val FULL_HEIGHT = dp2px(491)
        private const val ANIMATION_DURATION_MS = 500L
        /**
         * Used both as the fallback margin after the show animation and as the delay before list
         * animations are re-enabled.
         */
        private const val POST_DELAY_MS = 100L
    }

    /**
     * Touch bands measured from the top of the commodity group: a press must start within 80dp to
     * be taken, and a move is only consumed within 64dp.
     */
    private val collapseTouchZone = dp2px(80)
    private val expandTouchZone = dp2px(64)
    private lateinit var binding: ViewShopBinding
    /**
     * Recreated each time the selector opens, and dropped on hide and reset.
     */
    private var haveChooseController: HaveChooseController? = null
    private var viewModel: ShopViewModel? = null
    private var productJob: Job? = null
    private var categoryJob: Job? = null

    /**
     * Set by every list request and consumed by the next non-empty list render, so only a fresh
     * request scrolls the product list to the top.
     */
    private var scrollToTopPending = false
    /**
     * Drag state: raw start Y and start height are re-captured once the move passes the touch
     * slop.
     */
    private var touchStartY = 0f
    private var touchStartHeight = 0
    private var dragging = false

    /**
     * Only the latest list received while not ready is kept; each new emission overwrites the
     * older one.
     */
    private var pendingFurnitureItems: List<FurnitureItem>? = null
    private var pendingFurnitureTypes: List<FurnitureTypes>? = null

    /**
     * True only between the end of the show animation and the next hide or reset; while false,
     * incoming lists are cached instead of rendered.
     */
    private var listsReady = false
    private var active = false
    /**
     * animationToken guards show and hide callbacks; layoutToken guards the delayed re-enabling of
     * product list animations.
     */
    private var animationToken = 0
    private var layoutToken = 0
    /**
     * True from the start of hide until its finish callback runs, so a second hide call in between
     * does nothing.
     */
    private var hiding = false

    /**
     * The payload is Unit for button actions and the tapped FurnitureItem for FURNITURE.
     */
    var onBtnClickListener: ((ShopAction, Any?) -> Unit)? = null
    /**
     * Receives the new type together with this view's laid-out height, reported only when that
     * height is above zero.
     */
    var onDisplayTypeChanged: ((DisplayType, Int) -> Unit)? = null

    /**
     * Starts as HALF and is set back to HALF after hide finishes and on reset.
     */
    var currentDisplayType = DisplayType.HALF
        private set

    /**
     * Also acts as the "owned list is showing" flag: show and each successful list load set it,
     * and it is passed to the selector as isOwned.
     */
    private var resetEnabled = true
    private var revokeEnabled = false
    private var saveEnabled = true
    private val categoryAdapter = CategoryAdapter()
    private val shopAdapter = ShopAdapter()

    /** haveChoose 点击：切换选择弹层的展开与收起。 */
    private fun bindHaveChooseClick() {
        binding.haveChoose.onClick {
            // A second tap closes the open selector; otherwise a new controller is built and the
            // arrow is turned to point up.
            if (haveChooseController?.isExpanded() == true) {
                haveChooseController?.collapse()
                binding.haveChoose.imageView.rotation = 0f
            } else {
                binding.haveChoose.imageView.rotation = 180f
                initHaveChooseController()
            }
        }
    }

    /** 当前不是已拥有列表时，切换并拉取已拥有列表。 */
    private fun expandIfNeeded() {
        // Expand callback of the selector: if the non-owned list is showing, it switches to the
        // owned list.
        if (!resetEnabled) {
            requestProductList(true)
        }
    }

    private fun collapseIfNeeded() {
        // Collapse callback: it switches back to the non-owned list when the owned list is
        // showing.
        if (resetEnabled) {
            requestProductList(false)
        }
    }

    private fun resetHaveChooseArrow() {
        binding.haveChoose.imageView.rotation = 0f
    }

    /** 重置按钮启用样式，区分可点/不可点背景。 */
    private fun updateResetButton(enable: Boolean) {
        // The selected state set here is what onResetClick checks before opening the confirmation
        // dialog.
        binding.ivReset.isSelected = enable
        if (enable) {
            binding.btnReset.setBackgroundResource(R.drawable.bg_shop_tab_reset)
        } else {
            binding.btnReset.setBackgroundResource(R.drawable.bg_shop_tab_reset_un)
        }
    }

    /** 撤销按钮同步重置按钮状态。 */
    private fun updateRevokeButton() {
        binding.tvRevoke.isSelected = revokeEnabled
        // The reset button mirrors the revoke state, so both become usable together.
        setResetEnable(revokeEnabled)
    }

    private fun updateSaveButton() {
        binding.tvSave.isEnabled = saveEnabled
        binding.tvSaveText.isSelected = saveEnabled
    }

    private fun onDisplayTypeToggle(view: View) {
        // Each tap moves one step through COLLAPSED, HALF, FULL_SCREEN and back to COLLAPSED, with
        // an animated resize.
        currentDisplayType = when (currentDisplayType) {
            DisplayType.COLLAPSED -> DisplayType.HALF
            DisplayType.HALF -> DisplayType.FULL_SCREEN
            DisplayType.FULL_SCREEN -> DisplayType.COLLAPSED
        }
        applyDisplayType(currentDisplayType)
    }

    private fun onRevokeClick(view: View) {
        // Selection comes from revokeEnabled through updateRevokeButton or refreshButtons; a tap
        // while unselected only shows a toast.
        if (view.isSelected) {
            onBtnClickListener?.invoke(ShopAction.REVOKE, Unit)
        } else {
            showToast(R.string.shop_dont_revoke)
        }
    }

    private fun onResetClick(context: Context, view: View) {
        if (binding.ivReset.isSelected) {
            ConfirmCloseDialog(context)
                .setTitleRes(R.string.hint)
                .setContentRes(R.string.shop_revoke_tips)
                .setPositiveRes(R.string.confirm)
                .setNegativeRes(R.string.think_again)
                .applyCanceledOnTouchOutside(true)
                .setPositiveListener { dialog -> onResetConfirmed(dialog) }
                .setNegativeListener { dialog -> dismissDialog(dialog) }
                .show()
        } else {
            showToast(R.string.decoration_reset_tips)
        }
    }

    private fun onResetConfirmed(dialog: BaseFrameDialog<*, *>) {
        // The listener is notified before the dialog closes; the negative button only dismisses.
        onBtnClickListener?.invoke(ShopAction.RESET, Unit)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: BaseFrameDialog<*, *>) {
        dialog.dismiss()
    }

    private fun onOneClickChangeClick(view: View) {
        onBtnClickListener?.invoke(ShopAction.ONE_CLICK_CHANGE, Unit)
    }

    private fun onSaveClick(view: View) {
        MobclickAgent.onEvent(app, "装修模式-点击保存")
        onBtnClickListener?.invoke(ShopAction.SAVE, Unit)
    }

    private fun setupActionButtons(context: Context) {
        binding.ivHeaderDecoration.onClick {
            onDisplayTypeToggle(it)
        }
        binding.tvRevoke.onClick { view ->
            onRevokeClick(view)
        }
        binding.btnReset.onClick { view ->
            onResetClick(context, view)
        }
        binding.ivOutfit.onClick { view ->
            onOneClickChangeClick(view)
        }
        binding.tvSave.onClick { view ->
            onSaveClick(view)
        }
        // Choosing a category filters the list and opens a collapsed drawer to HALF; tapping a
        // product forwards the item itself.
        categoryAdapter.setOnItemSelected { item, position ->
            onCategoryClick(item, position)
        }
        shopAdapter.itemClickListener = { item, position ->
            onFurnitureClick(item, position)
        }
    }

    private fun setupCategoryRecycler(context: Context) {
        binding.recyclerCategory.adapter = categoryAdapter
        binding.recyclerCategory.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /** 配置商品列表的 GridLayout 与适配器。 */
    private fun setupProductRecycler(context: Context) {
        // The default item animator is turned off, and item animation is switched on and off
        // through the adapter instead.
        binding.recyclerProduct.itemAnimator = null
        val spanCount = 4

        val manager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Each item picks its own span out of 4, so an item returning 4 fills a whole
                    // row; the lookup indexes the adapter data directly.
                    return shopAdapter.getData()[position].spanSize()
                }
            }
        }
        binding.recyclerProduct.layoutManager = manager
        binding.recyclerProduct.adapter = shopAdapter
    }

    private fun onCategoryClick(item: FurnitureTypes, position: Int) {
        viewModel?.setTypeFilter(item.id)
        if (currentDisplayType == DisplayType.COLLAPSED) {
            currentDisplayType = DisplayType.HALF
            applyDisplayType(currentDisplayType)
        }
    }

    private fun onFurnitureClick(item: FurnitureItem, position: Int) {
        onBtnClickListener?.invoke(ShopAction.FURNITURE, item)
    }

    /** 在顶部区域拖动可调整高度，松手后吸附到最近的展示类型。 */
    private fun onCommodityTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // event.y is relative to the commodity group, so a press 80dp or more below its
                // top is passed on to the children.
                if (event.y >= collapseTouchZone) {
                    return false
                }
                // rawY is used because the view's height changes during the drag, which would
                // shift view-relative coordinates.
                touchStartY = event.rawY
                touchStartHeight = view.height
                dragging = false
                // Any touch in the band closes the selector and resets its arrow.
                haveChooseController?.collapse()
                binding.haveChoose.imageView.rotation = 0f
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.y >= expandTouchZone) {
                    return false
                }
                // Nothing is resized until the finger passes the system touch slop; the start
                // point is then re-captured so the height does not jump by the slop distance.
                if (!dragging) {
                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    if (kotlin.math.abs(touchStartY - event.rawY) < touchSlop) {
                        return false
                    }
                    dragging = true
                    touchStartY = event.rawY
                    touchStartHeight = view.height
                }
                // Moving up grows the view: with a start height of 1000px and a finger 200px
                // higher, newHeight is 1200px before clamping.
                val newHeight = touchStartHeight + (touchStartY - event.rawY)
                val clamped = newHeight.toInt().coerceIn(COLLAPSED_HEIGHT, FULL_HEIGHT)
                view.setHeight(clamped)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap without a drag only opens a collapsed drawer to HALF; in other states it
                // is consumed with no change.
                if (!dragging) {
                    if (currentDisplayType == DisplayType.COLLAPSED) {
                        currentDisplayType = DisplayType.HALF
                        applyDisplayType(currentDisplayType)
                    }
                    return true
                }
                dragging = false
                snapToNearestDisplayType(view.height)
                return true
            }

            else -> return false
        }
    }

    private fun initHaveChooseController() {
        // The selector's callbacks switch between owned and non-owned lists and reset the arrow
        // after a selection.
        haveChooseController = HaveChooseController(
            context = context,
            onExpand = ::expandIfNeeded,
            onCollapse = ::collapseIfNeeded,
            onSelected = ::resetHaveChooseArrow
        ).apply {
            attach(
                binding = binding.haveChoose,
                marginStartPx = 0,
                marginEndPx = dp2px(8),
                isOwned = resetEnabled,
                isLimitedHeight = currentDisplayType == DisplayType.COLLAPSED
            )
        }
        binding.haveChoose.imageView.rotation = 180f
    }

    /** 进入装修模式：激活视图、拉取数据并执行展示动画。 */
    fun show(isOwned: Boolean) {
        // Cancels any hide in progress and clears translation before showing again.
        beginTransition()
        resetEnabled = isOwned
        load()
        active = true
        // Cleared so that lists arriving during the slide-in are cached and rendered only when
        // onShowAnimationEnd runs.
        listsReady = false
        visibility = VISIBLE
        // Sets the height at once, without a bounds transition, before the slide-in starts.
        applyDisplayType(currentDisplayType, animate = false)
        shopAdapter.setAnimationEnabled(false)
        MobclickAgent.onEvent(app, "装修模式")
        startShowAnimation()
        // Forces a reload and shows the loading state only when there are no products yet.
        requestProductList(isOwned, true, shopAdapter.getData().isEmpty())
    }

    /** 退出装修模式：收起弹层并执行隐藏动画。 */
    fun hide() {
        if (!isLoaded || hiding) return
        active = false
        listsReady = false
        pauseProductAnimations()
        haveChooseController?.collapse()
        haveChooseController = null
        TransitionManager.endTransitions(this)
        hiding = true
        // Taking a new token invalidates any pending show callbacks.
        val token = ++animationToken
        animate().cancel()
        // Slides down by the view's own height, which moves it fully below its laid-out position.
        animate()
            .translationY(height.toFloat())
            .setDuration(ANIMATION_DURATION_MS)
            .setInterpolator(Interpolators.create())
            .withEndAction {
                onHideAnimationFinished(token)
            }
            .start()
        // Fallback in case the end action does not run, for example after a cancel; the token and
        // hiding checks make the second call a no-op.
        postDelayed({ onHideAnimationFinished(token) }, ANIMATION_DURATION_MS + 100)
    }

    /** 彻底重置所有状态：停止动画、清空列表、退出装修。 */
    override fun reset() {
        // Bumping both tokens invalidates every pending show, hide and animation-enable callback.
        animationToken++
        layoutToken++
        hiding = false
        active = false
        animate().cancel()
        translationY = 0f
        listsReady = false
        TransitionManager.endTransitions(this)
        haveChooseController?.collapse()
        shopAdapter.stopAllAnimations()
        shopAdapter.setData(emptyList())
        categoryAdapter.setData(emptyList())
        pendingFurnitureItems = null
        pendingFurnitureTypes = null
        haveChooseController = null
        productJob?.cancel()
        productJob = null
        categoryJob?.cancel()
        categoryJob = null
        resetEnabled = false
        viewModel?.reset()
        // The base reset runs before the display type goes back to HALF.
        super.reset()
        currentDisplayType = DisplayType.HALF
    }

    fun hideTemporarily() {
        // Only acts before the first load: the base load runs while the view stays GONE, and item
        // animations start off.
        if (isLoaded) return
        visibility = GONE
        super.load()
        shopAdapter.setAnimationEnabled(false)
    }

    fun release() {
        this.reset()
    }

    /** 拉取商品列表，成功后更新已拥有状态。 */
    private fun requestProductList(isOwned: Boolean, force: Boolean = false, showLoading: Boolean = true) {
        scrollToTopPending = true
        // The result callback runs the follow-up through onProductListLoaded.
        viewModel?.loadShopList(isOwned, force, showLoading) { success ->
            onProductListLoaded(isOwned, success)
        }
    }

    private fun onProductListLoaded(owned: Boolean, success: Boolean) {
        // The update runs on the main thread in the view's lifecycle scope; if there is no
        // lifecycle owner, nothing runs.
        viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            if (success) {
                // The owned flag and selector label change only after a successful load, so a
                // failed request leaves the previous state in place.
                resetEnabled = owned
                binding.haveChoose.text = (if (owned) app.getString(R.string.already_owned) else app.getString(R.string.not_owned))
                // Re-applying the current type without animation also re-sends
                // onDisplayTypeChanged.
                applyDisplayType(currentDisplayType, animate = false)
            }
        }
    }

    /** 把给定的家具 ID 同步给 ViewModel。 */
    fun setDeletedIds(ids: MutableCollection<Long>) {
        viewModel?.updateSelectedIds(ids)
    }

    /** 接收家具列表；列表未就绪时先缓存。 */
    fun setFurnitureItems(items: List<FurnitureItem>) {
        when {
            // Lists are rendered only after show has set active and the show animation has set
            // listsReady.
            !active || !listsReady -> {
                pendingFurnitureItems = items
            }
            else -> {
                showFurnitureList(items)
            }
        }
    }

    /** 接收类型列表；列表未就绪时先缓存。 */
    fun setFurnitureTypes(types: List<FurnitureTypes>) {
        when {
            !active || !listsReady -> {
                pendingFurnitureTypes = types
            }
            else -> {
                showCategories(types)
            }
        }
    }

    /** 启动展示动画；无布局时延后执行。 */
    private fun startShowAnimation() {
        // Each show takes a new token so older layout listeners and fallback posts become stale.
        val token = ++animationToken
        animate().cancel()
        // The height is only trusted when the view is laid out with no layout pending; otherwise
        // the slide starts after the next layout.
        if (isLaidOut && !isLayoutRequested) {
            if (active && token == animationToken) {
                // Starting one full height below the rest position makes the view slide up into
                // place.
                translationY = height.toFloat()
                animate()
                    .translationY(0f)
                    .setDuration(ANIMATION_DURATION_MS)
                    .setInterpolator(Interpolators.create())
                    .withEndAction { onShowAnimationEnd(token) }
                    .start()
            }
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener: it removes itself on the first layout change.
                    v.removeOnLayoutChangeListener(this)
                    if (active && token == animationToken) {
                        translationY = height.toFloat()
                        animate()
                            .translationY(0f)
                            .setDuration(ANIMATION_DURATION_MS)
                            .setInterpolator(Interpolators.create())
                            .withEndAction { onShowAnimationEnd(token) }
                            .start()
                    }
                }
            })
        }
        // Fallback in case the animation end action never runs; onShowAnimationEnd ignores repeat
        // calls once listsReady is true.
        postDelayed({ onShowAnimationEnd(token) }, ANIMATION_DURATION_MS + POST_DELAY_MS)
    }

    /** 展示动画结束后提交缓存数据，并安排启用列表动画。 */
    private fun onShowAnimationEnd(token: Int) {
        // Runs at most once per show, and only for the current token while still active.
        if (!active || token != animationToken || listsReady) return
        animate().cancel()
        translationY = 0f
        listsReady = true
        // Cached types are rendered before cached items, and each render clears its own cache.
        pendingFurnitureTypes?.let {
            showCategories(it)
        }
        pendingFurnitureItems?.let {
            showFurnitureList(it)
        }
        scheduleShowTimeout()
    }

    /** 隐藏动画结束后回收视图并复位展示类型。 */
    private fun onHideAnimationFinished(token: Int) {
        // Ignored if a later show or reset changed the token or cleared hiding.
        if (!hiding || token != animationToken) return
        animate().cancel()
        translationY = 0f
        visibility = GONE
        hiding = false
        // The drawer comes back at HALF on the next show.
        currentDisplayType = DisplayType.HALF
        applyDisplayType(currentDisplayType, animate = false)
    }

    fun setSaveEnable(enable: Boolean) {
        // The value is stored before the UI update so refreshButtons can apply it if the view
        // loads later.
        saveEnabled = enable
        runIfLoaded { updateSaveButton() }
    }

    fun setResetEnable(enable: Boolean) {
        // Only the UI is updated here; nothing is stored, and refreshButtons derives the reset
        // state from revokeEnabled.
        runIfLoaded { updateResetButton(enable) }
    }

    fun setRevokeEnable(enable: Boolean) {
        revokeEnabled = enable
        runIfLoaded { updateRevokeButton() }
    }

    /** 暂停商品列表动画，并使尚未执行的启用任务失效。 */
    private fun pauseProductAnimations() {
        // Raising layoutToken voids any scheduled onShowTimeout, so animations stay off until a
        // new schedule.
        layoutToken++
        shopAdapter.setAnimationEnabled(false)
    }

    private fun showFurnitureList(items: List<FurnitureItem>) {
        pendingFurnitureItems = null
        // Animations are off while the data is swapped and are turned back on by the
        // scheduleShowTimeout at the end.
        pauseProductAnimations()
        if (items.isNotEmpty()) {
            binding.recyclerProduct.show()
            binding.noDataView.hide()
            shopAdapter.setData(items)

            if (scrollToTopPending) {
                binding.recyclerProduct.scrollToPosition(0)
                scrollToTopPending = false
            }
        } else {
            // An empty list hides the grid and shows the empty view, keeping the old adapter data.
            binding.recyclerProduct.hide()
            binding.noDataView.show()
        }
        scheduleShowTimeout()
    }

    private fun showCategories(types: List<FurnitureTypes>) {
        pendingFurnitureTypes = null
        categoryAdapter.setData(types)
        // The old decoration is removed first because the new one is built from the current item
        // count; otherwise spacing would stack.
        if (binding.recyclerCategory.itemDecorationCount > 0) {
            binding.recyclerCategory.removeItemDecorationAt(0)
        }
        binding.recyclerCategory.addItemDecoration(
            GridSpaceItemDecoration(categoryAdapter.getData().size, 0, dp2px(10))
        )
        binding.recyclerCategory.scrollToPosition(0)
    }

    private fun beginTransition() {
        // Invalidates pending hide callbacks and ends any running bounds transition before a new
        // show.
        animationToken++
        hiding = false
        animate().cancel()
        translationY = 0f
        TransitionManager.endTransitions(this)
    }

    private fun applyDisplayType(type: DisplayType, animate: Boolean = true) {
        if (animate) {
            val changeBounds = ChangeBounds().apply {
                duration = ANIMATION_DURATION_MS
                interpolator = Interpolators.create()
                // The lists are excluded so they resize directly instead of having their bounds
                // animated.
                excludeTarget(binding.recyclerCategory, true)
                excludeTarget(binding.recyclerProduct, true)
                excludeTarget(binding.noDataView, true)
            }
            TransitionManager.beginDelayedTransition(this, changeBounds)
        } else {
            // With no animation, any running transition is ended so the new height applies at
            // once.
            TransitionManager.endTransitions(this)
        }
        val targetHeight = when (type) {
            DisplayType.COLLAPSED -> {
                binding.ivHeaderDecoration.setImageResource(R.drawable.ic_dialog_full)
                COLLAPSED_HEIGHT
            }

            DisplayType.HALF -> {
                binding.ivHeaderDecoration.setImageResource(R.drawable.ic_dialog_full)
                HALF_HEIGHT
            }

            DisplayType.FULL_SCREEN -> {
                binding.ivHeaderDecoration.setImageResource(R.drawable.ic_dialog_full_down)
                FULL_HEIGHT
            }
        }
        // The height is only set when it differs from the target.
        if (binding.commodityViewGroup.layoutParams.height != targetHeight) {
            binding.commodityViewGroup.setHeight(targetHeight)
        }
        notifyDisplayTypeChanged(type)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.commodityViewGroup.setOnTouchListener { view, event ->
            onCommodityTouch(view, event)
        }
    }

    private fun snapToNearestDisplayType(currentHeight: Int) {
        val targets = listOf(
            COLLAPSED_HEIGHT to DisplayType.COLLAPSED,
            HALF_HEIGHT to DisplayType.HALF,
            FULL_HEIGHT to DisplayType.FULL_SCREEN
        )
        // minBy keeps the first of equal distances, so a tie snaps to the smaller height. For
        // example, at 470dp the distance is 38dp to HALF and 21dp to FULL, so the drawer snaps to
        // FULL; the split point is 461.5dp.
        val nearest = targets.minBy { kotlin.math.abs(currentHeight - it.first) }
        currentDisplayType = nearest.second
        applyDisplayType(currentDisplayType)
    }

    private fun notifyDisplayTypeChanged(type: DisplayType) {
        // Before layout the height is not final, so reporting waits for the next layout change.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // Reported only if no newer type was applied in the meantime and the height is
                    // known.
                    if (currentDisplayType == type && height > 0) {
                        onDisplayTypeChanged?.invoke(type, height)
                    }
                }
            })
        } else if (currentDisplayType == type && height > 0) {
            onDisplayTypeChanged?.invoke(type, height)
        }
    }

    private fun scheduleShowTimeout() {
        // Product animations are re-enabled 100ms later, only while active, ready and shown on
        // screen.
        if (!active || !listsReady || !isShown) return
        val token = ++layoutToken
        postDelayed({ onShowTimeout(token) }, POST_DELAY_MS)
    }

    private fun onShowTimeout(token: Int) {
        // A newer schedule or a pause raises layoutToken, which makes this call a no-op.
        if (token != layoutToken || !active || !listsReady || !isShown) return
        shopAdapter.setAnimationEnabled(true)
    }

    /** 临时隐藏或恢复显示，不清空数据。 */
    fun setTemporarilyHidden(hidden: Boolean) {
        // Does nothing before load or outside decoration mode; the data is kept either way.
        if (!isLoaded || !active) return
        if (hidden) {
            pauseProductAnimations()
            visibility = GONE
        } else {
            visibility = VISIBLE
            scheduleShowTimeout()
        }
    }

    /** 绑定生命周期并订阅 ViewModel 数据流。 */
    override fun onLifecycleBound(lifecycleOwner: LifecycleOwner) {
        viewModel = getViewModel(ShopViewModel::class.java)
        // Earlier collectors are cancelled so rebinding does not collect each flow twice.
        productJob?.cancel()
        productJob = lifecycleOwner.lifecycleScope.launch {
            viewModel?.itemsFlow?.collect { items ->
                setFurnitureItems(items)
            }
        }
        categoryJob?.cancel()
        categoryJob = lifecycleOwner.lifecycleScope.launch {
            viewModel?.typesFlow?.collect { types ->
                setFurnitureTypes(types)
            }
        }
    }

    /** 初始化视图与监听器。 */
    @SuppressLint("ClickableViewAccessibility")
    override fun onLoad(context: Context) {
        // Inflated straight into this view; every other setup step needs this binding.
        binding = ViewShopBinding.inflate(LayoutInflater.from(context), this@ShopView, true)
        // Applies the stored button states before the listeners are wired.
        this.refreshButtons()
        bindHaveChooseClick()
        setupCategoryRecycler(context)
        setupActionButtons(context)
        setupTouchListener()
        setupProductRecycler(context)
        // Reports the starting display type once the view has a height.
        notifyDisplayTypeChanged(currentDisplayType)
    }

    /** 同步当前按钮启用态到 UI。 */
    private fun refreshButtons() {
        binding.tvRevoke.isSelected = revokeEnabled
        binding.tvSave.isEnabled = saveEnabled
        binding.tvSaveText.isSelected = saveEnabled
        // The reset button takes the revoke state, the same as in updateRevokeButton.
        setResetEnable(revokeEnabled)
    }
}
