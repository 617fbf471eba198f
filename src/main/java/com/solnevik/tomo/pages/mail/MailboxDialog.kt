/*
 * Shows the mailbox as a dialog that loads mail page by page from BackendMailboxViewModel into a
 * MailAdapter list. onCreated wires the views and loads page 1. Scrolling near the end loads
 * further pages, and a tap on the empty box retries when nothing is listed. Opening a mail shows
 * MailDetailDialog, marks the mail read locally and through the view model, and locks the list
 * until the detail closes; claiming rewards shows a result dialog and flags the row as received.
 * The loading, hasMore, released and interactionLocked flags are shared by these paths, and
 * dismiss sets released so late callbacks are ignored.
 */
package com.solnevik.tomo.pages.mail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.mail.MailInstance
import com.solnevik.tomo.bean.mail.MailPage
import com.solnevik.tomo.bean.mail.MailResult
import com.solnevik.tomo.databinding.ActivityMailBinding
import com.solnevik.tomo.dialog.RewardResultDialog
import com.solnevik.tomo.manager.SoundManager
import com.solnevik.tomo.pages.mail.dialog.MailDetailDialog
import com.solnevik.tomo.pages.mail.viewmodel.BackendMailboxViewModel
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent

/** 邮件预览（从后台获取数据） */
class MailboxDialog(context: Context) :
    BaseFrameDialog<ActivityMailBinding, MailboxDialog>(context), ViewModelStoreOwner {
    /**
     * Kept as one instance so removeCallbacks can cancel a hide that is still pending.
     */
    private val hideErrorRunnable = Runnable { hideError() }
    private val handler = Handler(Looper.getMainLooper())
    private val pageSize = 20

    /**
     * Assigned in onCreated; anything that reaches the view model must run after that.
     */
    private lateinit var viewModel: BackendMailboxViewModel
    /**
     * The Lazy is held in its own field next to the delegate; the adapter is built on first
     * access, which happens in setupViews.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter: MailAdapter by adapterLazy


    // 分页状态
    private var pageIndex = 1
    /**
     * Set from each successful page; once it is false, scrolling no longer requests pages.
     */
    private var hasMore = true
    /**
     * Stops overlapping requests; it is cleared when a result arrives or when starting the call
     * throws.
     */
    private var loading = false
    /**
     * Set by dismiss; callbacks that arrive afterwards return early.
     */
    private var released = false
    /**
     * True while the detail of a mail that was unread is open.
     */
    private var interactionLocked = false

    override fun onCreated() {
        // Reset here so requests and callbacks work again after an earlier dismiss.
        released = false

        this.setGravity(Gravity.CENTER)
        this.setDismissOnBackPressed(false).setDismissOnTouchOutside(false)

        // The dialog itself is the ViewModelStoreOwner passed to the provider.
        viewModel = ViewModelProvider(this)[BackendMailboxViewModel::class.java]

        // 页面统计
        MobclickAgent.onEvent(app, "邮箱主页")

        setupViews()
        loadFirstPage()
    }

    private fun setupViews() {
        binding.btnClose.onClick { onCloseClick(it) }

        val layoutManager = LinearLayoutManager(binding.rvMail.context)

        binding.rvMail.apply {
            this.layoutManager = layoutManager
            adapter = this@MailboxDialog.adapter
            // With item animations off, markRead and markReceived redraw a row without a change
            // animation.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateGradientMask()
                    // Only downward scrolls load more, and never while a request runs or after the
                    // last page.
                    if (dy <= 0 || loading || !hasMore) return
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Loads when the last visible row is within 5 of the end: with 40 items and 6
                    // visible starting at position 29, 6 + 29 = 35 >= 35, so the next page is
                    // requested.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount - 5) {
                        loadNextPage()
                    }
                }
            })
        }

        binding.boxEmpty.setOnClickListener { onEmptyBoxClick(it) }
    }

    private fun onCloseClick(view: View) {
        // 播放取消按钮音效
        SoundManager.play(R.raw.dialog_cancel_btn)

        dismiss()
    }

    private fun onEmptyBoxClick(view: View) {
        // Retries only when the list is empty and no request is running, for example after a
        // failed first load.
        if (!loading && adapter.isEmpty()) {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        // Restarts paging; the page index in the response then sets the page after it.
        pageIndex = 1
        hasMore = true
        loadPage(page = pageIndex, append = false)
    }

    private fun loadNextPage() {
        if (hasMore && !loading) {
            // pageIndex already holds the next page, because onLoadResult stores the loaded index
            // plus one.
            loadPage(page = pageIndex, append = true)
        }
    }

    private fun loadPage(page: Int, append: Boolean) {
        if (loading || released) return

        loading = true
        // On a first load this shows the spinner in the empty box; appends show no spinner.
        setLoadingVisible(append)
        // runCatching only catches exceptions thrown while starting the request. Results and
        // errors reported later arrive through the callback.
        runCatching {
            viewModel.loadMails(
                pageSize = pageSize,
                pageIndex = page,
            ) { result ->
                if (released) return@loadMails
                onLoadResult(result, append)
            }
        }.onFailure {
            loading = false
            setLoadingVisible(append)
            showMessage(it.message ?: "Load mail list failed")
        }
    }

    private fun onLoadResult(result: MailResult<MailPage>, append: Boolean) {
        // loading is cleared before any branch, so a later scroll or empty-box tap can retry after
        // every outcome.
        loading = false
        setLoadingVisible(append)

        if (!result.isSuccess()) {
            showMessage(result.errorMessage ?: "Load mail list failed")
            // A failed append keeps the rows already listed; only an empty first load falls back
            // to the empty box.
            if (!append && adapter.isEmpty()) {
                setEmptyState(isEmpty = true, isLoading = false)
            }
            return
        }

        val data = result.data
        if (data == null) {
            showMessage("Mail data is empty")
            if (!append && adapter.isEmpty()) {
                setEmptyState(isEmpty = true, isLoading = false)
            }
            return
        }

        hasMore = data.hasMore
        // The next request uses the page the server reports plus one: if page 2 comes back, page 3
        // is asked for next.
        pageIndex = data.pageIndex + 1

        if (append) {
            adapter.addMails(data.items)
        } else {
            adapter.replaceMails(data.items)
        }

        // Shows the empty box if the list is still empty, and rechecks the bottom mask after
        // layout.
        refreshEmptyState()
    }

    private fun createAdapter(): MailAdapter {
        return MailAdapter { mail, position ->
            onMailItemClick(mail, position)
        }
    }

    private fun onMailItemClick(mail: MailInstance, position: Int) {
        openMail(mail, position)
    }

    private fun openMail(mail: MailInstance, position: Int) {
        if (interactionLocked) return
        // Ids of zero or below are refused before any dialog opens.
        if (mail.id <= 0) {
            showMessage("Mail id is invalid")
            return
        }
        // Only unread mail locks the list; the onComplete callback unlocks it when the detail
        // closes.
        val shouldMarkRead = !mail.isRead
        if (shouldMarkRead) {
            setListEnabled(false)
        }
        val detailDialog = MailDetailDialog(getDialogContext())
        detailDialog.onClaimClick = { mMailInstance ->
            loadMailDetail(detailDialog, mail, mMailInstance)
        }
        detailDialog.bind(
            mail = mail,
            onComplete = {
                onDetailDismissed()
            },
        )
        // The row is marked read locally at once. The request to the view model runs after that,
        // and its result does not change the row.
        if (shouldMarkRead) {
            adapter.markRead(mail.id)
            markMailRead(mail.id)
        }
    }

    private fun loadMailDetail(detailDialog: MailDetailDialog, srcMail: MailInstance, mail: MailInstance){
        // onRewardClaimed runs from the view model's callback.
        viewModel.getRewardReceive(mail.id) {
            onRewardClaimed(detailDialog, mail, srcMail)
        }
    }

    private fun onRewardClaimed(detailDialog: MailDetailDialog, srcMail: MailInstance, mail: MailInstance) {
        detailDialog.showClaimed()
        val rewards = srcMail.rewards
        if (rewards != null) {
            RewardResultDialog(detailDialog.getDialogContext(), rewards).show()
        }
        // Switches the row's gift icon to the received image.
        adapter.markReceived(mail.id)
    }

    private fun onDetailDismissed() {
        setListEnabled(true)
    }

    private fun markMailRead(mailId: Int) {
        runCatching {
            viewModel.markMailRead(mailId) { result ->
                if (released) return@markMailRead
                onMarkReadResult(result)
            }
        }.onFailure {
            showMessage(it.message ?: "Mark mail read failed")
        }
    }

    private fun onMarkReadResult(result: MailResult<*>) {
        if (released) return

        if (!result.isSuccess()) {
            showMessage(result.errorMessage ?: "Mark mail read failed")
        }
    }

    /**
     * Three guards change together: openMail checks interactionLocked, the view holder checks the
     * adapter flag, and the RecyclerView is disabled.
     */
    private fun setListEnabled(enabled: Boolean) {
        interactionLocked = !enabled // 邮件详情打开后列表禁用
        adapter.setClickEnabled(enabled) // 邮件详情打开后列表禁用

        binding.rvMail.isEnabled = enabled
    }

    /**
     * Scales the frame from 70% to full size over 150 ms; dismiss cancels the animation if it is
     * still running.
     */
    fun playEntranceAnimation() {
        binding.mailFrame.show() // 直接展示真实内容
        binding.mailFrame.scaleX = 0.7f
        binding.mailFrame.scaleY = 0.7f
        binding.mailFrame
            .animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(150)
            .start()
    }

    private fun refreshEmptyState() {
        setEmptyState(isEmpty = adapter.isEmpty(), isLoading = false)
        // Posted so canScrollVertically is checked after the new items are laid out, and skipped
        // if the dialog was dismissed in the meantime.
        binding.rvMail.post { updateGradientMaskIfActive() }
    }

    private fun setLoadingVisible(append: Boolean) {
        // Called before and after each request. While a first load runs it shows the spinner;
        // afterwards it hides the spinner. Appends never change it.
        if (loading && !append) {
            setEmptyState(isEmpty = true, isLoading = true)
            return
        }
        if (!append) {
            binding.progressLoading.isVisible = false
            binding.progressLoading.stopAnimation(false)
        }
    }

    private fun setEmptyState(isEmpty: Boolean, isLoading: Boolean) {
        binding.boxEmpty.isVisible = isEmpty
        // The text and the spinner share the empty box: isEmpty true with isLoading true shows
        // only the spinner, and with isLoading false only the text.
        binding.tvEmptyText.isVisible = isEmpty && !isLoading
        binding.progressLoading.isVisible = isEmpty && isLoading

        if (isEmpty && isLoading) {
            binding.progressLoading.startLoading()
        } else {
            binding.progressLoading.stopAnimation(false)
        }
    }

    private fun updateGradientMask() {
        // 当有数据且可以滚动时显示底部遮罩
        val shouldShow = !adapter.isEmpty() && binding.rvMail.canScrollVertically(1)
        binding.mailPreviewGradientMask.isVisible = shouldShow

    }

    private fun updateGradientMaskIfActive() {
        if (!released) {
            updateGradientMask()
        }
    }

    private fun showMessage(message: String) {
        updateGradientMask()
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.isVisible = true
        handler.removeCallbacks(hideErrorRunnable)
        // Each call restarts the 1800 ms timer, so the newest message stays up for the full time.
        handler.postDelayed(hideErrorRunnable, 1800)
    }

    private fun hideError() {
        // INVISIBLE keeps the error view's space, so the layout does not jump.
        binding.tvError.visibility = View.INVISIBLE
    }

    override fun dismiss(delayMillis: Long) {
        // Runs only once; later calls return before reaching super.dismiss.
        if (released) return
        released = true
        // Unlocks the list in case a detail dialog was still open.
        setListEnabled(true)
        binding.mailFrame.animate().cancel()
        binding.progressLoading.stopAnimation(false)
        binding.rvMail.apply {
            // Removing the listeners and the adapter stops scroll-triggered loads and rebinds
            // after the dialog closes.
            clearOnScrollListeners()
            adapter = null
        }
        // Removes every callback still queued on this handler, including a pending error hide.
        handler.removeCallbacksAndMessages(null)
        super.dismiss(delayMillis)
    }
}
