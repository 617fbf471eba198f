/*
 * Shows a centered receipt dialog that lists the chosen furniture items in a three-column grid
 * with their summed price, and lets the user remove items, cancel, or buy. The adapter owns the
 * working list, and each removal calls back into the dialog so the total is recomputed and the
 * dialog closes once the list is empty. Confirm compares the cached total with the coin balance
 * from CoinManager. If the balance is short, it shows a toast and opens the "/bank" page.
 * Otherwise it sends the remaining item ids to ShopReceiptModel.buyShop, and the callback passed
 * to it dismisses the dialog and hands the remaining items to onPurchased.
 */
package com.solnevik.tomo.dialog

import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.activity
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.databinding.DialogShopReceiptBinding
import com.solnevik.tomo.databinding.ItemShopReceiptBinding
import com.mc.fastkit.ext.color as colorOf
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.flutter.FlutterRouter
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.ShopReceiptModel
import com.solnevik.tomo.view.GridSpaceItemDecoration
import com.solnevik.tomo.bean.FurnitureItem
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 购物小票
 *
 * @param items 小票商品
 * @param onPurchased 购买成功后回调
 */
class ShopReceiptDialog(
    context: Context,
    private val items: List<FurnitureItem>,
    private val onPurchased: ((items: List<FurnitureItem>) -> Unit)? = null,
) : BaseFrameDialog<DialogShopReceiptBinding, ShopReceiptDialog>(context) {
    override var contentGravity: Int = Gravity.CENTER
    override var bgColor: Int = context.colorOf(R.color.black_70)
    override var isDismissOnTouchOutside: Boolean = false
    override var isDismissOnBackPressed: Boolean = false

    private val adapter by lazy { ReceiptAdapter() }
    private val model by lazy { model(ShopReceiptModel::class.java) }
    /**
     * Cached sum of the adapter's item prices; confirm reads this field instead of summing again,
     * so updateTotal must run after every change to the list.
     */
    private var totalPrice = 0

    override fun onCreated() {
        binding.topCoin.setTopMargin(context.statusBarHeight)
        binding.rvItems.adapter = adapter
        adapter.setData(items)
        // With three columns, more than six items means more than two rows (seven items need a
        // third row), and only then does the bottom shadow start visible.
        binding.shadowBottom.isVisible = items.size > 6
        binding.rvItems.layoutManager = object : GridLayoutManager(context, 3) {
            // Reads the live adapter size, so once removals bring the count down to six or fewer,
            // the grid stops scrolling vertically.
            override fun canScrollVertically() = adapter.getData().size > 6
            override fun canScrollHorizontally() = false
        }
        binding.rvItems.addItemDecoration(
            GridSpaceItemDecoration(3,
                8.dpi, 8.dpi, 16.dpi)
        )
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is GridLayoutManager) {
                    val manager = recyclerView.layoutManager as GridLayoutManager
                    // Completely visible positions are used, so a partly shown last row still
                    // counts as not at the bottom and keeps the bottom shadow on.
                    val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                    val firstCompletelyVisibleItemPosition =
                        manager.findFirstCompletelyVisibleItemPosition()
                    val allItem = manager.itemCount
                    // 未滚到底部时显示底部阴影，离开顶部时显示顶部阴影
                    binding.shadowBottom
                        .isVisible = lastVisibleItemPosition != allItem - 1
                    binding.shadowTop.isVisible = firstCompletelyVisibleItemPosition != 0
                }
            }
        })
        // Sets the initial total from the items passed in, before any removal happens.
        updateTotal()
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnConfirm.onClick {
            // A balance that has no value yet is treated as zero coins, so any positive total
            // counts as insufficient.
            val coin = CoinManager.instance.coinBalance.value ?: 0
            if (totalPrice > coin) {
                toast(R.string.shop_coin_insufficient)
                val activity = context.activity
                if (activity != null) {
                    val params = HashMap<String, Any>()
                    params["from"] = "android"
                    params["fromScene"] = 2
                    FlutterRouter.openPage(activity, "/bank")
                }
                return@onClick
            }
            // Ids come from the adapter's current list, so items removed in the dialog are left
            // out of the purchase.
            val ids = adapter.getData().map { it.id }
            model.buyShop(ids) {
                dismiss()
                onPurchased?.invoke(adapter.getData())
            }
        }
        // Runs after the adapter drops an item; emptying the list closes the dialog without buying
        // and without calling onPurchased.
        adapter.onRemove = {
            updateTotal()
            if (adapter.getData().isEmpty()) {
                dismiss()
            }
        }
    }

    override fun observeData() {
        // The dialog is the lifecycle owner here, and each new balance value replaces the top coin
        // text.
        CoinManager.instance.coinBalance.observe(this) { integer ->
            binding.topCoin.setCoinText(integer.toString())
        }
    }

    private fun updateTotal() {
        // Sums price over the remaining items; an empty list gives 0.
        totalPrice = adapter.getData().sumOf { it.price }
        binding.tvTotalAmount.setText(totalPrice.toString())
    }

    /**
     * Grid adapter for receipt rows that removes items from its own list and reports each removal
     * through onRemove.
     */
    class ReceiptAdapter : BaseAdapterViewBinding<FurnitureItem, ItemShopReceiptBinding>() {
        var onRemove: ((item: FurnitureItem) -> Unit)? = null
        override fun bindBinding(
            holder: BaseAdapter.BaseViewHolder,
            viewBind: ItemShopReceiptBinding,
            bean: FurnitureItem,
            i: Int,
        ) {
            viewBind.tvName.setText(bean.name)
            viewBind.tvPrice.setText(bean.price.toString())
            viewBind.ivIcon.loadImage(bean.tinyImg)
            viewBind.ivRemove.onClick {
                // The position is read at click time rather than using the bind-time index i,
                // because earlier removals shift rows that were never rebound.
                items.removeAt(holder.absoluteAdapterPosition)
                notifyItemRemoved(holder.absoluteAdapterPosition)
                onRemove?.invoke(bean)
            }
        }
    }
}
