/*
 * Shows the screen that follows the end of a pairing. It reads an UnpairedInfo from the launching
 * intent and shows both avatars, the pairing dates and day count, and a pet animation chosen by
 * the pet's stage. Each button sends a request through CommonModel: one fetches the unpair notice
 * and opens UnpairNoticeActivity, and the other two change the play mode and then launch
 * MainActivity. The background image is fitted by a matrix that is computed once layout is done.
 */
package com.solnevik.tomo.pages.settings

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.PairPetInfo
import com.solnevik.tomo.bean.UnpairedInfo
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ActivityUnpairResultBinding
import com.solnevik.tomo.ext.getParcelableCompat
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.mc.fastkit.ext.color as resColor
import com.mc.fastkit.ext.statusBarHeight
import com.mc.fastkit.widget.ActivityStack
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.model.CommonModel
import com.solnevik.tomo.utils.TimeUtils
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils

class UnpairResultActivity : BaseFrameActivity<ActivityUnpairResultBinding>() {

  private val commonModel: CommonModel by viewModels()

  private val currentUser: User by lazy { CacheUtils.user }

  companion object {

    const val EXTRA_PAIR_INFO = "extra_pair_info"

    fun start(context: Context, info: UnpairedInfo?) {
      // Finishing the stack and adding NEW_TASK with CLEAR_TASK leaves this screen alone in a
      // fresh task. NEW_TASK also lets a non-activity context start it.
      ActivityStack.instance.finishAll()
      val intent = Intent(context, UnpairResultActivity::class.java)
        .putExtra(EXTRA_PAIR_INFO, info)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      context.startActivity(intent)
    }

  }

  override fun observeData() {
    super.observeData()
    // The model's loading flag drives the loading indicator while the model's requests run.
    commonModel.loading.observe(this) {
      isShowLoading(it)
    }
  }

  override fun onCreated(savedInstanceState: Bundle?) {

    MobclickAgent.onEvent(app, "已解除匹配页面")

    binding.run {
      bgTitleImg.setTopMargin(context.statusBarHeight)

      showDetailBtn.onClick {
        onDetailClick(it)
      }

      tvSingle.onClick {
        onSingleClick(it)
      }

      tvRematch.onClick {
        onRematchClick(it)
      }

      // The image matrix set in adjustBgImageMatrix only takes effect under the MATRIX scale type.
      bgImg.scaleType = ImageView.ScaleType.MATRIX

      // Posting waits for layout, so the view's width and height are real values rather than zero.
      bgImg.post {
        adjustBgImageMatrix()
      }
    }

    // A missing info or stage counts as stage 1. Stages above 1 use the skeleton animation named
    // "beishang", and stage 1 uses the petIcon animation.
    val petLevel = unpairedInfo?.pairPet?.petStage ?: 1

    if (petLevel > 1) {

      binding.petIcon.gone()

      binding.petIcon.cancelAnimation()
      binding.pet.visible()

      binding.pet.loadFromDrawable(
        PetManager.getInstance().getSkeletonDrawable(),
        "beishang"
      ) {
        // The skin is applied in the load callback, after the skeleton drawable has loaded.
        setPetSkin(petLevel)
      }

    } else {
      binding.petIcon.visible()

      binding.pet.invalidate()
      binding.petIcon.playAnimation()
    }

    binding.ivSelfAvatar.loadImage(currentUser.avatar)
    binding.ivSelfAvatar.setSexStyle(currentUser.sex)
    binding.ivOtherAvatar.setSexStyle(unpairedInfo?.otherSex ?: 1)
    binding.ivOtherAvatar.loadImage(unpairedInfo?.otherAvatar)

    // Both timestamps arrive in seconds and are turned into milliseconds. Missing values become 0.
    val createAt = (unpairedInfo?.createAt ?: 0L) * 1000L // 匹配时间
    val endAt = (unpairedInfo?.endAt ?: 0L) * 1000L // 解除匹配时间

    val matchTimeStr = TimeUtils.milliToYearMonthDay2(createAt)
    val unMatchTimeStr = TimeUtils.milliToYearMonthDay2(endAt)

    // Adding 1 counts the starting day, so a gap of 0 between the two dates shows as 1 day.
    val days = TimeUtils.getGapCount(
      createAt,
      endAt
    ) + 1

    val dayStr = app.getString(R.string.mach_ever_day_value, days)

    binding.matchTime.text = app.getString(R.string.match_time_day, matchTimeStr, unMatchTimeStr)

    // Only the day text inside the tips is coloured.
    binding.unmatchTips.text = app.getString(R.string.unpair_result_tips, dayStr).highlight(
      dayStr,
      resColor(R.color.color_ED8350)
    )

    binding.tvPetDialog.text = app.getString(
      R.string.unpair_pet_tips,
      unpairedInfo?.pairPet?.petName
    )

  }

  // Scales the background to the view's width and aligns it to the bottom
  private fun adjustBgImageMatrix() {
    // Without a drawable there is nothing to fit.
    val drawable = binding.bgImg.drawable ?: return

    val containerWidth = binding.bgImg.width
    val containerHeight = binding.bgImg.height
    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight

    // The image is scaled by width only. For example, a 540x800 drawable in a 1080x1920 view gets
    // scale 2 and becomes 1600 tall, and is then shifted down 320 so its bottom meets the view's
    // bottom. A taller image gets a negative shift, which crops its top.
    val scaleX = containerWidth.toFloat() / drawableWidth

    val scale = scaleX

    val matrix = Matrix()
    matrix.setScale(scale, scale)

    matrix.postTranslate(
      0f,
      containerHeight - drawableHeight * scale
    )

    binding.bgImg.imageMatrix = matrix
  }

  /**
   * The value is read from the intent on every access, and it is null when the extra is absent.
   */
  val unpairedInfo: UnpairedInfo?
    get() = intent.getParcelableCompat(
      EXTRA_PAIR_INFO,
      UnpairedInfo::class.java
    )

  private fun onDetailClick(v: View) {
    // Nothing happens without info. The notice opens only when getUnpairNotice invokes its
    // callback.
    unpairedInfo?.let { info ->
      commonModel.getUnpairNotice(info.pairId) { pairInfo ->
        openUnpairNotice(info, pairInfo)
      }
    }
  }

  private fun openUnpairNotice(info: UnpairedInfo, pairInfo: PairPetInfo) {
    UnpairNoticeActivity.start(
      context,
      pairInfo,
      true,
      info.otherAvatar,
      info.otherNickname,
      info.otherSex
    )
  }

  private fun onSingleClick(v: View) {
    // true selects single mode, while onRematchClick passes false.
    commonModel.changePlayMode(true) {
      goMainAfterSingle(it)
    }
  }

  private fun goMainAfterSingle(success: Boolean) {
    MainActivity.launch(context)
  }

  private fun onRematchClick(v: View) {
    commonModel.changePlayMode(false) {
      goMainAfterRematch(it)
    }
  }

  private fun goMainAfterRematch(success: Boolean) {
    MainActivity.launch(context)
  }

  private fun setPetSkin(petStage: Int) {
    // The skin name is the stage number as text, so stage 3 becomes "3".
    val skinName = petStage.toString()
    binding.pet.setSkin(skinName)
  }

}
