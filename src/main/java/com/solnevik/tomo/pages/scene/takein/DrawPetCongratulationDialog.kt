/*
 * Fills a dialog with one pet's details taken from HomeInfo: code, name, avatar, birthday, former
 * name and owner relation. Everything inside depends on homeData.petInfo, so when it is null only
 * the final dismiss call runs. The current account's VIP status decides whether the owner name
 * labels stay visible and what tapping the other owner's avatar does.
 */
package com.solnevik.tomo.pages.scene.takein

import android.content.Context
import android.view.View
import androidx.core.view.isInvisible
import com.mc.fastkit.ext.toString as format
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.databinding.ViewTakeinDraw3Binding
import com.solnevik.tomo.ext.bindRelation
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.manager.AccountManager
import com.solnevik.tomo.pages.login.dialog.MatchDialog
import com.mc.fastkit.ext.app

class DrawPetCongratulationDialog(context: Context, var homeData: HomeInfo) : BaseFrameDialog<ViewTakeinDraw3Binding,DrawPetCongratulationDialog>(context) {

    /**
     * homeData is only read here, so changing it after creation does not refresh the views.
     */
    override fun onCreated() {
        binding.run {
            homeData.petInfo?.let { _petInfo->
                barCode.text = "*${_petInfo.petCode}"
                tvNum.text = "${_petInfo.petCode}"
                tvName.text = _petInfo.petName
                // An empty avatar skips loading and leaves whatever the layout shows.
                if (_petInfo.petAvatar.isNotEmpty()) {
                    ivPetAvatar.load(_petInfo.petAvatar)
                }

                // A birthday of 0 is treated as unset. Any other value is multiplied by 1000
                // before toDate, so 1700000000 becomes 1700000000000, and then formatted as
                // year-month-day.
                if (_petInfo.birthday == 0L) {
                    tvTime.text = app.getString(R.string.takein_scene_unbrithday_date)
                } else {
                    tvTime.text = (_petInfo.birthday * 1000).toDate().format("yyyy-MM-dd")
                }
                tvEverName.text = _petInfo.petOldName
                // The relation is only bound when the current user's value is non-null. The other
                // owner's label keeps its space but is hidden when that name is empty.
                AccountManager.current().userLive().value?.let {
                    relation.bindRelation(it, showName = true)
                    binding.relation.tvMaleRelation.text = _petInfo.selfOwnerName
                    binding.relation.tvFemaleRelation.text = _petInfo.otherOwnerName
                    binding.relation.tvFemaleRelation.visibility = if(_petInfo.otherOwnerName.isEmpty()) View.INVISIBLE else  View.VISIBLE
                }

                AccountManager.current().userLive().value?.let {
                    relation.bindRelation(it, showName = true)
                    binding.relation.tvMaleRelation.text = _petInfo.selfOwnerName
                    binding.relation.tvFemaleRelation.text = _petInfo.otherOwnerName
                    binding.relation.tvFemaleRelation.isInvisible =
                        _petInfo.otherOwnerName.isEmpty()
                }
                // This runs after the relation binding, so for VIP accounts gone() overrides the
                // owner names set above, and tapping the other owner's avatar opens a MatchDialog.
                if(AccountManager.current().isVip()) {
                    singleTips.visible()
                    binding.relation.tvMaleRelation.gone()
                    binding.relation.tvFemaleRelation.gone()
                    binding.relation.ivFemaleParentAvatar.onClick {
                        MatchDialog(context, false).show()
                    }
                }else{
                    // For non-VIP accounts the tip is hidden and the avatar click does nothing.
                    singleTips.gone()
                    binding.relation.ivFemaleParentAvatar.onClick {

                    }
                }

            }
        }
        // Called whether or not pet info exists, with 5000L passed to dismiss.
        dismiss(5000L)
    }
}
