/*
 * Adds a per-item view type to a binder, so one item class can use several row layouts.
 */
package binder

/**
 * A binder that lays out its items in more than one way: it picks each item's view type, and the
 * layout of each view type (see [com.solnevik.tomo.base.adapter.CommonAdapter.addProvider]).
 */
abstract class ItemProvider<T> : ItemBinder<T>() {

    abstract fun getItemViewType(data: T): Int
}
