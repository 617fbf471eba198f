/*
 * Builds a full-window dialog: a FrameLayout container holds one content view, with settings for
 * gravity, size, offsets, system bars, placement next to an anchor, background and content
 * animations, and handling of the keyboard, the back key and outside touches. show() creates the
 * platform Dialog lazily and reuses it. On the first show it runs onCreate and registers keyboard
 * tracking; on every show it applies the system-bar settings and resets the content view. The
 * Dialog's show callback then places anchored content, starts the animations and fires ON_START.
 * The state field moves Idle → Showing → Shown → Dismissing → Dismissal and gates show() and
 * dismiss(), while the LifecycleRegistry mirrors it with ON_CREATE, ON_START, ON_RESUME, ON_PAUSE
 * and ON_STOP. Fluent setters return the instance typed as T, so chained calls keep the subclass
 * type.
 */
package com.mc.fastkit.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope

import com.mc.fastkit.R
import com.mc.fastkit.dialog.animator.AbsDialogAnimator
import com.mc.fastkit.dialog.animator.AnimatorItem
import com.mc.fastkit.dialog.animator.BgAnimator
import com.mc.fastkit.dialog.animator.ContentAnimator
import com.mc.fastkit.ext.cast
import com.mc.fastkit.ext.activity
import com.mc.fastkit.ext.fragmentActivity
import com.mc.fastkit.ext.frameLayoutParams
import com.mc.fastkit.ext.globalVisibleRect
import com.mc.fastkit.ext.locationOnScreen as screenLocation
import com.mc.fastkit.ext.navigationBarHeight
import com.mc.fastkit.ext.statusBarHeight
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.setStartMargin
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.utils.KeyboardUtils

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog基类
 * @property context Context
 */
abstract class XDialog<T : XDialog<T>>(val context: Context):
    IDialog<T>,
    LifecycleOwner{
    companion object {

        /**
         * Shared by every XDialog. onInitAnimator asks it for a background or content animator
         * only when the dialog has none of its own, so replacing it changes the defaults of any
         * dialog initialised afterwards.
         */
        var animatorFactory = AnimatorFactory()


        /**
         * 创建简单对话框
         * @param context Context
         * @param layout Int
         * @return XDialog<SimpleDialog>
         */
        fun new(context: Context, layout: Int): XDialog<SimpleDialog> {
            return SimpleDialog(context, layout)
        }


        /**
         * 创建简单对话框
         * @param context Context
         * @param contentView View
         * @return XDialog<SimpleDialog>
         */
        fun new(context: Context, contentView: View): XDialog<SimpleDialog> {
            return SimpleDialog(context, view = contentView)
        }

    }

    /**
     * 生命周期
     * @return LifecycleRegistry
     */
    final override val lifecycle: LifecycleRegistry by lazy { LifecycleRegistry(this@XDialog) }

    /**
     * 内容宽度(单位px)
     */
    override var contentWidth : Int? = null

    /**
     * 内容高度(单位px)
     */
    override var contentHeight : Int? = null

    /**
     * 内容X轴偏移量
     * */
    override var offsetX: Int = 0

    /**
     * 内容Y轴偏移量
     * */
    override var offsetY: Int = 0

    /**
     * 内容动画类型
     * */
    override var contentAnimator: AbsDialogAnimator? = null

    /**
     * 背景动画类型
     * */
    override var bgAnimator: BgAnimator? = null

    /**
     * 动画时长
     * */
    override var animatorDuration: Long = 300

    /**
     * 是否启用动画
     * */
    override var enableAnimator :Boolean = true

    /**
     * 背景色
     */
    override var bgColor :Int = Color.parseColor("#7F000000")

    /**
     * 是否加载毛玻璃背景
     */
    override var isBgBlur : Boolean = false

    /**
     * 内容摆放位置
     */
    override var contentGravity : Int = -1

    /**
     * 是否隐藏底部导航栏
     * */
    override var isHideNavigationBar :Boolean = false

    /**
     * 是否启用沉浸式底部导航栏
     * */
    override var isImmersiveNavigationBar :Boolean = false

    /**
     * 底部导航栏颜色
     * */
    override var navigationBarColor :Int = Color.TRANSPARENT

    /**
     * 底部导航栏是否为浅色模式(null默认不修改)
     * */
    override var isNavigationBarLight :Boolean? = null

    /**
     * 是否隐藏状态栏
     * */
    override var isHideStatusBar :Boolean = false

    /**
     * 状态栏是否为浅色模式(null默认不修改)
     * */
    override var isStatusBarLight :Boolean? = null

    /**
     * 状态栏颜色
     * */
    override var statusBarColor :Int = Color.TRANSPARENT

    /**
     * 是否启用全面屏模式
     * */
    override var isEdge2EdgeEnable :Boolean = false

    /**
     * 锚点View
     * 用于仿PopupWindow模式与锚点View依赖 bottom align start
     */
    override var anchor: View? = null

    /**
     * 是否将dialog覆盖在anchor上
     */
    override var isOverlayAnchor : Boolean = true

    /**
     * 将dialog覆盖在anchor上时是否忽略状态栏
     */
    override var ignoredStatusBar : Boolean = false

    /**
     * 将dialog覆盖在anchor上时是否忽略底部导航栏
     */
    override var ignoredNavigationBar : Boolean = false

    /**
     * 监听常规返回事件
     */
    private var onBackPressedListener: OnBackPressedListener? = null

    /**
     * 点击外部是否销毁
     */
    override var isDismissOnTouchOutside :Boolean = true

    /**
     * 点击返回键是否销毁
     */
    override var isDismissOnBackPressed: Boolean = true

    /** Call form of the two dismiss flags that the app's dialogs use. */
    @JvmName("dismissOnBackPressed")
    fun setDismissOnBackPressed(dismiss: Boolean) = apply { isDismissOnBackPressed = dismiss }

    @JvmName("dismissOnTouchOutside")
    fun setDismissOnTouchOutside(dismiss: Boolean) = apply { isDismissOnTouchOutside = dismiss }

    /**
     * 点击外部时是否隐藏键盘
     */
    override var isHideKeyboardOnTouchOutside :Boolean = true

    /**
     * 键盘弹起时是否使Dialog上移
     */
    override val isUpKeyboard: Boolean = true

    /**
     * 触摸穿透
     */
    override var isTouchThrough :Boolean = false

    /**
     * 监听show/dismiss事件
     */
    private var onShowListener: OnShowListener? = null
    /**
     * Each listener slot holds at most one listener; a later setOnShowListener or
     * setOnDismissListener call replaces the earlier one.
     */
    private var onDismissListener: OnDismissListener? = null

    /**
     * dialog容器
     */
    protected val container = FrameLayout(context)

    /**
     * This instance typed as the subclass T. Most fluent setters return it so call chains keep the
     * subclass API.
     */
    private val current : T = cast()

    /**
     * Distance in pixels used in onTouchEvent: a down/up pair outside the content that moves less
     * than this counts as a tap, not a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 标签
     */
    override var tag = ""

    /**
     * 承载dialog的窗口
     */
    protected var dialog : Dialog? = null


    /**
     * 状态
     * */
    sealed class State(private val value: Int) {
        /**
         * Each state carries an ordinal value, so states can be compared by subtraction through
         * minus.
         */
        data object Idle: State(0){
            override fun toString(): String {
                return "Idle"
            }
        }
        data object Showing: State(1){
            override fun toString(): String {
                return "Showing"
            }
        }
        data object Shown: State(2){
            override fun toString(): String {
                return "Shown"
            }
        }
        data object Dismissing: State(3){
            override fun toString(): String {
                return "Dismissing"
            }
        }
        data object Dismissal: State(4){
            override fun toString(): String {
                return "Dismissal"
            }
        }
        /**
         * Returns the gap between two states' values; for example Shown − Idle gives 2 − 0 = 2,
         * and Idle − Dismissal gives −4.
         */
        operator fun minus(state2: State): Int {
            return value - state2.value
        }
    }

    /**
     * Written only inside this class: onStart sets Showing, onShowAnimator sets Shown, dismiss
     * sets Dismissing and dismissInternal sets Dismissal. show() proceeds only from Idle or
     * Dismissal.
     */
    var state : State = State.Idle
        private set

    /**
     * Set by attachContent. It stays null until a subclass calls setContentView, and the touch,
     * keyboard and anchor code dereference it with !!.
     */
    var contentView : View? = null
        private set


    /**
     * The container covers the whole dialog window, so every touch reaches onTouchEvent. When the
     * host activity's lifecycle reaches onDestroy, dismissInternal runs directly, which skips the
     * animations and the state check that dismiss() performs.
     */
    init {
        container.setOnTouchListener(this::onTouchEvent)
        context.fragmentActivity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // 生命周期与Activity绑定
                dismissInternal()
            }

        })
    }


    /**
     * Runs once, on the first show() only, after bindContent and before ON_CREATE. Implementations
     * must call setContentView here, because initContentView throws when contentView is still
     * null.
     */
    protected abstract fun onCreate()

    /**
     * 首次显示时在[onCreate]之前调用，供子类绑定内容View，默认不做任何事
     */
    protected open fun bindContent(){}

    /**
     * 创建内容View所用的Context
     * @return Context
     */
    fun getDialogContext(): Context = context

    /**
     * 承载内容View的容器
     * @return ViewGroup
     */
    fun getContentContainer(): ViewGroup = container

    /**
     * 设置内容摆放位置
     * @param gravity Int
     * @return T
     */
    fun setGravity(gravity: Int): T{
        // Takes effect at the next show(): initContentView, the anchor placement and the default
        // animation choice all read contentGravity then.
        contentGravity = gravity
        return current
    }

    /**
     * Routes the layout-resource form through inflateContent, so subclasses can override inflation
     * separately from attachment.
     */
    protected open fun setContentView(layout: Int){
        inflateContent(layout)
    }

    /**
     * Adds an already built view directly; its layout params come from whatever the view carries
     * or what addView assigns.
     */
    protected open fun setContentView(contentView: View){
        attachContent(contentView)
    }

    /**
     * 加载布局并通过[attachContent]附加为内容
     * @param layoutRes Int
     */
    protected open fun inflateContent(layoutRes: Int){
        val inflater = LayoutInflater.from(context)
        // The view is inflated against the container without attaching it, so the XML layout_*
        // attributes become FrameLayout.LayoutParams. initContentView casts to that type, and
        // attachContent reads its gravity.
        val contentView = inflater.inflate(layoutRes, container,false)
        attachContent(contentView)
    }

    /**
     * 把内容View添加到dialog容器中
     * @param contentView View
     */
    protected open fun attachContent(contentView: View){
        // Each call adds another child and repoints contentView, so calling this twice leaves the
        // earlier view in the container.
        this.contentView = contentView
        container.addView(contentView)
        // −1 is the "unset" marker. Gravity set earlier through setGravity is kept; otherwise the
        // content's own layout gravity (for example bottom from XML) becomes the dialog gravity.
        if (contentGravity == -1){
            contentGravity = contentView.frameLayoutParams.gravity
        }
    }


    private var lastX = 0f
    private var lastY = 0f
    /**
     * Consumes every event on the container. Events are only examined when they fall outside the
     * content's visible rectangle; touches inside the content reach this listener only if the
     * content lets them fall through, and they are swallowed.
     */
    protected open fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        val frame = contentView!!.globalVisibleRect
        val rect = RectF(frame)
        if (!rect.contains(event.x,event.y)){
            when (event.action){
                // Records where the press started so UP/CANCEL can measure the distance. With
                // touch-through enabled the event is also forwarded to the host activity.
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    if (isTouchThrough){
                        context.activity?.dispatchTouchEvent(event)
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Distance of the gesture. With touchSlop 8 px, a press at (100,100) released
                    // at (103,104) travels 5 px and counts as a tap; a release at (120,100)
                    // travels 20 px and does not.
                    val rX = event.x - lastX
                    val rY = event.y - lastY
                    if (sqrt(rX.toDouble().pow(2) + rY.toDouble().pow(2))< touchSlop){
                        // 不是滑动就是点击事件
                        handleTouchOutside()
                    }
                    if (isTouchThrough){
                        context.activity?.dispatchTouchEvent(event)
                    }
                    // Resets the start point for the next gesture outside the content.
                    lastX = 0f
                    lastY = 0f
                    return true
                }
                // Any movement reported outside the content also goes to handleTouchOutside, not
                // only completed taps.
                MotionEvent.ACTION_MOVE ->{
                    handleTouchOutside()
                    if (isTouchThrough){
                        context.activity?.dispatchTouchEvent(event)
                    }
                    return true
                }
            }
        }
        return true
    }

    /**
     * 处理外部触摸
     */
    protected open fun handleTouchOutside(){
        // While the keyboard is visible and isHideKeyboardOnTouchOutside is set, an outside touch
        // only hides the keyboard and a later touch dismisses. Otherwise it dismisses at once, and
        // only if isDismissOnTouchOutside is true.
        if (isDismissOnTouchOutside){
            if (isHideKeyboardOnTouchOutside && KeyboardUtils.isShown(dialog!!.window!!)){
                dialog!!.currentFocus?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
            }else{
                dismiss()
            }
        }else{
            // Even with outside dismissal off, an outside touch can still hide the keyboard.
            if (isHideKeyboardOnTouchOutside && KeyboardUtils.isShown(dialog!!.window!!)){
                dialog!!.currentFocus?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
            }
        }
    }

    /**
     * 显示对话框
     * @param tag String?
     */
    override fun show(tag: String?) : T{
        // Returns without doing anything when there is no host activity, when it is finishing or
        // destroyed, or when the window is already showing.
        val activity = context.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return current
        if (dialog?.isShowing == true) return current

        // Calls made while Showing, Shown or Dismissing fall through and just return the instance.
        if (state == State.Idle || state == State.Dismissal){
            if (dialog == null){
                // The platform Dialog is created on the first show and reused afterwards. Its
                // window background is made transparent so that the container's colour or
                // background animation supplies the dim layer.
                dialog = Dialog(context,R.style.BaseDialog).also {
                    it.setContentView(container)
                    it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Back-key handling goes through onKeyEvent; the show callback drives
                    // onShowInternal once the window is up.
                    it.setOnKeyListener { _, keyCode, event ->
                        return@setOnKeyListener onKeyEvent(keyCode, event)
                    }
                    it.setOnShowListener(this::onShowInternal)
                }
            }
            // With no tag given, the object's toString becomes the tag.
            this.tag = tag ?: this.toString()
            // One-time setup. The resize soft-input mode is set before any content exists.
            // bindContent comes before onCreate so subclass content is bound first. Keyboard
            // tracking starts on this window only once, however many times the dialog is shown.
            if (!isCreated){
                isCreated = true
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                bindContent()
                onCreate()
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                KeyboardUtils.registerOnKeyboardChangedListener(dialog!!.window!!, this::onKeyboardChanged)
            }

            // System-bar settings are reapplied on every show, so changes made between shows take
            // effect.
            if (isEdge2EdgeEnable){
                setSystemBarsByEdge(dialog!!.window!!)
            }else{
                setSystemBars(dialog!!.window!!)
            }
            // Resets size, gravity and offsets and hides the content (alpha 0) before the window
            // appears. The show callback then reveals it.
            initContentView()
            dialog!!.show()
        }
        return current
    }



    protected open fun setSystemBars(window: Window){
        // The status bar goes first because setStatusBar replaces the whole systemUiVisibility
        // value; the navigation flags added afterwards are kept.
        setStatusBar(window)
        setNavigationBar(window)
    }

    protected open fun setSystemBarsByEdge(window: Window){
        // Edge-to-edge mode lets the window draw under the system bars; bar visibility and icon
        // appearance then go through the insets controller instead of visibility flags.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setStatusBarByEdge(window)
        setNavigationBarByEdge(window)
    }

    /**
     * 沉浸式状态栏
     */
    protected open fun setStatusBar(window: Window){
        // Hiding adds the fullscreen flags on top of the existing ones. The other branch
        // overwrites the flags with the layout-only pair and clears the translucent-status window
        // flag, so the plain statusBarColor is drawn.
        if (isHideStatusBar){
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.attributes = window.attributes.apply {
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            var systemUiVisibility = window.decorView.systemUiVisibility
            // With isStatusBarLight null, the light-icon bit keeps whatever value it had; true
            // sets it and false clears it.
            isStatusBarLight?.let {
                if (it){
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            window.decorView.systemUiVisibility = systemUiVisibility
            window.statusBarColor = statusBarColor
        }
    }

    /**
     * 设置状态栏（全面屏模式）
     */
    protected open fun setStatusBarByEdge(window: Window){
        // The same compat controller is used for hiding the bar and for choosing light or dark
        // icons.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (isHideStatusBar){
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        }else{
            // 图标颜色
            isStatusBarLight?.let {
                windowInsetsController.isAppearanceLightStatusBars = it
            }
            // 状态栏颜色
            window.statusBarColor = statusBarColor
        }
    }

    /**
     * 沉浸式底部导航栏
     */
    protected open fun setNavigationBar(window: Window){
        // Makes any decor child whose resource entry name is navigationBarBackground invisible.
        // Children whose ids have no resource name throw inside the try and are skipped.
        if (isHideNavigationBar){
            val decorView = window.decorView as ViewGroup
            for (index in 0 until decorView.childCount) {
                val child = decorView.getChildAt(index)
                val id = child.id
                if (id != View.NO_ID) {
                    var resName = ""
                    try {
                        resName = context.resources.getResourceEntryName(id)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    if ("navigationBarBackground" == resName) {
                        child.invisible()
                    }
                }
            }
            // The sticky immersive flags keep the navigation bar hidden, and it comes back only
            // briefly when the user swipes from the screen edge.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            var systemUiVisibility = window.decorView.systemUiVisibility
            // 是否需要透明导航栏
            if (isImmersiveNavigationBar){
                window.decorView.systemUiVisibility = systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            }
            // 图标与文字颜色
            systemUiVisibility = window.decorView.systemUiVisibility
            // As with the status bar, null leaves the light-navigation bit untouched.
            isNavigationBarLight?.let { isLightColor ->
                if (isLightColor) systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            window.decorView.systemUiVisibility = systemUiVisibility
            window.navigationBarColor = navigationBarColor
        }
    }

    /**
     * 设置底部导航栏（全面屏模式）
     */
    protected open fun setNavigationBarByEdge(window: Window){
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (isHideNavigationBar){
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }else{
            // 图标颜色
            isNavigationBarLight?.let {
                windowInsetsController.isAppearanceLightNavigationBars = it
            }
            // 底部导航栏颜色
            window.navigationBarColor = navigationBarColor
            // From Android Q on, this stops the system from drawing a contrast scrim over the
            // navigation bar, so navigationBarColor shows as set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
        }
    }

    protected open fun initContentView() {
        // Applies to the content only: setContentView must have run from onCreate or earlier.
        if (contentView == null) throw IllegalArgumentException("contentView is null,call setContentView() in onCreate() first")
        val layoutParams = contentView!!.layoutParams as FrameLayout.LayoutParams
        // Null width or height keeps whatever the layout params already held (for example from
        // XML).
        contentWidth?.let { layoutParams.width = it }
        contentHeight?.let { layoutParams.height = it }
        contentView!!.layoutParams = layoutParams

        // Without an anchor, gravity and translation place the content. With an anchor, gravity is
        // cleared so that the start/top margins set later in setContentLocationWhenAnchor measure
        // from the container's top-left, and the offsets are applied inside that computation
        // instead.
        if (anchor == null){
            layoutParams.gravity = contentGravity
            contentView!!.translationX = offsetX.toFloat()
            contentView!!.translationY = offsetY.toFloat()
        }else{
            layoutParams.gravity = Gravity.NO_GRAVITY
            contentView!!.translationX = 0f
            contentView!!.translationY = 0f
        }
        // Keeps the content invisible until onStart either sets alpha 1 or lets an Alpha animation
        // item fade it in.
        contentView!!.alpha = 0f
    }


    /**
     * When the keyboard opens and would cover the content's bottom, the content slides up by the
     * overlap. Example: container 2000, content y 1200, height 500, keyboard 600, no navigation
     * bar height added gives y = 2300, so translationY = 2000 − 2300 + offsetY = −300 + offsetY.
     * When the keyboard closes, the content returns to offsetY.
     */
    protected open fun onKeyboardChanged(isShown: Boolean, height: Int) {
        if (isUpKeyboard){
            if (isShown){
                val y = contentView!!.y + contentView!!.height + height + if (isHideNavigationBar || isEdge2EdgeEnable) context.navigationBarHeight else 0
                if (y > container.height){
                    contentView!!.animate()
                        .setDuration(250)
                        .translationY(container.height - y + offsetY).start()
                }
            }else{
                contentView!!.animate()
                    .setDuration(250)
                    .translationY(0f + offsetY).start()
            }
        }
    }

    /**
     * 处理按键事件
     */
    protected open fun onKeyEvent(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only the back key is handled, and only when it is released. Other keys, and the back key
        // going down, return false.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }

        // Checks run in order: the listener first, then the onBackPressed hook, then the keyboard.
        // When the keyboard is visible it returns false so the key event is not consumed here.
        // Otherwise the event is consumed whether or not isDismissOnBackPressed lets it dismiss.
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            // 如果有监听则优先执行监听事件，返回true代表拦截掉事件，false则不拦截
            if (onBackPressedListener?.onBackPressed(current) != true){
                // 如果dialog未拦截事件则才执行dialog自带的事件
                if (onBackPressed())return true

                // 如果Dialog没有拦截事件,且输入法未显示则销毁Dialog
                if (!KeyboardUtils.isShown(dialog!!.window!!)) {
                    if (isDismissOnBackPressed) {
                        dismiss()
                    }
                    return true
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * 监听返回事件
     * @return Boolean
     */
    protected open fun onBackPressed() :Boolean{
        // Subclass hook; returning true consumes the back key before any dismissal.
        return false
    }

    /**
     * Runs once the Dialog window is showing. Anchored placement comes first because it reads the
     * measured sizes of the container and the content, then the animations start, then ON_START is
     * dispatched and XDialogManager is notified.
     */
    protected open fun onShowInternal(dialog: DialogInterface) {
        if (anchor != null){
            setContentLocationWhenAnchor()
        }

        onStart()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        XDialogManager.getInstance().onShow(this)
    }

    /**
     * Only exact TOP, START and END values choose those sides; any other gravity, including
     * combined values such as TOP|START, places the content below the anchor. Clamping runs only
     * when isOverlayAnchor is true.
     */
    protected open fun setContentLocationWhenAnchor() {
        // anchor是有效View的情况下，设置内容的位置
        // 获取锚点的位置
        val anchorLocation = anchor!!.screenLocation
        var x: Int
        var y: Int

        // 根据摆放位置设置弹窗位置
        when (contentGravity) {
            // Above the anchor: the content's bottom edge meets the anchor's top. Clamping keeps
            // it within the container's width, and below the status bar unless that is ignored or
            // hidden. This branch has no bottom clamp.
            Gravity.TOP -> {
                // 显示在锚点上方
                x = anchorLocation.x + offsetX
                y = anchorLocation.y - contentView!!.height + offsetY
                // 如果不允许溢出，则限制位置在View内
                if (isOverlayAnchor) {
                    // 禁止溢出右侧
                    if (contentView!!.width + x > container.width){
                        x = container.width - contentView!!.width
                    }
                    // 禁止溢出左侧
                    x = x.coerceAtLeast(0)
                    if (ignoredStatusBar || isHideStatusBar){
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(0)
                    }else{
                        // 获取状态栏高度
                        val statusBarHeight: Int = context.statusBarHeight
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(statusBarHeight)
                    }
                }
            }

            // Left of the anchor, aligned to its top. The left and vertical edges are clamped; the
            // right edge is not.
            Gravity.START -> {
                // 显示在锚点左侧
                x = anchorLocation.x - contentView!!.width + offsetX
                y = anchorLocation.y + offsetY
                // 如果不允许溢出，则限制位置在View内
                if (isOverlayAnchor) {
                    // 禁止溢出左侧
                    x = x.coerceAtLeast(0)
                    // The navigation bar height is reserved at the bottom only when the bar is
                    // immersive and neither ignored nor hidden.
                    if (!ignoredNavigationBar && !isHideNavigationBar && isImmersiveNavigationBar){
                        // 处理导航栏问题
                        if (contentView!!.height + y > container.height - context.navigationBarHeight){
                            // 禁止溢出底部
                            y = container.height - contentView!!.height - context.navigationBarHeight
                        }
                    }else{
                        // 禁止溢出底部
                        if (contentView!!.height + y > container.height){
                            y = container.height - contentView!!.height
                        }
                    }
                    if (ignoredStatusBar || isHideStatusBar){
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(0)
                    }else{
                        // 获取状态栏高度
                        val statusBarHeight: Int = context.statusBarHeight
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(statusBarHeight)
                    }
                }
            }

            // Right of the anchor, aligned to its top, clamped on all four sides.
            Gravity.END -> {
                // 显示在锚点右侧
                x = anchorLocation.x + anchor!!.width + offsetX
                y = anchorLocation.y + offsetY
                // 如果不允许溢出，则限制位置在View内
                if (isOverlayAnchor) {
                    // 禁止溢出右侧
                    if (contentView!!.width + x > container.width){
                        x = container.width - contentView!!.width
                    }
                    // 禁止溢出左侧
                    x = x.coerceAtLeast(0)
                    if (!ignoredNavigationBar && !isHideNavigationBar && isImmersiveNavigationBar){
                        // 处理导航栏问题
                        if (contentView!!.height + y > container.height - context.navigationBarHeight){
                            // 禁止溢出底部
                            y = container.height - contentView!!.height - context.navigationBarHeight
                        }
                    }else{
                        // 禁止溢出底部
                        if (contentView!!.height + y > container.height){
                            y = container.height - contentView!!.height
                        }
                    }
                    if (ignoredStatusBar || isHideStatusBar){
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(0)
                    }else{
                        // 获取状态栏高度
                        val statusBarHeight: Int = context.statusBarHeight
                        // 禁止溢出顶部
                        y = y.coerceAtLeast(statusBarHeight)
                    }
                }
            }

            else -> {
                // 默认显示在锚点下方
                x = anchorLocation.x + offsetX
                // Below the anchor, aligned to its start. Example: anchor at (50,300) with height
                // 40 gives (50,340) plus offsets. With content width 400 in a 420-wide container,
                // 450 > 420 moves x to 20. This branch has no top clamp.
                y = anchorLocation.y + anchor!!.height + offsetY
                // 如果不允许溢出，则限制位置在View内
                if (isOverlayAnchor) {
                    // 禁止溢出右侧
                    if (contentView!!.width + x > container.width){
                        x = container.width - contentView!!.width
                    }
                    // 禁止溢出左侧
                    x = x.coerceAtLeast(0)
                    if (!ignoredNavigationBar && !isHideNavigationBar && isImmersiveNavigationBar){
                        // 处理导航栏问题
                        if (contentView!!.height + y > container.height - context.navigationBarHeight){
                            // 禁止溢出底部
                            y = container.height - contentView!!.height - context.navigationBarHeight
                        }
                    }else{
                        // 禁止溢出底部
                        if (contentView!!.height + y > container.height){
                            y = container.height - contentView!!.height
                        }
                    }
                }
            }
        }
        // 设置位置
        contentView!!.setStartMargin(x)
        // Margins, not translation, position anchored content, which works because initContentView
        // cleared gravity and translation.
        contentView!!.setTopMargin(y)
    }


    /**
     * 开启动画
     */
    protected open fun onStart(){
        // Called for every show. Animators are reconfigured each time so that changes to duration,
        // colour or items between shows apply.
        state = State.Showing
        onInitAnimator()
        if (enableAnimator){
            // Content is shown at once unless the content animator's item list contains Alpha,
            // which then handles the fade-in itself.
            if ((contentAnimator as? ContentAnimator)?.animatorItems?.contains(AnimatorItem.Alpha) != true){
                contentView?.alpha = 1f
            }
            // 正方向播放背景动画
            bgAnimator!!.show {
                onShowAnimator()
            }
            contentAnimator?.show()
        }else{
            // With animation off, the background colour is applied directly and the show completes
            // synchronously.
            contentView?.alpha = 1f
            container.setBackgroundColor(bgColor)
            onShowAnimator()
        }
    }


    /**
     * Items chosen through setContentAnimator. Null means the items are picked from gravity and
     * anchor in onInitAnimator.
     */
    private var contentAnimItems : MutableList<AnimatorItem>? = null
    /**
     * 初始化动画
     */
    protected open fun onInitAnimator(){
        // Factory defaults are created only when none was set, so custom animators survive. Both
        // are retargeted and re-initialised on each show.
        if (bgAnimator == null)bgAnimator = animatorFactory.createBgAnimator()
        bgAnimator!!.setTarget(container)
        bgAnimator!!.setDuration(animatorDuration)
        bgAnimator!!.bgColor = bgColor
        bgAnimator!!.init()

        if (contentAnimator == null)contentAnimator = animatorFactory.createContentAnimator()
        contentAnimator!!.setTarget(contentView)
        contentAnimator!!.setDuration(animatorDuration)
        contentAnimator!!.init()


        // Item configuration happens only for ContentAnimator; any other AbsDialogAnimator is used
        // as initialised.
        when(contentAnimator){
            is ContentAnimator -> {
                // Explicit items replace the current list; otherwise the list is cleared before
                // the defaults are added, so items do not pile up across shows.
                contentAnimItems?.let {
                    (contentAnimator as ContentAnimator).setAnimatorItems(it)
                }?:(contentAnimator as ContentAnimator).clearAnimatorItems()

                if (contentAnimItems == null){
                    // Defaults use the vertical part of the gravity first. Example: CENTER (0x11)
                    // masked with 0x70 gives 0x10, which is neither TOP nor BOTTOM, so the inner
                    // match on CENTER adds Alpha plus Scale.Center. Gravities matching no case,
                    // such as CENTER_HORIZONTAL alone, get no items.
                    when (contentGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                        // TOP or BOTTOM without an anchor slides the content in from that edge;
                        // with an anchor it fades and scrolls from the side facing the anchor.
                        Gravity.TOP -> {
                            if (anchor == null){
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Translate.Top)
                            }else{
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Alpha)
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Scroll.Bottom)
                            }
                        }
                        Gravity.BOTTOM -> {
                            if (anchor == null){
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Translate.Bottom)
                            }else{
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Alpha)
                                (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Scroll.Top)
                            }
                        }
                        else -> {
                            when (contentGravity) {
                                Gravity.CENTER -> {
                                    if (anchor == null){
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Alpha)
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Scale.Center)
                                    }
                                }
                                // START and END add items only when anchored; without an anchor
                                // they fall through with no items.
                                Gravity.START -> {
                                    if (anchor != null){
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Alpha)
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Scroll.Right)
                                    }
                                }
                                Gravity.END -> {
                                    if (anchor != null){
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Alpha)
                                        (contentAnimator as ContentAnimator).addAnimatorItem(AnimatorItem.Scroll.Left)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 正向播放动画（出现）结束回调
     */
    protected open fun onShowAnimator(){
        // Reached either through the background animation callback or directly when animation is
        // off. It is the last step of showing.
        state = State.Shown
        onShowListener?.onShow(current)
        onResume()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Waits for the delay, then resumes on the lifecycleScope's main-thread dispatcher. The state
     * check makes repeated or late calls no-ops once dismissal has begun. The dialog's own
     * lifecycle scope is used, not the activity's.
     */
    override fun dismiss(delay: Long) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                delay(delay)
            }
            if (state != State.Dismissing && state != State.Dismissal){
                state = State.Dismissing
                onPause()
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                // When animating, removal waits for the background animator's callback, and the
                // content animator runs alongside it. Without a background animator, or with
                // animation off, the window is removed immediately.
                if (enableAnimator){
                    if (bgAnimator != null){
                        bgAnimator!!.dismiss { dismissInternal() }
                    }else{
                        dismissInternal()
                    }
                    contentAnimator?.dismiss()
                }else{
                    contentView?.alpha = 1f
                    dismissInternal()
                }
            }
        }
    }

    /**
     * Also called from the activity-destroy observer. The state is set to Dismissal before the
     * destroyed-activity check, so show() will accept a new call even when the remaining teardown
     * is skipped.
     */
    private fun dismissInternal() {
        state = State.Dismissal
        val context = context.activity
        if (context != null && context.isDestroyed) return
        // Order: close the window, notify the listener, run the onStop hook, dispatch ON_STOP,
        // then notify XDialogManager.
        dialog?.dismiss()
        onDismissListener?.onDismiss(current)
        onStop()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        XDialogManager.getInstance().onDismiss(this)
    }

    /**
     * Subclass hooks paired with ON_RESUME (after the show animation) and ON_PAUSE (at the start
     * of dismissal).
     */
    protected open fun onResume(){}

    protected open fun onPause(){}

    /**
     * Runs on each dismissal. It passes the host activity to
     * KeyboardUtils.unregisterOnKeyboardChangedListener and then removes the fragments named by
     * getFragmentNames.
     */
    protected open fun onStop() {
        context.activity?.let {
            KeyboardUtils.unregisterOnKeyboardChangedListener(it)
        }
        tryRemoveFragments()
    }

    /**
     * 记录fragment的集合名
     * @return List<String>?
     */
    protected open fun getFragmentNames(): List<String>?{
        // Subclasses that host fragments return their simple class names here so that
        // tryRemoveFragments can drop them on dismissal; null or empty removes nothing.
        return null
    }


    /**
     * 清除fragmentManager中的记录
     */
    protected open fun tryRemoveFragments(){
        // Acts only when the context is itself a FragmentActivity. Matching is by simple class
        // name, so every fragment of a listed class is removed, whoever added it; state-loss
        // commits allow this after the state has been saved.
        val fragmentActivity = context as? FragmentActivity
        fragmentActivity?.let { fa ->
            val fm = fa.supportFragmentManager
            val fragments = fm.fragments
            val fragmentNames = getFragmentNames()
            if (fragments.size > 0 && !fragmentNames.isNullOrEmpty()) {
                for ((i, fragment) in fragments.withIndex()) {
                    if (fragmentNames.contains(fragment.javaClass.simpleName)) {
                        fm.beginTransaction().remove(fragments[i]).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Moves the content relative to its current translation; for example translationX 10 with
     * update(5, −3) becomes 15, and Y drops by 3. Does nothing before content exists.
     */
    override fun update(x: Int, y: Int) : T {
        contentView?.let {
            it.translationX += x
            it.translationY += y
        }
        return current
    }


    /**
     * 根据Id查找对应view
     * @param id Int
     * @return T
     */
    protected fun <T : View> findViewById(id: Int): T {
        // Searches only inside the dialog container. The !! throws when no view has that id.
        return container.findViewById(id)!!
    }

    private var isCreated = false

    /**
     * Replaces any earlier item choice with this single item. It is applied by onInitAnimator at
     * the next show and turns off gravity-based defaults.
     */
    fun setContentAnimator(item: AnimatorItem) : T{
        if (contentAnimItems == null){
            contentAnimItems = mutableListOf(item)
        }else{
            contentAnimItems?.clear()
            contentAnimItems?.add(item)
        }
        return cast()
    }

    /**
     * Copies the given items, replacing the earlier ones. An empty list still counts as a choice,
     * so it leaves the content animator with no items instead of the defaults.
     */
    fun setContentAnimator(items: List<AnimatorItem>) : T{
        if (contentAnimItems == null){
            contentAnimItems = mutableListOf<AnimatorItem>().also {
                it.addAll(items)
            }
        }else{
            contentAnimItems?.clear()
            contentAnimItems?.addAll(items)
        }
        return cast()
    }

    /**
     * Called from onShowAnimator, after the show animation has finished, not when the window first
     * appears.
     */
    fun setOnShowListener(onShowListener: OnShowListener) : T{
        this.onShowListener = onShowListener
        return current
    }

    /**
     * Called from dismissInternal right after the window closes, before onStop and ON_STOP.
     */
    fun setOnDismissListener(onDismissListener: OnDismissListener) : T{
        this.onDismissListener = onDismissListener
        return current
    }


    /**
     * dialog出现事件监听接口
     */
    interface OnShowListener{
        /**
         * Receives the dialog that finished showing.
         */
        fun onShow(dialog: XDialog<*>)
    }

    /**
     * dialog销毁事件监听接口
     */
    fun interface OnDismissListener{
        /**
         * Receives the dialog that was dismissed.
         */
        fun onDismiss(dialog: XDialog<*>)
    }

    /**
     * dialog按下返回键事件监听接口
     */
    interface OnBackPressedListener {
        /**
         * Returning true consumes the back key, so neither onBackPressed nor dismissal runs.
         */
        fun onBackPressed(dialog: XDialog<*>) : Boolean
    }

    /**
     * The listener is consulted first on each back-key release, ahead of the subclass hook.
     */
    fun setOnBackPressedListener(onBackPressedListener: OnBackPressedListener) : T{
        this.onBackPressedListener = onBackPressedListener
        return current
    }

}
