/*
 * Signs in to IM, then decides between a one-time guide animation and the match dialog. On the
 * first visit, the guide plays, and tapping it hides it and opens MatchDialog with true. On later
 * visits, MatchDialog opens at once with false.
 */
package com.solnevik.tomo.pages.login

import android.os.Bundle
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityMatchBinding
import com.solnevik.tomo.pages.login.dialog.MatchDialog
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.im.ImHelper

class MatchActivity : BaseFrameActivity<ActivityMatchBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {

        ImHelper.signIn()
        binding.ivGuide.singleClick {
            binding.ivGuide.cancelAnimation()
            binding.ivGuide.gone()
            MatchDialog(context,true).show()
        }

        // The flag is saved before the guide plays, so the guide is shown only once even if the
        // user leaves without tapping it.
        if (!CacheUtils.isMatchDialogShown){
            CacheUtils.isMatchDialogShown = true
            binding.ivGuide.playAnimation()
        }else{
            binding.ivGuide.gone()
            MatchDialog(context, false).show()
        }



    }


}
