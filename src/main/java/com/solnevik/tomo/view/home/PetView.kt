/*
 * Shows the home-screen pet cover as an empty egg, a hatching egg or the hatched pet, chosen from
 * the cached pet info on each bind. setData maps petStatus to a view state kept in curStatus, and
 * the root click handler reads that state to pick the egg-obtain or egg-hatch page. initCountDown
 * registers one listener with the shared PetManager, which writes tick times into the countdown
 * text and, on finish, saves the pet as status 4. onDestroy unregisters that listener.
 */
package com.solnevik.tomo.view.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.DateUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ViewHomePetBinding
import com.solnevik.tomo.manager.CountDownListener
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.BaseCoverView

class PetView : BaseCoverView() {
    private lateinit var binding: ViewHomePetBinding
    /**
     * View state read by the click handler: 1 opens the egg-obtain page, 2 opens the egg-hatch
     * page, and 3 (hatched pet) matches no branch, so the click does nothing.
     */
    private var curStatus = 1
    private var countDownListener: CountDownListener? = null

    override fun onCreateView(context: Context): View {
        binding = ViewHomePetBinding.inflate(LayoutInflater.from(context))
        setCoverView(binding.root)
        binding.root.singleClick {
            when (curStatus) {
                1 -> {
                    context.startActivity(Intent(context, EggObtainActivity::class.java))
                }
                2 -> {
                    context.startActivity(Intent(context, EggHatchActivity::class.java))
                }
            }
        }
        return binding.root
    }

    override fun onBind(furniture: Furniture) {
        // The listener is registered and the countdown text filled before setData can start the
        // crack countdown.
        initCountDown()
        setData(CacheUtils.getPetInfo())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownListener != null) {
            PetManager.instance.removeCountDownListener(countDownListener!!)
            countDownListener = null
        }
    }

    fun setData(data: PetInfo) {
        //状态为3时开启破壳倒计时
        if(data.petStatus == 3){
            // The countdown is multiplied by 1000 before being passed, so a value of 90 starts it
            // at 90000; a missing egg status or countdown starts it at 0.
            PetManager.instance.startCrackCountDown((data.petEggStatus?.breakingCountdown?:0) * 1000L)
        }

        when {
            data.petStatus == 1||data.petStatus == 2 -> {
                curStatus = 1

                with(ImageRequest) { binding.ivHomePetHead.load(R.drawable.bg_egg_empty) }
                binding.ivUnknowHomePet.visible()
                binding.ivAlarmHomePet.invisible()
                binding.tvCountdownTime.invisible()
                binding.tvInCrackHomePet.invisible()
            }
            data.petStatus == 3||data.petStatus == 4 -> {
                curStatus = 2

                with(ImageRequest) { binding.ivHomePetHead.load(data.petEggStatus?.eggPic) }
                binding.ivUnknowHomePet.invisible()

                // Status 4, or status 3 with no time left (including a missing egg status), shows
                // the alarm icon instead of the countdown.
                if(data.petStatus == 4||((data.petEggStatus?.breakingCountdown?:0) <= 0)){
                    binding.ivAlarmHomePet.visible()
                    binding.tvInCrackHomePet.invisible()
                    binding.tvCountdownTime.invisible()
                }else{
                    binding.tvInCrackHomePet.visible()
                    binding.ivAlarmHomePet.invisible()
                    binding.tvCountdownTime.visible()
                }
            }
            data.petStatus == 0 -> {
                curStatus = 3

                with(ImageRequest) { binding.ivHomePetHead.load(data.petAvatar) }
                binding.ivUnknowHomePet.invisible()
                binding.ivAlarmHomePet.invisible()
                binding.tvCountdownTime.invisible()
                binding.tvInCrackHomePet.invisible()
                // Only this branch touches ivPetMat, so once hidden it stays hidden on later binds
                // with another status.
                binding.ivPetMat.invisible()
            }

        }
    }

    private fun initCountDown() {
        binding.tvCountdownTime.text = DateUtils.date2String(PetManager.instance.remainingTime, "mm:ss")
        // The null check keeps repeated onBind calls from registering more than one listener;
        // onDestroy clears it so a new one can be made.
        if (countDownListener == null) {
            countDownListener = object : CountDownListener {
                override fun onTick(remaining: Long) {
                    binding.tvCountdownTime.text = DateUtils.date2String(remaining, "mm:ss")
                }

                // Marks the pet as status 4 with zero countdown and saves it; this listener does
                // not call setData itself.
                override fun onFinish() {
                    val petInfo = CacheUtils.getPetInfo()
                    petInfo.petStatus = 4
                    petInfo.petEggStatus?.breakingCountdown = 0
                    PetManager.instance.savePetInfo(petInfo)
                }
            }
            PetManager.instance.addCountDownListener(countDownListener!!)
        }
    }
}
