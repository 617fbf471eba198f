package com.solnevik.tomo.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基于 ViewBinding 的 Adapter 基类，单布局。模板参数 [VB] 由子类显式声明。
 *
 * 特点：
 * - [onCreateViewHolder] 由基类统一用泛型实现：通过反射调用 [VB].inflate(layoutInflater, parent, false)
 *   并包装进 [BindingViewHolder]；子类不用手写。
 * - 子类只需在 [bindBinding] 里拿到 [VB] 实例，直接绑定属性即可。
 *
 * 使用示例：
 * ```
 * class TextAdapter : BaseAdapterViewBinding<TextRsp, ItemTextViewBinding>() {
 *     override fun bindBinding(holder: BaseAdapter.BaseViewHolder, binding: ItemTextViewBinding, item: TextRsp, position: Int) {
 *         binding.tvText.text = item.text
 *     }
 * }
 * ```
 */
abstract class BaseAdapterViewBinding<T, VB : ViewBinding> : BaseAdapter<T>() {

    /**
     * This is never used, because onCreateViewHolder is overridden to inflate through the binding
     * class.
     */
    final override fun getLayoutId(viewType: Int) = 0

    final override fun bindItem(holder: BaseViewHolder, item: T, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as? BindingViewHolder<VB> ?: return
        bindBinding(holder, vh.binding, item, position)
    }

    /** 由子类负责把 [item] 中的数据填充到 [binding] 中 */
    abstract fun bindBinding(holder: BaseViewHolder, binding: VB, item: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): VB {
        // Index 1 is VB. This only works when the concrete adapter directly extends this class
        // with a concrete binding class. Otherwise the casts throw.
        val vbClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VB>
        // This looks up the static inflate(LayoutInflater, ViewGroup, boolean) method.
        // Boolean::class.java resolves to the primitive boolean.
        val inflateMethod = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because inflate is static. Reflection runs on every view holder
        // creation.
        return inflateMethod.invoke(null, layoutInflater, parent, false) as VB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = inflateBinding(layoutInflater, parent)
        return BindingViewHolder(view)
    }

    /** 持有 ViewBinding 的 Holder */
    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
}
