/*
 * Shows the exam-preparation blessings of the current user and their matched partner, and lets the
 * user pick a blessing item and save it with a message. After setup, the view toggles between an
 * info panel and a chooser panel. Each emission of the shared pet-study flow redraws both blessing
 * cards. Opening the chooser loads items through the model into the adapter and preselects one.
 * Item taps, the confirm button and bindBlessingList all work from the same selectedIndex. show
 * always resets to the info panel before the dialog appears.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetExamBlessItem
import com.solnevik.tomo.databinding.DialogPreparationExamBinding
import com.mc.fastkit.widget.ImageRequest.load
import com.mc.fastkit.ext.hideKeyboard
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.FormationHomeModel
import com.solnevik.tomo.R
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.GridSpaceItemDecoration
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 备考详情弹窗
 */
class PreparationExamDialog(context: Context, val mModel: FormationHomeModel) :
    BaseFrameDialog<DialogPreparationExamBinding, PreparationExamDialog>(context) {

    private var dismissible = false

    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    val isDismissible: Boolean
        get() = dismissible

    private var currentDisplayMode = 0

    val displayMode: Int
        get() = currentDisplayMode

    fun setDisplayMode(mode: Int) {
        currentDisplayMode = mode
    }

    /**
     * Read from the cache on first access and kept for the dialog's lifetime, so later changes to
     * the cached user are not reflected here.
     */
    private val currentUser: User by lazy {
        CacheUtils.user
    }

    /**
     * Created once and shared by the list, the item click handler, the confirm button and
     * bindBlessingList.
     */
    val adapter: CommonAdapter by lazy {
        CommonAdapter().register(LottieStage::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreated() {
        with(binding) {
            val user = currentUser
            ivSelfAvatar.load(user.avatar)
            ivSelfAvatar.setSexStyle(user.sex)
            ivSelfName.text = user.nickname

            val matchInfo = currentUser.matchInfo
            // If there is no match or no partner, the partner avatar and name keep whatever the
            // layout defines.
            matchInfo?.otherUser?.let {
                ivFriendAvatar.load(it.avatar)
                ivFriendAvatar.bindUserInfo(it)
                ivOtherName.text = it.nickname
            }

            // bless list
            blessingList.adapter = adapter
            blessingList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // All four self-blessing views open the chooser, and ivBack returns to the info panel.
            selfBlessingChange.onClick {
                updateBlessingState(true)
            }

            selfBlessingView.onClick {
                updateBlessingState(true)
            }

            ivSelfBlessingTxt.onClick {
                updateBlessingState(true)
            }

            selfBlessing.onClick {
                updateBlessingState(true)
            }

            ivBack.onClick {
                updateBlessingState(false)
            }

            // Moves the single selection: clears the previously chosen item and refreshes both
            // rows. For example, with 0 selected, tapping 2 unsets item 0, notifies 0, sets
            // selectedIndex to 2, marks item 2 and notifies 2. Tapping the already selected row
            // does nothing, so a selection cannot be cleared by tapping.
            adapter.setOnItemClickListener { _, position ->
                val item = adapter.getItem(position) as? PetExamBlessItem
                if (position != selectedIndex) {
                    if (selectedIndex != -1) {
                        (adapter.getItem(selectedIndex) as? PetExamBlessItem)?.isChoose = false
                        adapter.notifyItemChanged(selectedIndex)
                    }
                    selectedIndex = position
                    item?.isChoose = true
                    adapter.notifyItemChanged(position)
                }

            }
            // Sends the chosen item and the typed text to the model. Only its callback shows the
            // success toast and switches back to the info panel. A row that is not a
            // PetExamBlessItem is silently ignored.
            tvSure.onClick {
                if (selectedIndex != -1) {
                    val item = adapter.getItem(selectedIndex) as? PetExamBlessItem
                    item?.let {
                        mModel.addExamBless(
                            it,
                            inputBlessing.text.toString()
                        ) {
                            toast(R.string.save_success)
                            updateBlessingState(false)
                        }
                    }
                } else {
                    toast(app.getString(R.string.formation_bless_no_choose))
                }

            }
            // Runs after the views are bound so the insets listener attaches to the inflated root.
            setupWindowInsets()
        }
    }

    override fun observeData() {
        super.observeData()
        // The view is visible only when the app is not in single-player mode.
        binding.singlePlayerModeGone.isVisible = !CoinManager.instance.isSinglePlayerMode()
        lifecycleScope.launch {
            // Runs for every emission while the dialog's lifecycle scope is active. Emissions
            // without examDetail are skipped, leaving the cards as they were last drawn.
            AppStateManager.instance.petStudyHomeFlow.collect { petInfo ->
                val examDetail = petInfo.petStudy?.examDetail ?: return@collect
                val selfBless = examDetail.selfBless
                // A toolId of 0 counts the same as no blessing: the hint and arrow show, the
                // change button hides, the pale background is used and the card is unselected.
                if (selfBless == null || selfBless.toolId == 0) {
                    binding.selfHintTxt.visible()
                    binding.selfRight.visible()
                    binding.ivSelfBlessingTxt.gone()
                    binding.selfBlessingChange.visibility = View.GONE
                    binding.selfBlessingImg.setBackgroundColor(app.getColor(R.color.color_FFE3BA))
                    binding.selfBlessing.isSelected = false
                } else {
                    // A chosen tool with no text still shows its picture and selected state, but
                    // the hint replaces the message.
                    if (selfBless.blessing.isNullOrEmpty()) {
                        binding.selfHintTxt.visible()
                        binding.selfRight.visible()
                        binding.ivSelfBlessingTxt.gone()
                    } else {
                        binding.selfHintTxt.gone()
                        binding.selfRight.gone()
                        binding.ivSelfBlessingTxt.visible()
                        binding.ivSelfBlessingTxt.setText(selfBless.blessing)
                    }
                    binding.selfBlessingChange.visibility = View.VISIBLE
                    binding.selfBlessingImg.load(selfBless.pic)
                    binding.selfBlessingImg.setBackgroundColor(app.getColor(R.color.color_FFD942))
                    binding.selfBlessing.isSelected = true
                }

                val otherBless = examDetail.otherBless
                // Mirrors the self card. The partner card has no arrow or change button to toggle.
                if (otherBless == null || otherBless.toolId == 0) {
                    binding.friendHintTxt.visible()
                    binding.ivFriendBlessingTxt.gone()
                    binding.friendBlessingImg.setBackgroundColor(app.getColor(R.color.color_FFE3BA))
                    binding.friendBlessing.isSelected = false
                } else {

                    if (otherBless.blessing.isEmpty()) {
                        binding.friendHintTxt.visible()
                        binding.ivFriendBlessingTxt.gone()
                    } else {
                        binding.friendHintTxt.gone()
                        binding.ivFriendBlessingTxt.visible()
                        binding.ivFriendBlessingTxt.setText(otherBless.blessing)
                    }
                    binding.friendBlessingImg.setBackgroundColor(app.getColor(R.color.color_FFD942))
                    binding.friendBlessing.isSelected = true
                    binding.friendBlessingImg.load(otherBless.pic)
                }
            }
        }
    }

    /**
     * Starts at 0. It is reassigned by item taps and by bindBlessingList.
     */
    private var selectedIndex = 0
    fun updateBlessingState(isSelf: Boolean) {
        if (isSelf) {
            mModel.getBlessing { bless ->
                selectedIndex = 0
                bindBlessingList(bless.list)
                binding.apply {
                    ivBack.visible()
                    blessingChange.visible()
                    blessingInfo.gone()
                }
            }
        } else {
            // Emptying the adapter means the chooser is always rebuilt from freshly fetched data
            // the next time it opens.
            adapter.setItems(emptyList())
            adapter.notifyDataSetChanged()
            binding.apply {
                blessingInfo.visible()
                blessingChange.gone()
                ivBack.gone()
                inputBlessing.hideKeyboard()
            }
        }
    }


    fun bindBlessingList(list: List<PetExamBlessItem>) {
        // Reads the latest emitted value from the replay cache without suspending; it is null if
        // the flow has not emitted yet. Example: with item ids [5, 7, 9] and toolId 7, item 1 is
        // chosen, selectedIndex becomes 1 and the saved text fills the input. A toolId of 0
        // matches nothing, so the first item is chosen.
        val selfBless = AppStateManager.instance.petStudyHomeFlow.replayCache.firstOrNull()?.petStudy?.examDetail?.selfBless
        if (selfBless != null) {
            list.firstOrNull { it.id == selfBless.toolId }?.let {
                it.isChoose = true
                selectedIndex = list.indexOf(it)
                // 如果列表中有选中项，则设置输入框内容
                binding.inputBlessing.setText(selfBless.blessing)
            } ?: run {
                // 如果列表中没有选中项，则选择第一个
                list.firstOrNull()?.isChoose = true
                selectedIndex = 0
            }
        } else {
            list.firstOrNull()?.isChoose = true
            selectedIndex = 0
        }


        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        // This is the only place that adds a decoration, so removing index 0 keeps exactly one.
        // Otherwise spacing would stack up each time the chooser opens.
        if (binding.blessingList.itemDecorationCount != 0) {
            binding.blessingList.removeItemDecorationAt(0)
        }
        // Rebuilt with the current item count, no row spacing, 6dp column spacing and edge spacing
        // included.
        binding.blessingList.addItemDecoration(
            GridSpaceItemDecoration(
                adapter.itemCount,
                0,
                6.dpi,
                includeEdge = true
            )
        )
    }

    /**
     * Logs an analytics event and forces the info panel so each opening starts there, then lets
     * the base class show the dialog.
     */
    override fun show(tag: String?): PreparationExamDialog {
        MobclickAgent.onEvent(app, "备考-添加祝福")
        updateBlessingState(false)
        return super.show(tag)
    }

    fun setupWindowInsets() {
        // Skipped when the dialog does not exist yet. Otherwise the window is set to resize for
        // the keyboard.
        dialog?.run {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Slides the whole root up by the keyboard height and back down when the keyboard hides.
        // For example, an IME bottom inset of 800px animates translationY to -800f. The insets are
        // returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val imeType = WindowInsetsCompat.Type.ime()
            val keyboardInsets = insets.getInsets(imeType)
            val targetTranslationY =
                if (insets.isVisible(imeType))
                    -keyboardInsets.bottom.toFloat()
                else 0f

            view.animate().translationY(targetTranslationY).start()
            insets
        }
    }
}
