/*
 * Screen whose only behavior is closing itself when its back icon is tapped.
 */
package com.solnevik.tomo.pages.pet

import android.os.Bundle
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityPetDevelopBinding

class PetDevelopActivity : BaseFrameActivity<ActivityPetDevelopBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.ivBackPetDevelop.singleClick {
            finish()
        }
    }
}
