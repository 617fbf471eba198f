/*
 * Runs account logout behind a confirmation checkbox: tapping the agreement text toggles the box,
 * and the logout button goes ahead only while the box is checked.
 */
package com.solnevik.tomo.pages.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityLogoutBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.login.LoginActivity
import kotlinx.coroutines.launch

class LogoutActivity  : BaseFrameActivity<ActivityLogoutBinding>(){

    override var isAvoidAll: Boolean? = true

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick { finish() }

        binding.logoutAgreement.setOnClickListener {
            binding.cbPrivacy.isChecked = !binding.cbPrivacy.isChecked
        }

        binding.tvLogout.singleClick {
            // An unchecked box stops the flow with a tip toast, and no logout request is made.
            if(!binding.cbPrivacy.isChecked){
                toast(R.string.tips_logout)
                return@singleClick
            }
            logout()
        }
    }

    private fun logout(){
        // lifecycleScope ties the request to this activity's lifecycle, and the loading indicator
        // is shown only around the suspend call.
        lifecycleScope.launch {
            showLoading()
            val ret = UserManager.instance.logout()
            dismissLoading()
            // Only a true result leaves for the login screen; on false the loading closes and the
            // user stays here with no message.
            if(ret){
                LoginActivity.exit(context)
            }
        }
    }
}
