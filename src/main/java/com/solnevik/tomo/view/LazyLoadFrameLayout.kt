package com.solnevik.tomo.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * LazyLoadFrameLayout
 *
 * 支持延迟加载的 FrameLayout 基类。子类重写 [onLoad]，
 * 在调用 [load] 时才创建内容；获取到可用的 `LifecycleOwner` 后
 * 通过 [onLifecycleBound] 回调通知子类。
 */
abstract class LazyLoadFrameLayout @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	/** 是否已经完成首次加载 */
	private var loaded = false
	/** view 尚未 attach 时的挂起绑定标记 */
	private var pendingLoad = false
	/** 已绑定的生命周期持有者 */
	var viewLifecycleOwner: LifecycleOwner? = null
		private set

	/**
	 * 提供给子类的加载入口, 在真正需要时再创建内部视图
	 * @param context 当前上下文
	 */
	abstract fun onLoad(context: Context)

	/** 当生命周期成功绑定时触发 */
	open fun onLifecycleBound(owner: LifecycleOwner) = Unit

	/** 对外暴露当前是否已经加载 */
    val isLoaded: Boolean get() = loaded

	/**
	 * 当前可用的生命周期宿主: 先沿 Context 链查找,
	 * 找不到时若已 attach 则取 ViewTree 上的宿主
	 */
	open val lifecycleOwner: LifecycleOwner?
		get() {
			var ctx = context
			// Walks the ContextWrapper chain and stops at the first LifecycleOwner. The view-tree
			// lookup is only tried once the view is attached.
			while (ctx is ContextWrapper) {
				if (ctx is LifecycleOwner) return ctx
				ctx = ctx.baseContext
			}
			return if (isAttachedToWindow) findViewTreeLifecycleOwner() else null
		}

	/**
	 * 主动触发内容加载, 多次调用不会重复执行
	 */
	fun load() {
		// loaded is set only after onLoad returns, so if onLoad throws, the next load call runs it
		// again.
		if (loaded) return
		onLoad(context)
		loaded = true
		tryBindLifecycle()
	}

	/**
	 * 外部显式注入生命周期宿主
	 * @param owner 需要使用的生命周期持有者
	 */
	fun bindLifecycle(owner: LifecycleOwner) {
		// This does not check loaded, so onLifecycleBound can run before onLoad.
		viewLifecycleOwner = owner
		onLifecycleBound(owner)
	}

	/**
	 * 在内容已加载的情况下执行回调
	 * @param action 业务回调
	 */
	fun runIfLoaded(action: () -> Unit): Boolean {
		if (!loaded) return false
		action()
		return true
	}

	/**
	 * 重置加载状态与生命周期绑定, 供复用场景使用
	 */
	open fun reset() {
		// pendingLoad is cleared as well, so a later attach does not bind an owner to the reset
		// view.
		loaded = false
		pendingLoad = false
		viewLifecycleOwner = null
		removeAllViews()
	}

	/**
	 * 尝试解析可用的生命周期宿主
	 * 如果在 attach 之前调用，将延迟到 attach 后再解析
	 */
	fun tryBindLifecycle() {
		lifecycleOwner?.let { owner ->
			viewLifecycleOwner = owner
			onLifecycleBound(owner)
		} ?: run {
			// If the view is attached and still has no owner, nothing is queued and binding is not
			// retried.
			if (!isAttachedToWindow) {
				pendingLoad = true
			}
		}
	}

	/**
	 * 工具方法, 基于已绑定的生命周期创建 ViewModel
	 * @param clazz ViewModel 类型
	 */
	open fun <T> getViewModel(clazz: Class<T>): T? where T : ViewModel {
		// Returns null when no owner is bound or the owner is not a ViewModelStoreOwner.
		return (viewLifecycleOwner as? ViewModelStoreOwner)?.let { ViewModelProvider(it).get(clazz) }
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// 视图挂载后补偿处理
		if (pendingLoad) {
			pendingLoad = false
			// Skipped if bindLifecycle injected an owner while the view was detached.
			if (viewLifecycleOwner == null) {
				tryBindLifecycle()
			}
		}
	}

}
