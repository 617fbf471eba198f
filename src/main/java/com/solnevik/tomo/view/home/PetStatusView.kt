/*
 * Home-screen widget that turns a pet's id and petStatus into one of three display states and
 * keeps the chosen state in status for the root click handler. init wires the click first and then
 * fills the views from CacheUtils.petInfo. refreshInfo applies the same mapping to a passed
 * PetInfo, so the text, avatar, unknown-status icon and click target change together.
 */
package com.solnevik.tomo.view.home

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ViewHomePetStatusBinding
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.pet.PetDetailActivity
import com.solnevik.tomo.utils.CacheUtils

/**
 * 首页宠物状态
 *
 */
class PetStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewHomePetStatusBinding.inflate(LayoutInflater.from(context), this, true)

    // 1: 待领养, 2: 孵化中, 3: 已有宠物
    private var status = 1
    init {
        binding.root.singleClick {
            // The else branch catches status 3 and any other value, so it opens the detail page
            // for the cached pet.
            when(status){
                1->{
                    context.startActivity(Intent(context, EggObtainActivity::class.java))
                }
                2->{
                    context.startActivity(Intent(context, EggHatchActivity::class.java))
                }
                else->{
                    PetDetailActivity.launch(context,CacheUtils.petInfo.id)
                }
            }
        }
        initInfo()
    }

    private fun initInfo(){
        val petInfo = CacheUtils.petInfo
        // An id below zero forces the waiting-for-adoption state whatever petStatus is. For
        // example, id -1 with petStatus 0 gives status 1, while id 5 with petStatus 3 gives status
        // 2. A non-negative id with a petStatus outside 0 to 4 matches no branch and leaves status
        // and the views unchanged.
        if(petInfo.id<0||petInfo.petStatus==1||petInfo.petStatus==2){
            status = 1
            binding.tvPetStatus.text = context.getString(R.string.wait_adopt)
            binding.avatarPetStatus.setImageResource(R.drawable.bg_egg_empty)
            binding.ivStatusUnknow.visible()
        } else if(petInfo.petStatus==3||petInfo.petStatus==4){
            status = 2
            binding.tvPetStatus.text = context.getString(R.string.in_hatch2)
            binding.ivStatusUnknow.gone()
            with(ImageRequest) { binding.avatarPetStatus.load(petInfo.petEggStatus?.eggPic) }
        } else if(petInfo.petStatus==0){
            // With id 0 or above and petStatus 0, the pet's own name and avatar replace the
            // placeholder text and egg image.
            status = 3
            binding.ivStatusUnknow.gone()
            binding.tvPetStatus.text = petInfo.petName
            with(ImageRequest) { binding.avatarPetStatus.load(petInfo.petAvatar) }
        }

    }


    /**
     * Uses the same mapping as initInfo but on the given PetInfo. The status 3 click still
     * launches the detail page with CacheUtils.petInfo.id, not this argument's id.
     */
    fun refreshInfo(petInfo: PetInfo){
        if(petInfo.id<0||petInfo.petStatus==1||petInfo.petStatus==2){
            status = 1
            binding.tvPetStatus.text = context.getString(R.string.wait_adopt)
            binding.avatarPetStatus.setImageResource(R.drawable.bg_egg_empty)
            binding.ivStatusUnknow.visible()
        } else if(petInfo.petStatus==3||petInfo.petStatus==4){
            status = 2
            binding.tvPetStatus.text = context.getString(R.string.in_hatch2)
            binding.ivStatusUnknow.gone()
            with(ImageRequest) { binding.avatarPetStatus.load(petInfo.petEggStatus?.eggPic) }
        } else if(petInfo.petStatus==0){
            status = 3
            binding.ivStatusUnknow.gone()
            binding.tvPetStatus.text = petInfo.petName
            with(ImageRequest) { binding.avatarPetStatus.load(petInfo.petAvatar) }
        }
    }
}
