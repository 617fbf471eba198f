/*
 * Shows the app's name, version line and icon, and sends taps to the user agreement, the privacy
 * policy, joining a customer-service group, or back.
 */
package com.solnevik.tomo.pages.settings

import android.os.Bundle
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityAboutBinding
import com.solnevik.tomo.widget.web.WebLauncher
import com.solnevik.umeng.ShareUtils

class AboutActivity : BaseFrameActivity<ActivityAboutBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.tvAppName.setText(com.solnevik.tomo.R.string.app_name)
        // The version passed into the format resource is a fixed string here, not read from the
        // installed package.
        binding.tvAppVersion.text = getString(com.solnevik.tomo.R.string.format_cur_version, "1.0.1")

        binding.ivLog.setImageResource(com.solnevik.tomo.R.mipmap.ic_launcher)
        binding.lvUserAgreement.singleClick {
            WebLauncher.userAgreement(context)
        }
        binding.lvPrivacyPolicy.singleClick {
            WebLauncher.privacyPolicy(context)
        }
        binding.lvCustomerService.singleClick {
            // If joining the group fails, onError shows a toast asking the user to install the
            // required app first.
            ShareUtils.joinQQGroup(context,"YOUR_QQ_GROUP_KEY",onError = {
                toast(R.string.please_install_qq_first)
            })
        }

        binding.ivBack.singleClick { finish() }
    }
}
