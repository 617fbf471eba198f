/*
 * Lets the user choose a coffee price from a two-column grid and confirm it. The binding and
 * adapter are created lazily and shared by every handler. onCreated wires the grid, the disabled
 * confirm button, a scroll listener and the adapter's selection callback, and observeData links
 * the coin balance to the remaining label. A selection enables confirm and marks the label
 * selected when the balance covers the price. Confirm passes the selected price to
 * onPriceSelected, and setMenuData resets the button and scrolls to the top.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.bean.CoffeePrice
import com.solnevik.tomo.databinding.DialogCoffeeOrderBinding
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.CloseDialog
import com.solnevik.tomo.view.GridSpaceItemDecoration
import com.mc.fastkit.ext.dpi as dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class CoffeeOrderDialog(context: Context) : CloseDialog(context) {
    /**
     * The binding is inflated on first access and then reused by createContentView and all
     * handlers.
     */
    private val orderBinding by lazy { createDialogBinding(context) }
    private val menuAdapter by lazy { createMenuAdapter() }
    /**
     * The caller supplies this callback, and if it is null, confirm does nothing.
     */
    var onPriceSelected: ((CoffeePrice) -> Unit)? = null

    private fun createMenuAdapter(): MenuAdapter {
        return MenuAdapter()
    }

    private fun createDialogBinding(context: Context): DialogCoffeeOrderBinding {
        return DialogCoffeeOrderBinding.inflate(LayoutInflater.from(context))
    }

    private fun onRemainingChanged(it: Int) {
        orderBinding.tvRemaining.text = it.toString()
        // With no selection, only the text updates and the selected flag keeps its previous value.
        val currentPrice = menuAdapter.selectedItem

        if (currentPrice != null) {
            // A null balance counts as 0, and the price is compared after toInt(). With a balance
            // of 30 and a price of 30 the label is selected, and with a balance of 29 it is not.
            orderBinding.tvRemaining.isSelected = (CoinManager.instance.coinBalance.value ?: 0) >= currentPrice.price.toInt()
        }

    }

    private fun onConfirmClick(view: View) {
        // Nothing happens when no item is selected, and this handler does not dismiss the dialog.
        menuAdapter.selectedItem?.let { onPriceSelected?.invoke(it) }
    }

    private fun onPriceChanged(it: CoffeePrice) {
        orderBinding.btnConfirm.isEnabled = true
        orderBinding.tvConfirmText.isSelected = true
        orderBinding.tvRemaining.isSelected = (CoinManager.instance.coinBalance.value ?: 0) >= it.price.toInt()
    }

    override fun onCreated() {
        super.onCreated()
        orderBinding.rvMenu.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        orderBinding.rvMenu.adapter = menuAdapter
        orderBinding.rvMenu.addItemDecoration(GridSpaceItemDecoration(2, 8.dp, 8.dp, 8.dp))
        // The button stays disabled until the adapter reports a selection through onPriceChanged.
        orderBinding.btnConfirm.isEnabled = false
        orderBinding.btnConfirm.onClick {
            onConfirmClick(it)
        }

        orderBinding.rvMenu.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                // grid set above.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // The view stays visible while the last item is not fully shown. With 6 items, a
                // last complete position of 3 shows it and 5 hides it. An empty list gives -1 for
                // both values, which hides it.
                orderBinding.shapedView.isVisible = lastVisibleItemPosition != itemCount - 1
            }
        })

        menuAdapter.onItemSelected = {
            onPriceChanged(it)
        }
    }

    override fun observeData() {
        super.observeData()
        // Observing with this dialog as owner ties the updates to its lifecycle, and each balance
        // change reruns onRemainingChanged.
        CoinManager.instance.coinBalance.observe(this) {
            onRemainingChanged(it)
        }
    }

    override fun createContentView(): View {
        return orderBinding.root
    }

    fun setMenuData(list: List<CoffeePrice>) {
        // New data disables confirm again until the adapter reports another selection.
        orderBinding.btnConfirm.isEnabled = false
        orderBinding.tvConfirmText.isSelected = false
        menuAdapter.setData(list)
        orderBinding.rvMenu.scrollToPosition(0)
    }
}
