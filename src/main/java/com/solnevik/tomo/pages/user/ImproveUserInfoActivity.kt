/*
 * Collects a nickname, avatar, birthday and sex, then saves them and moves on to MatchActivity.
 * onCreated fills the form from the cached user and wires each control. Avatar picks and birthday
 * picks write into the shared fields avatarPath, selectedDate and isLunar. onComplete validates
 * what is on screen, optionally uploads the chosen avatar file, and hands everything to
 * uploadInfo. uploadInfo sends the update and, if it succeeds, starts MatchActivity and closes
 * this screen.
 */
package com.solnevik.tomo.pages.user

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toString
import com.mc.fastkit.ext.toast
import com.mc.fastkit.utils.DateUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.pictureselector.ext.openPictureSelector
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.Birthday
import com.solnevik.tomo.databinding.ActivityInproveInfoBinding
import com.solnevik.tomo.ext.setNickNameFilter
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.common.TimePickerDialog
import com.solnevik.tomo.pages.login.MatchActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.utils.LunarDateUtil
import com.solnevik.tomo.widget.PermissionInterceptor
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 完善用户信息
 */
class ImproveUserInfoActivity : BaseFrameActivity<ActivityInproveInfoBinding>() {
    /**
     * Starts from the stored birthday's calendar type and changes when the picker returns.
     */
    var isLunar = false
    /**
     * Local path of a newly picked image; it stays empty while the user keeps the current avatar,
     * and onComplete then sends an empty avatar instead of uploading.
     */
    private var avatarPath: String = ""
    /**
     * Always a yyyy-MM-dd string, even when the birthday is lunar, because tvBirthday may show
     * lunar text that cannot be parsed back; this field, not the label, is what gets uploaded.
     */
    private var selectedDate: String = ""

    override fun onCreated(savedInstanceState: Bundle?) {
        val user = CacheUtils.getUser()
        // An empty or missing cached birthday falls back to today, so the picker always has a
        // parseable start date. tvBirthday below still stays blank, so the user must pick before
        // completing.
        selectedDate = user.birthday?.date?.takeIf { it.isNotEmpty() }
            ?: DateUtils.date2String(Date(), "yyyy-MM-dd")
        isLunar = user.birthday?.isLunar == true

        ImageRequest.load(binding.ivInfoHead, user.avatar)
        binding.etUsername.setNickNameFilter(8)
        binding.etUsername.setText(user.nickname)
        // Moves the cursor to the end of the prefilled nickname.
        binding.etUsername.setSelection(binding.etUsername.text.length)
        binding.tvBirthday.text = user.birthday?.date
        // The tvInputNick hint slides in while the nickname field has focus and slides out when
        // focus leaves. That is why other taps call clearFocus first.
        binding.etUsername.setOnFocusChangeListener { _, b ->
            if (b) {
                binding.tvInputNick.slideUpFromBottom()
            } else {
                binding.tvInputNick.slideDownToBottom()
            }
        }
        binding.flHeadUpload.singleClick {
            binding.etUsername.clearFocus()
            //选择照片
            selectImage {
                avatarPath = it
                ImageRequest.load(binding.ivInfoHead, it)
            }
        }
        // Tapping empty background only drops nickname focus, which hides the hint.
        binding.root.singleClick {
            binding.etUsername.clearFocus()
        }
        //输入生日
        binding.rlInputBirthday.singleClick {
            val calendar = Calendar.getInstance()
            calendar.time = selectedDate.toDate("yyyy-MM-dd")
            val tabPicker = TimePickerDialog()
            // The callback keeps selectedDate in yyyy-MM-dd form either way and changes only the
            // displayed text. For a lunar pick, the label shows LunarDateUtil's text while
            // selectedDate still holds the formatted date.
            tabPicker.show(context, calendar, isLunar, true) { date, lunar ->
                isLunar = lunar
                selectedDate = date.toString("yyyy-MM-dd")
                if (lunar) {
                    binding.tvBirthday.text = LunarDateUtil.getLunarDate(this, date, false)
                } else {
                    binding.tvBirthday.text = selectedDate
                }
            }
        }
        //选择性别
        binding.btnSexBoy.singleClick {
            binding.etUsername.clearFocus()
            // The two sex buttons act as a toggle pair: selecting one clears the other, and
            // tapping the selected one again leaves neither selected, which onComplete then
            // rejects.
            binding.btnSexBoy.isSelected = !binding.btnSexBoy.isSelected
            binding.btnSexGirl.isSelected = false
        }
        //选择性别
        binding.btnSexGirl.singleClick {
            binding.etUsername.clearFocus()
            binding.btnSexGirl.isSelected = !binding.btnSexGirl.isSelected
            binding.btnSexBoy.isSelected = false
        }
        binding.btnCompleteInfo.singleClick {
            onComplete()
        }
    }

    companion object {
        /**
         * Opens this screen with no extras; everything it shows comes from CacheUtils.getUser().
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ImproveUserInfoActivity::class.java))
        }
    }

    /**
     * 从底部滑入显示控件的动画
     * @param duration 动画持续时间
     * @param onEnd 动画结束后的回调
     */
    fun View.slideUpFromBottom(duration: Long = 300, onEnd: (() -> Unit)? = null) {
        // 设置初始位置为控件高度，使其隐藏在底部
        translationY = height.toFloat()
        visibility = View.VISIBLE
        // 创建属性动画，从控件高度滑动到原始位置（0）
        ValueAnimator.ofFloat(height.toFloat(), 0f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()

            // 添加监听器
            addUpdateListener { animation ->
                translationY = animation.animatedValue as Float
            }

            // 添加动画监听器
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 向底部滑出并隐藏控件的动画
     * @param duration 动画持续时间
     * @param onEnd 动画结束后的回调
     */
    fun View.slideDownToBottom(duration: Long = 300, onEnd: (() -> Unit)? = null) {
        // 从原始位置（0）滑动到控件高度，使其隐藏在底部
        ValueAnimator.ofFloat(0f, height.toFloat()).apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()

            // 添加监听器
            addUpdateListener { animation ->
                translationY = animation.animatedValue as Float
            }

            // 添加动画监听器
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后设置控件为INVISIBLE
                    visibility = View.INVISIBLE
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun selectImage(callback: (String) -> Unit) {
        // Asks for the read-images permission through PermissionInterceptor. The picker opens only
        // when nothing was denied, and a denial leaves callback uncalled.
        XXPermissions.with(context)
            .permission(PermissionLists.getReadMediaImagesPermission())
            .interceptor(
                PermissionInterceptor(
                    false,
                    getString(R.string.photo),
                    getString(R.string.user_update_head)
                )
            )
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission?>, deniedList: List<IPermission?>
                ) {
                    if (deniedList.isEmpty()) {
                        //选择照片
                        context.openPictureSelector(1, callback = { pathList ->
                            if (pathList.isEmpty()) {
                                toast(R.string.image_selection_failed)
                                return@openPictureSelector
                            }
                            if (pathList.size > 1) {
                                toast(R.string.only_one_image_can_be_selected)
                                return@openPictureSelector
                            }
                            callback(pathList[0])
                        })
                    }
                }
            })

    }

    private fun uploadInfo(username: String, sex: Int, avatar: String, birthday: String) {
        // isLunar is read when the map is built, so it reflects the last picker result.
        lifecycleScope.launch {
            val map = mutableMapOf<String, Any>(
                "avatar" to avatar,
                "nickname" to username,
                "sex" to sex,
                "birthday" to Birthday(birthday, isLunar)
            )
            val result = UserManager.getInstance().update(map)
            // Loading is dismissed whatever the result; on failure the screen stays open for
            // another try.
            dismissLoading()
            if (result) {
                startActivity(Intent(this@ImproveUserInfoActivity, MatchActivity::class.java))
                finish()
            }
        }
    }

    private fun onComplete() {
        // Checks run in order: nickname, then the displayed birthday, then sex. Only the first
        // failing one shows a toast.
        val userName = binding.etUsername.text.toString().trim()
        val sex = when {
            binding.btnSexBoy.isSelected -> 1
            binding.btnSexGirl.isSelected -> 2
            else -> 0
        }
        val birthday = binding.tvBirthday.text.toString()
        if (userName.isEmpty()) {
            toast(R.string.please_input_nickname)
            return
        }
        if (birthday.isEmpty()) {
            toast(R.string.please_choose_birthday)
            return
        }
        if (sex == 0) {
            toast(R.string.please_choose_gender)
            return
        }
        lifecycleScope.launch {
            val file = File(avatarPath)
            // When a picked file still exists, it is uploaded first and the returned url becomes
            // the avatar. Otherwise an empty avatar is sent directly.
            if (avatarPath.isNotEmpty() && file.exists()) {
                FileUploadHelper.getInstance().upload(file, file.name){ isSuccess, url ->
                    uploadInfo(userName, sex, url, selectedDate)
                }
            } else {
                showLoading()
                uploadInfo(userName, sex, "", selectedDate)
            }
        }
    }
}
