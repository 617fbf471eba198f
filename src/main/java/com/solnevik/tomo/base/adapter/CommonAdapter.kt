package com.solnevik.tomo.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import binder.ItemProvider
import java.lang.reflect.ParameterizedType

/**
 * Adapter of mixed items: each registered [ItemBinder] lays out and binds the items of its type
 * argument; a click on a row reports its item and position.
 */
open class CommonAdapter : RecyclerView.Adapter<CommonViewHolder>() {

    private val types = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemBinder<Any>>()
    private val items = ArrayList<Any>()
    private var onItemClick: ((Any, Int) -> Unit)? = null
    private var provider: ItemProvider<Any>? = null
    private var onBindItem: ((CommonViewHolder, Any, Int) -> Unit)? = null

    /** Registers a binder by its class (created through its no-argument constructor). */
    @Suppress("UNCHECKED_CAST")
    fun register(binderClass: Class<out ItemBinder<*>>): CommonAdapter {
        val type = (binderClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        types.add((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>)
        binders.add(binderClass.getDeclaredConstructor().newInstance() as ItemBinder<Any>)
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setList(list: List<Any>) = setItems(list)

    /** The items shown, in order. */
    val data: List<Any> get() = items

    /** The item at [position]. */
    fun getItem(position: Int): Any = items[position]

    fun setOnItemClickListener(listener: (Any, Int) -> Unit) {
        onItemClick = listener
    }

    /** Makes [providerClass] lay out and bind all items, each in the view type it picks. */
    @Suppress("UNCHECKED_CAST")
    fun addProvider(providerClass: Class<out ItemProvider<*>>): CommonAdapter {
        provider = providerClass.getDeclaredConstructor().newInstance() as ItemProvider<Any>
        return this
    }

    /** [listener] runs after each row is bound, with its holder, item and position. */
    fun setOnBindItemListener(listener: (CommonViewHolder, Any, Int) -> Unit) {
        onBindItem = listener
    }

    fun getItems(): List<Any> = items

    override fun getItemViewType(position: Int): Int =
        provider?.getItemViewType(items[position]) ?: types.indexOfFirst { it.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val layout = provider?.getLayoutId(viewType) ?: binders[viewType].getLayoutId(viewType)
        return CommonViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = items[position]
        provider?.onBind(holder, item) ?: binders[holder.itemViewType].onBind(holder, item)
        onBindItem?.invoke(holder, item, position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
