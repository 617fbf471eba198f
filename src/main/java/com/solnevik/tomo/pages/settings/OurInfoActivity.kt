/*
 * Shows a matched pair's profiles side by side: the other user and the current user each get an
 * avatar, an id label, colours chosen by sex and a four-row list of nickname, birthday, gender and
 * login type. Data comes only from UserManager's userData observed in observeData, and every
 * emission rebuilds both lists through showUserInfo. Rows 0 to 2 of the current user's list open
 * edit dialogs, and after each save the row is refreshed from CacheUtils.user. Tapping the own
 * avatar runs permission request, picker, upload and profile update in that order, then reloads
 * the image.
 */
package com.solnevik.tomo.pages.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.mc.fastkit.ext.color
import com.mc.fastkit.ext.disableAnimate
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toColorStateList
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toString
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.clearDrawables
import com.mc.fastkit.ext.setDrawable
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.pictureselector.ext.openPictureSelector
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.UserInfo
import com.solnevik.tomo.bean.sexStr
import com.solnevik.tomo.databinding.ActivityOurInfoBinding
import com.solnevik.tomo.databinding.ItemOurInfoBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.common.TimePickerDialog
import com.solnevik.tomo.pages.settings.dialog.UpdateGenderDialog
import com.solnevik.tomo.pages.settings.dialog.UpdateNicknameDialog
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.utils.LunarDateUtil
import com.solnevik.tomo.widget.PermissionInterceptor
import java.io.File
import java.util.Calendar

class OurInfoActivity : BaseFrameActivity<ActivityOurInfoBinding>() {
    /**
     * Kept so updateUserInfo can replace a single row after an edit; it stays null until the first
     * showUserInfo call and is replaced on every later emission.
     */
    private var selfInfoAdapter: InfoAdapter? = null

    override var isAvoidAll: Boolean? = true

    /**
     * Only click handlers are wired here; all displayed content arrives later through observeData.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.ivSelfAvatar.singleClick {
            updateAvatar()
        }

        binding.ivBack.singleClick { finish() }
    }

    override fun observeData() {
        UserManager.instance.userData.observe(this) {
            // The !! throws if userData ever emits null.
            showUserInfo(it!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(user: User) {
        // Without matchInfo there is nothing to show, so the screen closes; the return keeps the
        // rest of the method from running.
        val matchInfo = user.matchInfo ?: run {
            finish()
            return
        }
        // A sex value of 2 selects the colorFemale tint and the first colour set; every other
        // value, including unknown ones, falls to the else branch.
        val isFemale = matchInfo.otherUser.sex == 2
        if (isFemale) {
            binding.ivFriendClips.imageTintList = color(R.color.colorFemale).toColorStateList()
            binding.friendAvatarBg.withNormal()
                .setContentColor("#FCC5C1")
                .setup()
            binding.flInfoOther.withNormal()
                .setContentColor("#33F88F88")
                .setup()
            binding.tvFriendId.withNormal()
                .setContentColor("#FF8080")
                .setup()
        } else {
            binding.ivFriendClips.imageTintList = color(R.color.colorMale).toColorStateList()
            binding.friendAvatarBg.withNormal()
                .setContentColor("#AED0F8")
                .setup()
            binding.flInfoOther.withNormal()
                .setContentColor("#3362A5F1")
                .setup()
            binding.tvFriendId.withNormal()
                .setContentColor("#62A5F1")
                .setup()
        }
        binding.ivFriendAvatar.bindUserInfo(matchInfo.otherUser)
        // load is called inside ImageRequest's scope, which is where this call resolves.
        with(ImageRequest) {
            binding.ivFriendAvatar.load(matchInfo.otherUser.avatar)
        }
        binding.tvFriendId.text = getString(R.string.format_id, matchInfo.otherUser.userId.toString())
        binding.rvFriend.apply {
            layoutManager = LinearLayoutManager(context)
            // The same user is listed four times because each row position picks a different field
            // of that one object; the list size of 4 must match positions 0 to 3 in
            // onBindViewHolder. Passing false gives no arrows and no click handling.
            adapter = InfoAdapter(
                listOf(
                    matchInfo.otherUser,
                    matchInfo.otherUser,
                    matchInfo.otherUser,
                    matchInfo.otherUser,
                ),
                false
            )
            disableAnimate()
        }

        val isSelfFemale = matchInfo.selfUser.sex == 2
        if (isSelfFemale) {
            binding.ivSelfClips.imageTintList = color(R.color.colorFemale).toColorStateList()
            binding.selfAvatarBg.withNormal()
                .setContentColor("#FCC5C1")
                .setup()
            binding.flInfoSelf.withNormal()
                .setContentColor("#33F88F88")
                .setup()
            binding.tvSelfId.withNormal()
                .setContentColor("#FF8080")
                .setup()
        } else {
            binding.ivSelfClips.imageTintList = color(R.color.colorMale).toColorStateList()
            binding.selfAvatarBg.withNormal()
                .setContentColor("#AED0F8")
                .setup()
            binding.flInfoSelf.withNormal()
                .setContentColor("#3362A5F1")
                .setup()
            binding.tvSelfId.withNormal()
                .setContentColor("#62A5F1")
                .setup()
        }
        binding.ivSelfAvatar.bindUserInfo(matchInfo.selfUser)
        with(ImageRequest) {
            binding.ivSelfAvatar.load(matchInfo.selfUser.avatar)
        }
        binding.tvSelfId.text = getString(R.string.format_id, matchInfo.selfUser.userId.toString())
        binding.rvSelf.apply {
            // Passing true shows arrows on rows 0 to 2, and the click listener forwards the tapped
            // position to updateUserInfo.
            selfInfoAdapter = InfoAdapter(
                listOf(
                    matchInfo.selfUser,
                    matchInfo.selfUser,
                    matchInfo.selfUser,
                    matchInfo.selfUser,
                ),
                true
            ).apply {
                setOnItemClickListener { _, _, position ->
                    updateUserInfo(position)
                }
            }
            layoutManager = LinearLayoutManager(context)
            adapter = selfInfoAdapter
            disableAnimate()
        }
    }

    /**
     * Position 3 matches no branch, so the login-type row cannot be edited. Each branch, once its
     * save completes, rereads selfUser from CacheUtils and sets it at the same position so only
     * that row rebinds; the !! throws if matchInfo has become null.
     */
    private fun updateUserInfo(position: Int) {
        when (position) {
            0 -> {
                UpdateNicknameDialog(context) {
                    selfInfoAdapter?.set(position, CacheUtils.user.matchInfo!!.selfUser)
                }.show()
            }

            1 -> {
                // Parses the stored birthday so the picker opens on it, for example "1998-03-07"
                // gives a Calendar on 7 March 1998; with no birthday, or if parsing yields null,
                // the picker gets null instead.
                val calendar: Calendar? = CacheUtils.user.birthday?.date?.toDate("yyyy-MM-dd")?.let {
                    Calendar.getInstance().apply { time = it }
                }
                // With no stored birthday the lunar flag defaults to false.
                TimePickerDialog().show(
                    context,
                    calendar,
                    CacheUtils.user.birthday?.isLunar ?: false,
                    true
                ) { date, isLunar ->
                    UserManager.instance.updateBirthday(date.toString("yyyy-MM-dd"), isLunar) {
                        selfInfoAdapter?.set(position, CacheUtils.user.matchInfo!!.selfUser)
                    }
                }
            }

            2 -> {
                UpdateGenderDialog(context) {
                    selfInfoAdapter?.set(position, CacheUtils.user.matchInfo!!.selfUser)
                }.show()
            }
        }
    }

    /**
     * The loading indicator is dismissed on both upload outcomes; on success the URL is saved to
     * the profile first, and the avatar view is reloaded only in that save's callback.
     */
    private fun updateAvatar() {
        selectImage {
            showLoading()
            val file = File(it)
            FileUploadHelper.instance.upload(file, file.name) { isSuccess, url ->
                dismissLoading()
                if (isSuccess) {
                    UserManager.instance.updateAvatar(url) {
                        with(ImageRequest) {
                            binding.ivSelfAvatar.load(url)
                        }
                    }
                } else {
                    toast(R.string.tips_update_user_info_failed)
                }
            }
        }
    }

    /**
     * Asks for the read-media-images permission with an interceptor showing the photo name and
     * reason; the picker opens only when deniedList is empty, otherwise nothing further happens.
     * The picker is limited to one image with a circular crop.
     */
    private fun selectImage(callback: (String) -> Unit) {
        val permission = PermissionLists.getReadMediaImagesPermission()
        XXPermissions.with(context)
            .permission(permission)
            .interceptor(
                PermissionInterceptor(
                    permissionName = getString(R.string.photo),
                    permissionDesc = getString(R.string.user_update_head)
                )
            )
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isEmpty()) {
                        context.openPictureSelector(
                            1,
                            isCircleCrop = true,
                            callback = { result ->
                                if (result.isEmpty()) {
                                    toast(R.string.image_selection_failed)
                                } else {
                                    if (result.size > 1) {
                                        toast(R.string.only_one_image_can_be_selected)
                                    } else {
                                        callback(result[0])
                                    }
                                }
                            }
                        )
                    }
                }
            })
    }

    /**
     * Row meaning is fixed by position: 0 nickname, 1 birthday, 2 gender, 3 login type; isSelf
     * only controls the arrow drawables.
     */
    private class InfoAdapter(data: List<UserInfo>, private val isSelf: Boolean) :
        BaseQuickAdapter<UserInfo, QuickViewHolder>(data) {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UserInfo?) {
            // A null item leaves the recycled view showing its previous content.
            item ?: return
            val binding = ItemOurInfoBinding.bind(holder.itemView)
            // The divider is hidden only under the last row, position 3.
            binding.divider.isVisible = position != 3
            // The else branch clears drawables because holders are recycled: without it an arrow
            // or a platform icon from an earlier binding would stay on this row.
            if (isSelf && position != 3) {
                binding.tvItemValue.setDrawable(
                    Gravity.END,
                    R.drawable.ic_arrow_right_12_16_662e2d35
                )
            } else {
                binding.tvItemValue.clearDrawables()
            }
            when (position) {
                0 -> {
                    binding.tvItemName.setText(R.string.nickname)
                    binding.tvItemValue.text = item.nickname
                }

                1 -> {
                    binding.tvItemName.setText(R.string.birthday)
                    // Only a lunar birthday with a non-empty date is converted through
                    // LunarDateUtil; otherwise the stored string is shown as is, including an
                    // empty one.
                    if (item.birthday.isLunar && item.birthday.date.isNotEmpty()) {
                        binding.tvItemValue.text =
                            LunarDateUtil.getLunarDate(
                                context,
                                item.birthday.date.toDate("yyyy-MM-dd"),
                                false
                            )
                    } else {
                        binding.tvItemValue.text = item.birthday.date
                    }
                }

                2 -> {
                    binding.tvItemName.setText(R.string.gender)
                    binding.tvItemValue.text = item.sexStr
                }

                3 -> {
                    binding.tvItemName.setText(R.string.login_type)
                    // This row shows the platform icon at the start of the value view.
                    binding.tvItemValue.setDrawable(
                        Gravity.START,
                        getPlatformIcon(item.platform)
                    )
                }
            }
        }

        /**
         * Platform 3 maps to the apple drawable; 4 and every other value map to the wechat
         * drawable.
         */
        private fun getPlatformIcon(platform: Int): Int {
            return when (platform) {
                3 -> R.drawable.ic_login_type_apple
                4 -> R.drawable.ic_login_type_wechat
                else -> R.drawable.ic_login_type_wechat
            }
        }

        /**
         * Every row inflates item_our_info whatever the viewType.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_our_info, parent)
        }
    }
}
