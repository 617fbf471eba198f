/*
 * Shows a match confirmation dialog that sets the current user's pet, gold and furniture beside
 * another user's, and lets the user pick their own pet, the other pet or a new start. After
 * setBindQuery the cards can be clicked, and confirming calls matchConfirm through MatchModel,
 * posts the chosen side on FlowBus and opens the success dialog. After setMatchSate the stored
 * choice is restored, and confirming only reopens the success dialog with the stored MatchInfo. In
 * both cases the listener from setOnConfirmListener runs when the success dialog is dismissed, so
 * it must be set before the user confirms.
 */
package com.solnevik.tomo.pages.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.bean.ConfirmPageInfo
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.bean.MatchSuccessToOtherData
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.DialogMatchInitBinding
import com.solnevik.tomo.databinding.LayoutMatchInitPetInfoBinding
import com.solnevik.tomo.databinding.LayoutMatchInitUserInfoBinding
import com.solnevik.tomo.ext.checkAvailable
import com.solnevik.tomo.ext.constrainEndTo
import com.solnevik.tomo.ext.constrainStartTo
import com.solnevik.tomo.ext.highlight
import com.solnevik.tomo.model.MatchModel
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils

@SuppressLint("SetTextI18n")
class MatchInitDialog(context: Context) :
    BaseFrameDialog<DialogMatchInitBinding, MatchInitDialog>(context) {
    /**
     * Runs only when the success dialog opened by a confirm is dismissed, not when this dialog
     * closes.
     */
    private var confirmListener: (() -> Unit)? = null
    /**
     * Set by setBindQuery; it supplies the other user's id, sex, avatar and page data in selection
     * mode.
     */
    private var queryBean: BindQueryBean? = null
    /**
     * Set by setMatchSate; when it is non-null, the bind methods place chooseTips under the chosen
     * card.
     */
    private var matchInfo: MatchInfo? = null
    private val matchModel: MatchModel by lazy { model(MatchModel::class.java) }
    /**
     * Read once on first use, so later changes to CacheUtils.user are not seen here; submitMatch
     * and postMatchSelection read CacheUtils directly instead.
     */
    private val currentUser: User by lazy { CacheUtils.user }

    /**
     * Both confirm paths reuse this single instance.
     */
    private val successDialog: MatchSuccessDialog by lazy {
        MatchSuccessDialog(context, true)
    }

    var canSelect = false
    private var backgroundColor: Int = 0
    /**
     * -1 means nothing is chosen; otherwise it holds selectSelf, selectOther or selectNew.
     */
    private var selectedChoice: Int = -1
    /**
     * Starts at unsetUid so it differs from newChoiceUid; clicks store the chosen pet's id, or -1
     * for a new start.
     */
    private var selectedUid: Long = unsetUid
    private var noMatchInfo = false
    private var blockDismiss = false

    init {
        // Reading successDialog here builds the success dialog together with this one.
        canSelect = checkAvailable() || successDialog.checkAvailable()
        backgroundColor = app.getColor( R.color.transparent)
        //弹起键盘不被遮挡
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // matchInfo is still null while the constructor runs, so both flags start true and change
        // only through t_3 and q_3.
        noMatchInfo = matchInfo == null
        blockDismiss = matchInfo == null
    }


    /**
     * 绑定数据
     */
    fun setBindQuery(mBindQueryBean: BindQueryBean): MatchInitDialog {
        this.queryBean = mBindQueryBean
        bindQueryView()
        MobclickAgent.onEvent(app, "选择匹配数据")
        return this
    }

    /**
     * 设置选择完之后的状态
     */
    fun setMatchSate(mMatchInfo: MatchInfo): MatchInitDialog {
        this.matchInfo = mMatchInfo
        initChoiceFromMatch()
        return this
    }

    fun refreshChoiceState() {
        // The confirm button and its label look active once any choice exists, and at most one of
        // the three options shows as selected.
        binding.tvConfirm.isSelected = selectedChoice != -1
        binding.tvConfirmTxt.isSelected = selectedChoice != -1
        binding.leftPetView.root.isSelected = selectedChoice == selectSelf
        binding.rightPetView.root.isSelected = selectedChoice == selectOther
        binding.choiceNew.isSelected = selectedChoice == selectNew
    }

    fun applyPetCardTheme(
        petBinding: LayoutMatchInitPetInfoBinding,
        userBinding: LayoutMatchInitUserInfoBinding,
        sex: Int
    ) {
        petBinding.ivSelfAvatar.setSexStyle(sex)
        userBinding.ivAvatar.setSexStyle(sex)
        // A sex value of 1 gets one palette and any other value gets the second; the pet card gets
        // a fill and a stroke for its state look, the user card only a fill.
        if (sex == sexMale) {
            petBinding.root.withNormal().setContentColor(app.getColor( R.color.color_F3F8FF)).setup()
            petBinding.root.withState().setStrokeColor(app.getColor( R.color.color_62A5F1)).setup()
            userBinding.root.withNormal().setContentColor(app.getColor( R.color.color_F3F8FF)).setup()
        } else {
            petBinding.root.withNormal()
                .setContentColor(app.getColor( R.color.color_FFEDEB)).setup()
            petBinding.root.withState()
                .setStrokeColor(app.getColor( R.color.color_F07B7A)).setup()
            userBinding.root.withNormal()
                .setContentColor(app.getColor( R.color.color_FFEDEB)).setup()
        }
    }

    fun formatRaiseDays(raiseDays: Any?): CharSequence {
        // Joins the label with the formatted day count and passes the day part to highlight; for
        // raiseDays 30, the mach_ever_day_value text built with 30 is the part coloured.
        return (app.getString(R.string.dialog_match_init_entrusted) +
                    app.getString(R.string.mach_ever_day_value, raiseDays)).highlight(
            app.getString(R.string.mach_ever_day_value, raiseDays),
            app.getColor( R.color.color_ED8350)
        )
    }

    fun selectChoice(choice: Int, uid: Long) {
        // The look is refreshed before selectedUid changes; neither value is sent until confirm is
        // pressed.
        selectedChoice = choice
        refreshChoiceState()
        selectedUid = uid
    }

    fun submitMatch() {
        // The new-start marker -1 is sent as 0, which is the value initChoiceFromMatch maps back
        // to selectNew.
        if (selectedUid == -1L) {
            selectedUid = 0
        }
        queryBean?.let {
            // Sends the cached user's sex, the other user's id and sex, and the chosen uid
            // narrowed to Int. When queryBean is null nothing is sent, but the analytics event
            // below is still logged.
            matchModel.matchConfirm(CacheUtils.user.sex, it.userId, it.sex, selectedUid.toInt()) { info ->
                it.confirmPage?.let { page ->
                    postMatchSelection(page)
                }
                // This dialog closes before the success dialog opens, and the confirm listener is
                // chained to the success dialog's dismissal.
                dismiss()
                val resultDialog = successDialog.setMatchInfo(info)
                resultDialog.setOnDismissListener {
                    //结果页面消失后，继续执行列表的逻辑
                    confirmListener?.invoke()
                }
                resultDialog.show()
            }
        }

        MobclickAgent.onEvent(app, "选择匹配数据-确定")
    }

    /**
     * 发送本次选择的用户和双方数据
     */
    fun postMatchSelection(page: ConfirmPageInfo) {
        // Builds a new ConfirmPageInfo from the same six values, so receivers don't get the
        // query's own page object.
        val copy = ConfirmPageInfo(
            page.selfFurnitureCount,
            page.selfGold,
            page.selfPet,
            page.otherFurnitureCount,
            page.otherGold,
            page.otherPet
        )
        // Self reports the current user's id, other reports the queried user's id (0 if there is
        // no query), and a new start reports 0.
        val otherUid = when (selectedChoice) {
            selectSelf -> CacheUtils.user.userId
            selectOther -> queryBean?.userId ?: 0L
            else -> 0L
        }
        // Subscribers of the MatchSuccessToOtherData key receive this id and the page data.
        FlowBus.with<MatchSuccessToOtherData>("MatchSuccessToOtherData").post(MatchSuccessToOtherData(otherUid, copy))
    }

    override fun onCreated() {
    }

    /**
     * K and s_3 read and write backgroundColor, which starts transparent; no other code here reads
     * it.
     */
    fun K(): Int {
        return backgroundColor
    }

    fun s_3(color: Int) {
        this.backgroundColor = color
    }

    /**
     * O/q_3 and j0/t_3 read and write the two flags that the init block sets.
     */
    fun O(): Boolean {
        return blockDismiss
    }

    fun q_3(blockDismiss: Boolean) {
        this.blockDismiss = blockDismiss
    }

    fun j0(): Boolean {
        return noMatchInfo
    }

    fun t_3(noMatchInfo: Boolean) {
        this.noMatchInfo = noMatchInfo
    }

    /**设置默认选择态**/
    fun initChoiceFromMatch() {
        // Maps the stored uid back to a choice: 0 means a new start, the cached user's id means
        // self, and any other value, including a missing selection, means other. This must run
        // before the bind calls below, because they place chooseTips by selectedChoice.
        selectedChoice = when (matchInfo?.confirmSelection?.selectedUid) {
            0L -> selectNew
            CacheUtils.userId -> selectSelf
            else -> selectOther
        }
        refreshChoiceState()
        matchInfo?.let {
            it.confirmSelection?.page?.let { info ->
                bindSelfPlayer(info)
                // The other side's avatar and sex come from matchInfo.otherUser here, and from
                // queryBean in selection mode.
                bindOtherPlayer(info, it.otherUser.avatar, it.otherUser.sex)
            }
        }
        // In restored mode confirm submits nothing; it only replays the success dialog with the
        // stored MatchInfo.
        binding.tvConfirm.singleClick {
            dismiss()
            this.matchInfo?.let {
                val resultDialog = successDialog.setMatchInfo(it)
                resultDialog.setOnDismissListener {
                    //结果页面消失后，继续执行列表的逻辑
                    confirmListener?.invoke()
                }
                resultDialog.show()
            }
        }
        // The bind methods place the tip for self and other; the new-start case is handled here.
        if (matchInfo != null && selectedChoice == selectNew) {
            binding.chooseTips.visible()
            binding.chooseTips.withNormal()
                .setContentColor(app.getColor( R.color.color_ED8350)).setup()
            binding.chooseTips.constrainStartTo(binding.choiceNew.id)
            binding.chooseTips.constrainEndTo(binding.choiceNew.id)

        }
    }

    /**
     * 绑定数据到Dialog
     */
    fun bindQueryView() {
        // Without a query, no views are bound and no clicks are wired.
        val query = queryBean ?: return
        query.confirmPage?.let {
            bindSelfPlayer(it)
            bindOtherPlayer(it, query.avatar ?: "", query.sex)
        }

        binding.leftPetView.root.singleClick {
            // Each card stores its side's pet id, or 0 when that side has no pet.
            selectChoice(selectSelf, query.confirmPage?.selfPet?.id ?: 0L)
        }
        binding.rightPetView.root.singleClick {
            selectChoice(selectOther, query.confirmPage?.otherPet?.id ?: 0L)
        }
        binding.choiceNew.singleClick {
            selectChoice(selectNew, newChoiceUid)
        }
        binding.tvConfirm.singleClick {
            // Blocks confirming until one of the three options has been chosen.
            if (selectedChoice == -1) {
                toast(R.string.match_choose_pet)
                return@singleClick
            }
            submitMatch()
        }
        // Syncs the selected look with the current choice, which is usually still -1 at this
        // point.
        refreshChoiceState()
    }

    /**
     * 绑定自己的数据
     */
    @SuppressLint("SetTextI18n")
    fun bindSelfPlayer(page: ConfirmPageInfo) {
        // With no pet, the name is hidden, the icon for stage "1" is shown and the days line reads
        // as not adopted.
        page.selfPet?.let {
            binding.leftPetView.iconPet.setImageResource(PetInfo.getPetIcon(it.petStage.toString()))
            binding.leftPetView.tvPetName.text = it.petName
            binding.leftPetView.tvPetDays.text = formatRaiseDays(it.raiseDays)
        } ?: run {
            binding.leftPetView.tvPetName.gone()
            binding.leftPetView.iconPet.setImageResource(PetInfo.getPetIcon("1"))
            binding.leftPetView.tvPetDays.text =
                app.getString(R.string.dialog_match_init_not_adopted)
        }
        // Both left avatars come from the cached currentUser, not from page.
        ImageRequest.load(binding.leftPetView.ivSelfAvatar, currentUser.avatar)
        ImageRequest.load(binding.userInfoLeft.ivAvatar, currentUser.avatar)
        binding.userInfoLeft.coinNum.text = page.selfGold.toString()
        binding.userInfoLeft.furnitureNum.text =
            app.getString(R.string.dialog_match_init_furniture_num, page.selfFurnitureCount)
                .toString()
        applyPetCardTheme(binding.leftPetView, binding.userInfoLeft, currentUser.sex)
        // Only in restored mode with a stored self choice is the tip centred under the left card,
        // coloured by the user's sex.
        if (matchInfo != null && selectedChoice == selectSelf) {
            binding.chooseTips.visible()
            binding.chooseTips.withNormal()
                .setContentColor(
                    if (currentUser.sex == sexMale)
                        app.getColor( R.color.color_62A5F1)
                    else app.getColor( R.color.color_ED8350)
                ).setup()
            binding.chooseTips.constrainStartTo(binding.leftPetView.root.id)
            binding.chooseTips.constrainEndTo(binding.leftPetView.root.id)
        }
    }

    /**
     * 绑定对方的数据
     */
    @SuppressLint("SetTextI18n")
    fun bindOtherPlayer(page: ConfirmPageInfo, avatar: String, sex: Int) {
        // Mirrors bindSelfPlayer for the right side, but avatar and sex come from the caller.
        page.otherPet?.let {
            binding.rightPetView.iconPet.setImageResource(PetInfo.getPetIcon(it.petStage.toString()))
            binding.rightPetView.tvPetName.text = it.petName
            binding.rightPetView.tvPetDays.text = formatRaiseDays(it.raiseDays)
        } ?: run {
            binding.rightPetView.tvPetName.gone()
            binding.rightPetView.iconPet.setImageResource(PetInfo.getPetIcon("1"))
            binding.rightPetView.tvPetDays.text =
                app.getString(R.string.dialog_match_init_not_adopted)
        }
        ImageRequest.load(binding.rightPetView.ivSelfAvatar, avatar)
        ImageRequest.load(binding.userInfoRight.ivAvatar, avatar)

        binding.userInfoRight.coinNum.text = page.otherGold.toString()
        binding.userInfoRight.furnitureNum.text =
            app.getString(R.string.dialog_match_init_furniture_num, page.otherFurnitureCount)
                .toString()

        applyPetCardTheme(binding.rightPetView, binding.userInfoRight, sex)

        // Only in restored mode with a stored other choice is the tip centred under the right
        // card.
        if (matchInfo != null && selectedChoice == selectOther) {
            binding.chooseTips.visible()
            binding.chooseTips.withNormal()
                .setContentColor(
                    if (sex == sexMale)
                        app.getColor( R.color.color_62A5F1)
                    else app.getColor( R.color.color_ED8350)
                ).setup()
            binding.chooseTips.constrainStartTo(binding.rightPetView.root.id)
            binding.chooseTips.constrainEndTo(binding.rightPetView.root.id)
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    companion object {
        /**
         * Choice codes; selectedChoice uses -1 for none. unsetUid and newChoiceUid are different
         * negatives, so an untouched state can't be taken for a new start.
         */
        const val selectSelf = 0x1
        const val selectOther = 0x2
        const val selectNew = 0x3
        const val sexMale = 1
        const val unsetUid = -2L
        const val newChoiceUid = -1L
    }

}
