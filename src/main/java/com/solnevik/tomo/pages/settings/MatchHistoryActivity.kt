/*
 * Shows a swipeable list of past pairings carried in the BindQueryBean intent extra, and lets the
 * user either continue without restoring or pay to restore the pairing on the current page.
 * onCreated reads the extra, gives avatar info and the recover list to the pager adapter, and
 * builds a dot indicator with one dot per list entry. Page changes update recoverIndex and
 * re-centre the indicator. The restore button opens PayChooseDialog for the pair at recoverIndex,
 * and startPurchase passes the chosen channel to PayChannel and handles the result code. On
 * success it refreshes user data, opens RecoverResultActivity with that pair and finishes.
 */
package com.solnevik.tomo.pages.settings

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.bean.RecoverItem
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ActivityMatchHistoryBinding
import com.mc.fastkit.ext.stripZeros
import com.solnevik.tomo.ext.getParcelableCompat
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.NavigationManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.settings.dialog.PayChooseDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.PayChannel
import com.solnevik.tomo.utils.CacheUtils
import event.EventHub
import event.emit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class MatchHistoryActivity : BaseFrameActivity<ActivityMatchHistoryBinding>() {

    companion object {
        /**
         * Key under which start stores the bean and getBindQueryBean reads it back.
         */
        const val EXTRA_BIND_QUERY = "bindQueryBean"

        /**
         * The bean is the only input the screen reads. Without it the pager and indicator stay
         * empty, and both the continue and restore buttons do nothing.
         */
        fun start(context: Context, mBindQueryBean: BindQueryBean) {
            val intent = Intent(context, MatchHistoryActivity::class.java)
            intent.putExtra(EXTRA_BIND_QUERY, mBindQueryBean)
            context.startActivity(intent)
        }
    }

    private val adapter: MatchHistoryAdapter by lazy { MatchHistoryAdapter() }
    private val indicatorAdapter: MatchHistoryIndicatorAdapter by lazy { MatchHistoryIndicatorAdapter() }
    /**
     * Written only by onPageSelected and read by updatePayChooser and the success path. It starts
     * at 0 because the pager first shows page 0.
     */
    private var recoverIndex = 0 // 当前选中的配对下标
    /**
     * Read from CacheUtils on first access, which happens inside onCreated when the extra is
     * present.
     */
    private val user: User by lazy {
        CacheUtils.user
    }

    /**
     * 初始化指示器
     */
    private fun setupIndicator(size: Int) {
        // 设置布局管理器和圆点装饰
        binding.llIndicator.apply {
            // The layout manager and dot decoration are installed before the adapter is attached,
            // so the first layout already uses them.
            layoutManager = IndicatorLayoutManager(this@MatchHistoryActivity)
            addItemDecoration(MatchHistoryIndicatorAdapter.DotItemDecoration())
        }

        // 设置适配器数据
        indicatorAdapter.setItemCount(size)
        binding.llIndicator.adapter = indicatorAdapter

        // A dot click only moves the pager. The pager callback then updates recoverIndex and the
        // dot selection, so both kinds of navigation share one path.
        indicatorAdapter.setOnItemClickListener { position ->
            selectPage(position)
        }
        // 默认选中第一个
        updateIndicatorSelection(0)
    }

    /**
     * 切换到指定页面
     */
    private fun selectPage(index: Int) {
        // Smooth scroll. onPageSelected fires afterwards and keeps recoverIndex in step with the
        // visible page.
        binding.viewPager.setCurrentItem(index, true)
    }

    /**
     * `it` is the channel picked in PayChooseDialog. Result code -4 means unknown, -3 or -2 means
     * error or cancel (with a retry offered), and 0 means success. Any other code gets no
     * reaction.
     */
    private fun startPurchase(
        pairId: Long,
        productId: String,
        gid: String,
        it: PayChannel.PayChannelEvent,
    ) {
        // polymerId carries the pair id, which ties the payment to the pairing on the current
        // page.
        PayChannel.pay(
            productId = productId,
            quantity = 4,
            event = it,
            gid = gid,
            feePreType = 3,
            polymerId = pairId,
        ) { result ->
            when (result.errCode) {
                -4 -> {
                    // 支付结果未知
                    ConfirmDialog(context)
                        .setTitle(R.string.pay_error_title)
                        .setContent(R.string.pay_no_result).setContent { it.gravity = Gravity.CENTER }
                        .setNegative(R.string.pay_not_paid).setPositive(R.string.pay_sure_pay)
                        .setOnNegativeClickListener {
                            // Both buttons of the unknown-result dialog only dismiss it, and the
                            // payment state is not queried again.
                            it.dismiss()
                        }.setOnPositiveClickListener {
                            it.dismiss()
                        }
                        .show()
                }

                -3, -2 -> {
                    // 支付错误或用户取消
                    ConfirmDialog(context)
                        .setTitle(R.string.pay_error_title)
                        .setContent(R.string.pay_error).setContent { it.gravity = Gravity.CENTER }
                        .setNegative(R.string.cancel_pay).setPositive(R.string.continue_pay)
                        .setOnPositiveClickListener { dialog ->
                            startPurchase(pairId, productId, gid, it)
                            // The retry calls startPurchase again with the same arguments before
                            // this dialog is dismissed, so each further failure opens a fresh
                            // dialog.
                            dialog.dismiss()
                        }.setOnNegativeClickListener {
                            it.dismiss()
                        }
                        .show()
                }

                0 -> {
                    MobclickAgent.onEvent(app, "支付成功")
                    // 支付成功
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so the delay and refresh are cancelled if the
                        // activity is destroyed within that second.
                        delay(1000)
                        NavigationManager.refresh()
                        CoinManager.instance.getUser {
                            val bindQueryBean = getBindQueryBean()
                            if (bindQueryBean != null) {
                                val recoverList = bindQueryBean.recoverItem?.recoverList
                                if (recoverList != null) {
                                    // The index comes from the pager position over this same list.
                                    // The element is nullable, so a null entry skips the result
                                    // screen but still finishes.
                                    val recoverPair = recoverList[recoverIndex]
                                    if (recoverPair != null) {  //携带过去
                                        RecoverResultActivity.start(context, bindQueryBean, recoverPair)
                                    }
                                }
                                // Finishes only when the extra is present. The success event below
                                // is emitted in either case.
                                finish()
                            }
                            EventHub.paySuccessEvent().emit()
                        }
                    }
                }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "恢复数据页面")
        // Both views are pushed below the status bar because the layout draws under it.
        binding.ivBack.setTopMargin(context.statusBarHeight)
        binding.bgTitleImg.setTopMargin(context.statusBarHeight)
        // 返回按钮
        binding.ivBack.onClick {
            finish()
        }

        // 继续按钮
        binding.btnContinue.onClick {
            // Works only when the extra exists. It closes this screen, then posts the bean, read
            // again from the intent, on the "showMatchInitData" channel for whoever listens there.
            getBindQueryBean()?.let {
                finish()
                // 继续操作
                FlowBus.with<BindQueryBean?>("showMatchInitData").post(getBindQueryBean())
            }
        }

        // 恢复数据按钮
        binding.btnRestore.onClick {
            updatePayChooser()
        }
        // ImageView applies imageMatrix only in MATRIX scale type, so fitBackgroundImage depends
        // on this line.
        binding.bgImg.scaleType = ImageView.ScaleType.MATRIX
        // Posted so that the view has a measured width when the scale is computed.
        binding.bgImg.post {
            fitBackgroundImage()
        }
        // 设置ViewPager
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                recoverIndex = position
                updateIndicatorSelection(position)

            }
        })
        // Own avatar and sex come from the cached user, and the partner's come from the bean, with
        // an empty avatar when the bean has none.
        getBindQueryBean()?.let {
            adapter.setAvatarInfo(
                user.avatar, user.sex, it.avatar ?: "", it.sex, //获取自己的头像和性别
            )
            // Price is divided by 100 before formatting: a price of 650f gives 6.5, and a missing
            // price gives 0.
            binding.tvRestore.text = (
                app.getString(
                    R.string.match_restore_data,
                    ((it.recoverItem?.price ?: 0f) / 100).stripZeros()
                )
            )
        }
        getBindQueryBean()?.let {
            val recoverList = it.recoverItem?.recoverList
            if (recoverList != null) {
                // The indicator gets the same count as the pager data, so dot positions match page
                // positions.
                setupIndicator(recoverList.size)
                adapter.setData(recoverList)
            }

        }

    }

    /**
     * Scales the image uniformly so that its width fills the view and its height follows the
     * aspect ratio, anchored top-left. For example, a 1080 px wide view and a 720 px wide drawable
     * give a scale of 1.5.
     */
    private fun fitBackgroundImage() {
        val drawable = binding.bgImg.drawable ?: return

        val bgImg = binding.bgImg
        val imageView = bgImg

        // 获取imageView的宽度
        val viewWidth = imageView.width.toFloat()

        // 获取图片的原始宽度
        val intrinsicWidth = drawable.intrinsicWidth.toFloat()

        // 计算缩放比例，使图片宽度等于imageView宽度
        val scale = viewWidth / intrinsicWidth

        // 创建矩阵
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // A zero translation keeps the scaled image at the top-left corner.
            postTranslate(0f, 0f)
        }
        // 设置矩阵到ImageView
        bgImg.imageMatrix = matrix
    }

    /**
     * 滚动指示器到指定位置
     */
    private fun scrollIndicator(position: Int) {
        // 使用post确保在布局完成后执行
        binding.llIndicator.post {
            // Deferred so that the RecyclerView has its width and layout manager when the offset
            // is computed.
            scrollIndicatorTo(position)
        }
    }

    /**
     * 精确滚动指示器，使当前项在居中位置
     */
    private fun scrollIndicatorTo(position: Int) {
        val recyclerView = binding.llIndicator

        // 检查RecyclerView是否已经布局完成
        if (recyclerView.width <= 0 || recyclerView.layoutManager == null) return

        // Relies on IndicatorLayoutManager being a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // 指示器可见区域宽度
        val containerWidth =
            recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight

        // 当前项宽度
        val currentItemWidth = 24.dpi

        // 左边距
        val leftMargin = if (position > 0) 8.dpi else 0

        // 计算居中偏移量 = (容器宽度 - 当前项宽度) / 2 - 左边距
        val centerOffset = (containerWidth - currentItemWidth) / 2 - leftMargin

        // 直接滚动到指定位置，并设置偏移量使其居中
        layoutManager.scrollToPositionWithOffset(position, centerOffset)
    }

    /**
     * 更新指示器选中状态
     */
    private fun updateIndicatorSelection(position: Int) {
        // The adapter is told the new selection first, then the list is re-centred on it.
        indicatorAdapter.setSelectedIndex(position)
        scrollIndicator(position)
    }

    private fun updatePayChooser() {
        val bindQueryBean = getBindQueryBean()
        if (bindQueryBean != null) {
            val recoverItem = bindQueryBean.recoverItem
            if (recoverItem != null) {
                val recoverPair = recoverItem.recoverList?.getOrNull(recoverIndex)
                val pairId = recoverPair?.pairId
                // Without a pair or pair id at the current page, no dialog is shown.
                if (pairId == null) return
                PayChooseDialog(context) {
                    payForPair(pairId, recoverItem, it)
                }.show()
            }
        }
    }

    private fun payForPair(
        pairId: Long,
        recoverItem: RecoverItem,
        it: PayChannel.PayChannelEvent,
    ) {
        // A missing product id or gid is passed to the purchase as an empty string.
        val productId = recoverItem.productId ?: ""
        val gid = recoverItem.gid ?: ""
        startPurchase(pairId, productId, gid, it)
    }

    private fun getBindQueryBean(): BindQueryBean? {
        // Read from the intent on every call rather than cached. Returns null when the extra is
        // absent.
        return intent.getParcelableCompat(EXTRA_BIND_QUERY, BindQueryBean::class.java)
    }


}
