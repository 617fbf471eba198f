/*
 * Base for the per-type row binders of a list adapter: it gives the layout for a view type and
 * fills a row from one item.
 */
package binder

import com.solnevik.tomo.base.adapter.CommonViewHolder

/**
 * Binds one item type of a [com.solnevik.tomo.base.adapter.CommonAdapter]: its layout and how its
 * data fills the row. The item type is the binder's type argument.
 */
abstract class ItemBinder<T> {

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun onBind(viewHolder: CommonViewHolder, data: T)
}
