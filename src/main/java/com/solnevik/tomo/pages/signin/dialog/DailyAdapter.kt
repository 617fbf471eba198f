/*
 * Binds a week of check-in days into a list where the last position uses the Sunday layout and
 * every other position the normal one. Each row gets its title, reward text and reward icon. When
 * checkinUserIds is non-empty, a stamp overlay marks the day. showStamps picks the stamp images
 * from the cached user: a single user gets one left stamp by sex, and a matched pair gets left and
 * right stamps chosen from the first check-in id and the partner's data.
 */
package com.solnevik.tomo.pages.signin.dialog

import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.bean.signin.WeeklyCheckinItemDto
import com.solnevik.tomo.databinding.DialogDailyCheckItemNormalBinding
import com.solnevik.tomo.databinding.DialogDailyCheckItemSundyBinding
import com.solnevik.tomo.databinding.LayoutDailySignStampBinding
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.mc.fastkit.ext.color as resColor
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.app

/**
 *  每日签到Adapter
 *  @File: DailyAdapter
 **/
class DailyAdapter : BaseAdapter<WeeklyCheckinItemDto>() {
     private val viewTypeNormal: Int = 1
     private val viewTypeSunday: Int = 2

     override fun getLayoutId(viewType: Int): Int {
          return if(viewType == viewTypeSunday){
               R.layout.dialog_daily_check_item_sundy
          }else{
               R.layout.dialog_daily_check_item_normal
          }
     }

     override fun getItemViewType(position: Int): Int {
          // Only position alone decides this: with 7 items, position 6 gets the Sunday layout and
          // positions 0 to 5 the normal one.
          if(position == items.size - 1){
               return viewTypeSunday
          }else{
               return viewTypeNormal
          }
     }

     override fun bindItem(
          holder: BaseAdapter.BaseViewHolder,
          bean: WeeklyCheckinItemDto,
          position: Int
     ) {
          val viewType = holder.itemViewType
          if(viewType == viewTypeNormal){
               DialogDailyCheckItemNormalBinding.bind(holder.itemView).apply {
                    dayTitle.text = bean.checkName
                    // For rewardNum 5 this yields text like "Coinsx5", with only "x5" tinted
                    // color_ED8350.
                    rewardName.text = "${bean.rewardName}x${bean.rewardNum}".highlight("x${bean.rewardNum}", app.resColor(R.color.color_ED8350))
                    rewardIcon.loadImage(bean.rewardIcon)
                    // Checked days hide the icon and its background with invisible, so the cell
                    // keeps its size under the seal; unchecked days remove the seal with gone.
                    if(!bean.checkinUserIds.isNullOrEmpty()){
                         rewardIcon.invisible()
                         primaryIconBg.invisible()
                         seal.root.visible()
                         showStamps(bean.checkinUserIds!!, seal)
                    }else{
                         seal.root.gone()
                         rewardIcon.visible()
                         primaryIconBg.visible()
                    }
               }
          }else{
               DialogDailyCheckItemSundyBinding.bind(holder.itemView).apply {
                    dayTitle.text = bean.checkName
                    rewardNum.text = "x${bean.rewardNum}"
                    rewardIcon.loadImage(bean.rewardIcon)
                    // Unlike the normal layout, the Sunday reward icon stays visible beneath the
                    // stamp.
                    if(!bean.checkinUserIds.isNullOrEmpty()){
                         seal.root.visible()
                         showStamps(bean.checkinUserIds!!, seal)
                    }else{
                         seal.root.gone()
                    }
               }
          }

     }

     private fun showStamps(uids: List<Long>,binding: LayoutDailySignStampBinding){
          val user = CacheUtils.user
          // A sex of 1 selects the boy images and any other value the girl images; the right stamp
          // stays hidden.
          if(user.isSinglePerson){
               if(user.sex==1){
                    binding.left.setImageResource(R.drawable.ic_sign_stamp_left_boy)
               }else{
                    binding.left.setImageResource(R.drawable.ic_sign_stamp_left_gril)
               }
               binding.right.invisible()
          }else{
               // A paired user with no matchInfo returns without changing either stamp image.
               val matchInfo = user.matchInfo ?: return
               val leftUid = uids.firstOrNull()
               // Both sides are decided from the first id. If it equals selfUser.userId, left
               // takes the user's sex and right the partner's; otherwise left takes the partner's
               // and right the user's. Example: uids [self, partner], self sex 1, partner 2 gives
               // left 1 (boy) and right 2 (girl).
               val left = if(leftUid == null || leftUid != matchInfo.selfUser.userId) matchInfo.otherUser.sex else user.sex
               val rightUid = uids.firstOrNull()
               val right = if(rightUid == null || rightUid != matchInfo.selfUser.userId) user.sex else matchInfo.otherUser.sex
               if(left == 1){
                    binding.left.setImageResource(R.drawable.ic_sign_stamp_left_boy)
               }else{
                    binding.left.setImageResource(R.drawable.ic_sign_stamp_left_gril)
               }
               // With a second id, the right stamp is hidden when it matches the left one's sex
               // and shown otherwise. With only one id, the right stamp gets the empty variant,
               // with its visibility left as it was.
               if(uids.getOrNull(1) != null){
                    if(right == left){
                         binding.right.invisible()
                    }else{
                         binding.right.visible()
                         if(right == 1){
                              binding.right.setImageResource(R.drawable.ic_sign_stamp_right_boy)
                         }else{
                              binding.right.setImageResource(R.drawable.ic_sign_stamp_right_gril)
                         }
                    }
               }else{
                    if(right == 1){
                         binding.right.setImageResource(R.drawable.ic_sign_stamp_right_boy_emty)
                    }else{
                         binding.right.setImageResource(R.drawable.ic_sign_stamp_right_gril_emty)
                    }
               }
          }


     }
}
