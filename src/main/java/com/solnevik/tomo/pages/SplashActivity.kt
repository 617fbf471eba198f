/*
 * Decides the first screen at launch. The privacy policy must be accepted once, which is stored in
 * CacheUtils and starts SDK initialisation. nextAction then routes by cached token and user state
 * to login, profile completion, matching or the main screen. For users with matchInfo it also
 * forwards a yltomo scheme URI or push extras after starting MainActivity. Every route through
 * nextAction finishes the splash.
 */
package com.solnevik.tomo.pages

import android.content.Intent
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.mc.fastkit.ext.app
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivitySplashBinding
import com.solnevik.tomo.manager.SdkInitManager
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.pages.login.MatchActivity
import com.solnevik.tomo.pages.login.dialog.PrivacyPolicyDialog
import com.solnevik.tomo.pages.user.ImproveUserInfoActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.PushHelper
import com.solnevik.tomo.widget.SchemeHelper

class SplashActivity : BaseFrameActivity<ActivitySplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the AndroidX splash screen
        // library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Launched with neither extras nor data and not as the task root, the activity closes
        // instead of starting the flow again on top of the existing task.
        if (intent.extras == null && intent.data == null) {
            if (!isTaskRoot) {
                finish()
                return
            }
        }
        if (CacheUtils.isAgreePrivacyPolicy) {
            nextAction()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        PrivacyPolicyDialog(this, onAgree = {
            CacheUtils.isAgreePrivacyPolicy = true
            // 同意 初始化sdk
            SdkInitManager.instance.init(app)
            nextAction()
        }, onDisagree = {
            showPrivacyDialogAgain()
        }).show()
    }
    /**
     * Second prompt, passing 2 to the dialog. Agreeing does the same as the first dialog, while
     * declining closes the splash and ends the launch.
     */
    private fun showPrivacyDialogAgain() {
        PrivacyPolicyDialog(this, 2, {
            CacheUtils.isAgreePrivacyPolicy = true
            // 同意 初始化sdk
            SdkInitManager.instance.init(app)
            nextAction()
        }, {
            finish()
        }).show()
    }

    private fun nextAction() {
        // Without cached matchInfo the user still needs login or onboarding. fetchUserInfo is
        // called, and the checks below read CacheUtils.user directly after it.
        if (CacheUtils.user.matchInfo == null) {
            UserManager.getInstance().fetchUserInfo()
            if (CacheUtils.token.isEmpty()) {
                LoginActivity.launch(this)
            } else {
                // A non-empty unRegisterTime sends the user back to login, the same as a missing
                // token.
                if (!CacheUtils.user.unRegisterTime.isNullOrEmpty()) {
                    LoginActivity.launch(this)
                } else {
                    // An incomplete profile goes to ImproveUserInfoActivity before matching is
                    // offered.
                    if (!CacheUtils.user.isComplete) {
                        ImproveUserInfoActivity.launch(context)
                    } else if (CacheUtils.user.matchInfo == null) {
                        startActivity(Intent(this, MatchActivity::class.java))
                    } else {
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                }
            }
        } else {
            // Only matched users reach scheme or push handling, and the scheme check wins over
            // extras. MainActivity is started before the helper processes the link.
            if (intent?.data?.scheme == "yltomo") {
                startActivity(Intent(this, MainActivity::class.java))
                SchemeHelper.process(this, intent.data.toString())
            } else if (intent.extras != null) {
                startActivity(Intent(this, MainActivity::class.java))
                PushHelper.process(this, intent.extras!!)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // Runs on every route, so the splash is always removed once a destination has been chosen.
        finish()
    }
}
