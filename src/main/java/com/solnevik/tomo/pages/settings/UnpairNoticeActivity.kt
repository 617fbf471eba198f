/*
 * Shows a notice screen before unpairing, in one of two modes chosen by an intent extra. In
 * confirmation mode the user must tick three checkboxes, and then confirm asks the view model to
 * unpair. In detail mode the checkboxes, their lines and the cancel button are hidden, and confirm
 * just closes the screen. Every input arrives as an extra written by start and read back through
 * the getter methods, while the user's own side comes from the cached user. onCreated sets up
 * titles, toggles and the background, binds the pair info when present, and updateConfirmState
 * re-evaluates the confirm button after each toggle.
 */
package com.solnevik.tomo.pages.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setBottomMargin
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.PairPetInfo
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityUnpairNoticeBinding
import com.solnevik.tomo.ext.getParcelableCompat
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.model.CommonModel
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import store.AppStore
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 解除结对须知
 */
class UnpairNoticeActivity : BaseFrameActivity<ActivityUnpairNoticeBinding>() {
    /**
     * Supplies the loading flag observed in onCreated and the userUnpair call used by
     * requestUnpair.
     */
    private val commonViewModel: CommonModel by viewModels()

    /**
     * Read from the cache on first access, which happens in bindPairInfo and requestUnpair.
     */
    private val user: User by lazy { CacheUtils.user }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "解除须知页面")
        // Both the back icon and the title background are pushed down by the status bar height so
        // they sit below it.
        binding.ivBack.setTopMargin(context.statusBarHeight)
        binding.bgTitle.setTopMargin(context.statusBarHeight)
        binding.ivBack.onClick { finish() }
        binding.title.setText(
            if (isUnpairDetail()) app.getString(R.string.unpair_detail_title) else app.getString(R.string.unpair_notice_title))

        binding.tvConfirmTxt.text = (
            if (isUnpairDetail()) app.getString(R.string.takein_scene2_comfirm) else app.getString(R.string.unpair_notice_confirm)
        )
        // The bottom margin is 46dp in detail mode and 16dp in confirmation mode.
        binding.tvConfirm.setBottomMargin(if (isUnpairDetail()) 46.dpi else 16.dpi)
        binding.notice1.title.tvTitle.text = app.getString(R.string.unpair_notice_title1)
        binding.notice2.title.tvTitle.text = app.getString(R.string.unpair_notice_title2)
        binding.notice3.title.tvTitle.text = app.getString(R.string.unpair_notice_title3)
        // The view's own selected flag is the checkbox state that updateConfirmState and the
        // confirm handler read, and the icon is swapped to match it.
        binding.notice1.checkView.onClick {
            it.isSelected = !it.isSelected
            binding.notice1.checkView.setImageResource(if (it.isSelected) R.drawable.ic_unpair_notice_check else R.drawable.ic_unpair_notice_uncheck)
            updateConfirmState()
        }
        binding.notice2.checkView.onClick {
            it.isSelected = !it.isSelected
            binding.notice2.checkView.setImageResource(if (it.isSelected) R.drawable.ic_unpair_notice_check else R.drawable.ic_unpair_notice_uncheck)
            updateConfirmState()
        }
        binding.notice3.checkView.onClick {
            it.isSelected = !it.isSelected
            binding.notice3.checkView.setImageResource(if (it.isSelected) R.drawable.ic_unpair_notice_check else R.drawable.ic_unpair_notice_uncheck)
            updateConfirmState()
        }


        // The confirm and cancel click handlers are attached inside bindPairInfo, so they are set
        // only when a PairPetInfo extra was passed.
        getPairInfo()?.let { info ->
            bindPairInfo(info)
        }

        commonViewModel.loading.observe(this) {
            isShowLoading(it)
        }

        // MATRIX scale type is needed for the imageMatrix below to take effect.
        binding.bgImg.scaleType = ImageView.ScaleType.MATRIX
        // This is posted so the view has been measured and its width is known. The image is scaled
        // uniformly to the view width and anchored at the top-left. For example, a 1080px view
        // showing a 360px-wide drawable gives a scale of 3, and any height beyond the view falls
        // outside it.
        binding.bgImg.post {
            val drawable = binding.bgImg.drawable ?: return@post
            val scale = binding.bgImg.width / drawable.intrinsicWidth.toFloat()

            val matrixBg = Matrix()
            matrixBg.setScale(scale, scale)
            matrixBg.postTranslate(0f, 0f)
            binding.bgImg.imageMatrix = matrixBg
        }
        // Sets the initial state, which is already selected in detail mode because nothing is
        // ticked yet.
        updateConfirmState()
    }

    @SuppressLint("SetTextI18n")
    fun bindPairInfo(info: PairPetInfo) {
        // When there is a paired pet, its name, raise days and stage icon are shown. Otherwise the
        // name and days are hidden and the day title reads as not adopted; the solo pet block
        // below does the same.
        info.pairPet?.let {
            binding.notice1.beforeUnpairPetName.text =
                app.getString(R.string.unpair_notice_before_pet_name, it.petName)
            binding.notice1.beforeUnpairDayNum.text =
                app.getString(R.string.mach_ever_day_value, it.raiseDays)
            binding.notice1.iconPet.setImageResource(PetInfo.getPetIcon(it.petStage.toString()))
        } ?: run {
            binding.notice1.beforeUnpairPetName.hide()
            binding.notice1.beforeUnpairDayNum.hide()
            binding.notice1.beforeUnpairDayTitle.text = app.getString(R.string.dialog_match_init_not_adopted)
        }
        info.soloPet?.let {
            binding.notice1.endUnpairPetName.text =
                app.getString(R.string.unpair_notice_end_pet_name, it.petName)
            binding.notice1.iconPetEnd.setImageResource(PetInfo.getPetIcon(it.petStage.toString()))
            binding.notice1.endUnpairDayNum.text =
                app.getString(R.string.mach_ever_day_value, it.raiseDays)
        } ?: run {
            binding.notice1.endUnpairPetName.hide()
            binding.notice1.endUnpairDayNum.hide()
            binding.notice1.endUnpairDayTitle.text = app.getString(R.string.dialog_match_init_not_adopted)
        }

        binding.notice2.recordNum.text = info.moodRecordCount.toString()
        binding.notice3.allCoinNum.text = "x${info.goldNum}"
        // The coins are split in half, rounded up, and both sides show the same number. For
        // example, goldNum 7 gives (7+1)/2 = 4 on each side, and null is treated as 0, giving 0.
        val leftCoinNum = ((info.goldNum ?: 0) + 1) / 2
        val rightCoinNum = leftCoinNum
        binding.notice3.leftCoinNum.text = "x${leftCoinNum}"
        binding.notice3.rightCoinNum.text = "x${rightCoinNum}"
        // The lines, checkboxes, check texts and cancel button are shown only in confirmation
        // mode.
        binding.notice1.line.isVisible = !isUnpairDetail()
        binding.notice1.checkView.isVisible = !isUnpairDetail()
        binding.notice1.checkText.isVisible = !isUnpairDetail()
        binding.notice2.line.isVisible = !isUnpairDetail()
        binding.notice2.checkView.isVisible = !isUnpairDetail()
        binding.notice2.checkText.isVisible = !isUnpairDetail()
        binding.notice3.line.isVisible = !isUnpairDetail()
        binding.notice3.checkView.isVisible = !isUnpairDetail()
        binding.notice3.checkText.isVisible = !isUnpairDetail()
        binding.tvCancel.isVisible = !isUnpairDetail()
        binding.tvConfirm.onClick {
            // In confirmation mode, unpairing proceeds only when all three boxes are selected;
            // otherwise a toast asks the user to agree to all.
            if (!isUnpairDetail()) {
                if (binding.notice1.checkView.isSelected &&
                    binding.notice2.checkView.isSelected &&
                    binding.notice3.checkView.isSelected
                ) {
                    requestUnpair()
                } else {
                    toast(R.string.unpair_agree_all)
                }
            } else {
                finish()
            }
        }
        binding.tvCancel.onClick { finish() }
        // Self avatars use the cached user's sex and avatar, while the other side uses the sex,
        // avatar and nickname passed as extras.
        binding.notice1.ivSelfAvatar.setSexStyle(user.sex)
        binding.notice1.ivEndAvatar.setSexStyle(user.sex)
        binding.notice1.ivOtherAvatar.setSexStyle(getOtherSex())
        binding.notice1.ivOtherAvatar.loadImage(getOtherAvatar())
        binding.notice1.ivSelfAvatar.loadImage(user.avatar)
        binding.notice1.ivEndAvatar.loadImage(user.avatar)
        binding.notice2.ivSelfAvatar.setSexStyle(user.sex)
        binding.notice2.ivOtherAvatar.setSexStyle(getOtherSex())
        binding.notice2.ivOtherAvatar.loadImage(getOtherAvatar())
        binding.notice2.ivSelfAvatar.loadImage(user.avatar)
        binding.notice3.ivSelfAvatar.setSexStyle(user.sex)
        binding.notice3.ivOtherAvatar.setSexStyle(getOtherSex())
        binding.notice3.ivOtherAvatar.loadImage(getOtherAvatar())
        binding.notice3.ivSelfAvatar.loadImage(user.avatar)
        binding.notice3.leftName.text = user.nickname
        binding.notice3.rightName.text = getOtherNickname()
    }

    fun requestUnpair() {
        // On the result callback, the other user's id is recorded, or 0 when the user has no match
        // info. The result screen is then opened and this one finishes.
        commonViewModel.userUnpair { result ->
            AppStore.records().recordUnpairUser(user.matchInfo?.otherUser?.userId ?: 0L)
            UnpairResultActivity.start(this, result)
            finish()
        }
    }

    /**
     * Every getter reads the launching intent afresh on each call rather than caching the value.
     */
    fun getPairInfo(): PairPetInfo? {
        return intent.getParcelableCompat(EXTRA_PAIR_INFO, PairPetInfo::class.java)
    }

    fun getOtherAvatar(): String? {
        return intent.getStringExtra(EXTRA_OTHER_AVATAR)
    }

    fun getOtherNickname(): String? {
        return intent.getStringExtra(EXTRA_OTHER_NICKNAME)
    }

    fun getOtherSex(): Int {
        // Falls back to 1 when the extra is missing, the same as start's default.
        return intent.getIntExtra(EXTRA_OTHER_SEX, 1)
    }

    fun isUnpairDetail(): Boolean {
        return intent.getBooleanExtra(IS_UNPAIR_DETAIL, false)
    }

    /**
     * The button and its text are marked selected when all three checks are on, or at any time in
     * detail mode.
     */
    fun updateConfirmState() {
        (binding.notice1.checkView.isSelected && binding.notice2.checkView.isSelected && binding.notice3.checkView.isSelected || isUnpairDetail()).let {
            binding.tvConfirm.isSelected = it
            binding.tvConfirmTxt.isSelected = it
        }
    }

    companion object {
        const val EXTRA_PAIR_INFO = "extra_pair_info"
        const val EXTRA_OTHER_AVATAR = "extra_other_avatar"
        const val EXTRA_OTHER_NICKNAME = "extra_other_nickname"
        const val EXTRA_OTHER_SEX = "extra_other_sex"
        const val IS_UNPAIR_DETAIL = "isUnpairDetail"

        /**
         * Packs every argument into an extra under the keys above, with empty strings and a sex of
         * 1 as the defaults.
         */
        fun start(
            context: Context,
            info: PairPetInfo?,
            isUnpairDetail: Boolean = false,
            otherAvatar: String = "",
            otherNickname: String = "",
            otherSex: Int = 1,
        ) {
            context.startActivity(Intent(context, UnpairNoticeActivity::class.java)
                .putExtra(EXTRA_PAIR_INFO, info)
                .putExtra(IS_UNPAIR_DETAIL, isUnpairDetail)
                .putExtra(EXTRA_OTHER_AVATAR, otherAvatar)
                .putExtra(EXTRA_OTHER_NICKNAME, otherNickname)
                .putExtra(EXTRA_OTHER_SEX, otherSex)
                .putExtra(EXTRA_OTHER_SEX, otherSex)
            )
        }
    }
}
