package com.solnevik.tomo.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick

/**
 * 通用 RecyclerView Adapter 基类，支持多类型。
 *
 * 子类实现 [getLayoutId] 返回 viewType 对应的 layout，并在 [bindItem] 中绑定数据；
 * 点击 item 时回调 [itemClickListener]。
 *
 * ```
 * class DemoAdapter : BaseAdapter<DemoBean>() {
 *     override fun getLayoutId(viewType: Int) = R.layout.item_demo
 *
 *     override fun bindItem(holder: BaseViewHolder, item: DemoBean, position: Int) {
 *         val binding = ItemDemoBinding.bind(holder.itemView)
 *         binding.tvTitle.text = item.title
 *     }
 * }
 * ```
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {

    /**
     * This list is mutable. Editing it directly bypasses the notify calls, so use setData or
     * addItems.
     */
    val items = ArrayList<T>()

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        // The whole list is replaced, so every visible row rebinds.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun addItems(list: List<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This returns the live backing list, not a copy.
     */
    fun getData(): List<T> = items

    /** 子类返回该 viewType 对应的 layout 资源 id */
    abstract fun getLayoutId(viewType: Int): Int

    /** 子类负责绑定 layout 到 [T] 的数据 */
    abstract fun bindItem(holder: BaseViewHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The listener is reattached on every bind so a recycled view does not keep an earlier
        // item's click.
        holder.itemView.onClick {
            itemClickListener?.invoke(items[position], holder.absoluteAdapterPosition)
        }
        bindItem(holder, items[position], position)
    }

    override fun getItemCount() = items.size

    var itemClickListener: ((T, Int) -> Unit)? = null

    /** 仅持有 itemView 的 Holder */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
