/*
 * Runs the login screen. When the screen opens, a square view grows and then its overlay fades
 * out. The privacy checkbox must be selected before WeChat login can start. The WeChat auth code
 * comes back through FlowBus under "login_wx_code" and is passed to LoginViewModel.loginByWeChat.
 * The view model's loading and user-state LiveData then drive a loading indicator and the
 * navigation to the next screen. For a deregistered account, a dialog offers notUsed or
 * continueUse; each sends one API request on the IO dispatcher and acts on a Boolean result.
 */
package com.solnevik.tomo.pages.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.UnderlineSpan
import android.view.animation.AccelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.mc.fastkit.ext.cast
import com.mc.fastkit.ext.color
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.getActivity
import com.mc.fastkit.ext.setSize
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ActivityLoginBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.AbsLifecycle
import com.solnevik.tomo.manager.SdkInitManager
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.login.viewmodel.LoginViewModel
import com.solnevik.tomo.pages.user.ImproveUserInfoActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import com.solnevik.tomo.widget.web.WebLauncher
import com.solnevik.tomo.wxapi.WXEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseFrameActivity<ActivityLoginBinding>() {

    companion object {
        /**
         * 启动该页面
         *
         * @param context
         * @param params
         */
        fun launch(context: Context, params: ((Intent) -> Unit)? = null) {
            // The optional params lambda receives the Intent before it is started, so callers can
            // add extras or flags; the transition is suppressed only when the context resolves to
            // an Activity.
            val intent = Intent(context, LoginActivity::class.java)
            params?.invoke(intent)
            context.startActivity(intent)
            context.getActivity()?.overridePendingTransition(0, 0)
        }

        /**
         * 退出登录
         */
        fun exit(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK plus CLEAR_TASK discards the existing task, so the login screen becomes the
            // only activity left, and this also works from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.getActivity()?.overridePendingTransition(0, 0)
            // ImHelper.signOut and AbsLifecycle.release run right after startActivity is issued,
            // not after the new screen has appeared.
            ImHelper.signOut()
            AbsLifecycle.release()
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        // Posting defers the animation until layout has run, so binding.root.height is measured
        // and not zero when showAnimate reads it.
        binding.root.post {
            showAnimate()
        }
        binding.lvPrivacy.setOnClickListener {
            //点击勾选用户隐私协议
            binding.lvPrivacy.isSelected = !binding.lvPrivacy.isSelected
        }
        binding.lvLogin.singleClick {
            //点击微信登录
            if (!binding.lvPrivacy.isSelected) {
                // The order of checks is privacy first, then WeChat installed, then login; the
                // dialog's agree button re-enters this handler once the box is selected.
                showPrivacyDialog()
                return@singleClick
            }
            if (!SdkInitManager.instance.wxAPI.isWXAppInstalled) {
                toast(R.string.please_install_wx_first)
                return@singleClick
            }
            // The login result does not return here; the auth code arrives later through the
            // FlowBus observer set up in observeData.
            WXEntryActivity.login(SdkInitManager.instance.wxAPI)
        }
        setPrivacyPolicyText()
    }

    override fun observeData() {
        viewModel.loadingData.observe(this) {
            // Any Loading value other than Show or Dismiss is ignored.
            if (it == LoginViewModel.Loading.Show) {
                showLoading()
            } else if (it == LoginViewModel.Loading.Dismiss) {
                dismissLoading()
            }
        }
        viewModel.userStateData.observe(this) {
            //监听用户状态
            when (it) {
                // Register, Match and SignIn each open another screen and finish this one, while
                // Logout and MatchCanceled keep the login screen open.
                LoginViewModel.UserState.Register -> {//未注册
                    ImproveUserInfoActivity.launch(context)
                    finish()
                }
                LoginViewModel.UserState.Logout -> {//已注销
                    // The cached user is passed as a non-null User, so the deregistration dialog
                    // relies on CacheUtils already holding the user.
                    showLogoutLocked(CacheUtils.getUser())
                }
                LoginViewModel.UserState.MatchCanceled -> {
                    //已取消匹配
                    UserManager.getInstance().onMatchCanceled()
                }
                LoginViewModel.UserState.Match -> {
                    startActivity(Intent(this, MatchActivity::class.java))
                    finish()
                }
                LoginViewModel.UserState.SignIn -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
        // The observer is tied to this activity's lifecycle, and each code string posted under
        // this key starts one WeChat login request.
        FlowBus.with<String>("login_wx_code").observe(this) {
            viewModel.loginByWeChat(it)
        }
    }

    private fun showAnimate() {
        // The view grows as a square from 0 to the root height plus 100dp; for example, a 2000px
        // root on a 3x density screen gives an end size of 2000 + 300 = 2300px.
        val anim = ValueAnimator.ofInt(0, binding.root.height + 100.dpi)
        anim.addUpdateListener {
            val value = it.animatedValue.cast<Int>()
            binding.animateView.setSize(value, value)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // After the growth finishes, animateLayout fades to alpha 0 over 250ms; it stays
                // in the layout and is only made transparent.
                binding.animateLayout.animate().alpha(0f).setDuration(250).start()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        // The accelerate interpolator starts the growth slowly and speeds it up over the 500ms
        // duration.
        anim.interpolator = AccelerateInterpolator()
        anim.duration = 500
        anim.start()
    }

    private fun showPrivacyDialog() {
        // The first replaceSpan underlines the whole joined text, and the next two add a clickable
        // highlight to each part so it opens its own web page.
        val source = getString(R.string.user_agreement_u) + getString(R.string.privacy_policy_u)
        var text = source.replaceSpan(source) {
            UnderlineSpan()
        }

        text = text.replaceSpan(getString(R.string.user_agreement_u)) {
            HighlightSpan(Color.parseColor("#2467EE")) {
                WebLauncher.userAgreement(context)
            }
        }

        text = text.replaceSpan(getString(R.string.privacy_policy_u)) {
            HighlightSpan(Color.parseColor("#2467EE")) {
                WebLauncher.privacyPolicy(context)
            }
        }

        ConfirmDialog(this)
            .setClose(true)
            .setTitle(R.string.privacy_concise_title)
            .setContent(text)
            .setContent {
                // ClickableMovementMethod is needed for taps on the HighlightSpan links in the
                // dialog content to be delivered.
                it.movementMethod = ClickableMovementMethod()
            }
            .setPositive(R.string.agree_and_enter)
            .setOnPositiveClickListener {
                it.dismiss()
                // Selecting the box before performClick lets the replayed login click pass the
                // privacy check and go on to the WeChat-installed check.
                binding.lvPrivacy.isSelected = true
                binding.lvLogin.performClick()
            }
            .show()
    }

    private fun setPrivacyPolicyText() {
        //设置隐私政策高亮显示
        binding.lvPrivacy.text = (
            getString(R.string.login_privacy).replaceSpan(getString(R.string.i_read_agree)) {
                // Tapping the highlighted agree phrase toggles the checkbox, the same as tapping
                // the view itself.
                HighlightSpan(Color.parseColor("#80474C38")) {
                    //切换勾选状态
                    binding.lvPrivacy.isSelected = !binding.lvPrivacy.isSelected
                }
            }
                .replaceSpan(getString(R.string.user_agreement_u)) {
                    // The same substrings are first underlined and then given clickable colored
                    // spans, so each link ends up both underlined and tappable.
                    UnderlineSpan()
                }
                .replaceSpan(getString(R.string.privacy_policy_u)) {
                    UnderlineSpan()
                }
                .replaceSpan(getString(R.string.user_agreement_u)) {
                    HighlightSpan(color(R.color.colorSpanClick)) {
                        WebLauncher.userAgreement(context)
                    }
                }
                .replaceSpan(getString(R.string.privacy_policy_u)) {
                    HighlightSpan(color(R.color.colorSpanClick)) {
                        WebLauncher.privacyPolicy(context)
                    }
                })
        // The movement method is set on the inner textView because that view renders the spans and
        // must receive the link taps.
        binding.lvPrivacy.textView.movementMethod = ClickableMovementMethod()
    }

    /**
     * 显示账号已注销弹窗
     *
     * @param user
     */
    private fun showLogoutLocked(user: User) {
        // The dialog content formats user.unRegisterTime into the string resource; the two buttons
        // pass the dialog on so it can be dismissed only after success.
        ConfirmDialog(context)
            .setTitle(R.string.tips)
            .setContent(
                this.getString(
                    R.string.format_dialog_logout_locked_content,
                    user.unRegisterTime
                )
            )
            .setNegative(R.string.no_longer_used)
            .setPositive(R.string.continue_use)
            .setOnNegativeClickListener { notUsed(it) }
            .setOnPositiveClickListener { continueUse(it) }
            .show()
    }

    /**
     * 不再使用,成功后关闭弹窗
     *
     * @param dialog
     */
    private fun notUsed(dialog: BaseFrameDialog<*, *>) {
        // On success the dialog is dismissed and the user stays on the login screen.
        lifecycleScope.launch {
            showLoading()
            val showErrorToast = false
            // Both branches yield a Response<Boolean>: the catch turns any throwable into one
            // through ApiException, so the check below handles network and API failures the same
            // way.
            val response = try {
                val result = withContext(Dispatchers.IO) { DataStore.apiService.notUsed() }
                // apiHandle runs for every unsuccessful result; the local toast also requires
                // showErrorToast to be true.
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result) && showErrorToast) {
                    val msg = result.msg
                    if (!msg.isNullOrEmpty()) toast(msg)
                }
                result
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(throwable) && showErrorToast)
                    toast(R.string.tips_net_err)
                ApiException.build(throwable).toResponse<Boolean>()
            }
            // The loading indicator is dismissed after both a normal response and a caught
            // exception, before the result is checked.
            dismissLoading()
            // Comparing data with true treats a null or false payload as failure, even when
            // isSuccess is set.
            if (response.isSuccess && response.data == true) {
                dialog.dismiss()
            } else {
                // A null msg falls back to the generic network-error text, so the toast always has
                // some text.
                val errorMessage = response.msg ?: context.getString(R.string.tips_net_err)
                toast(errorMessage)
            }
        }
    }

    /**
     * 继续使用,成功后跳转匹配页并关闭该activity
     *
     * @param dialog
     */
    private fun continueUse(dialog: BaseFrameDialog<*, *>) {
        lifecycleScope.launch {
            showLoading()
            val showErrorToast = false
            val response = try {
                val result = withContext(Dispatchers.IO) { DataStore.apiService.continueUse() }
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result) && showErrorToast) {
                    val msg = result.msg
                    if (!msg.isNullOrEmpty()) toast(msg)
                }
                result
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(throwable) && showErrorToast)
                    toast(R.string.tips_net_err)
                ApiException.build(throwable).toResponse<Boolean>()
            }
            dismissLoading()
            // Success here means the account is restored, so the dialog closes, MatchActivity
            // opens and this screen finishes; on failure the dialog stays open.
            if (response.isSuccess && response.data == true) {
                //成功，跳转MatchActivity
                dialog.dismiss()
                startActivity(Intent(this@LoginActivity, MatchActivity::class.java))
                finish()
            } else {
                val errorMessage = response.msg ?: context.getString(R.string.tips_net_err)
                toast(errorMessage)
            }
        }
    }
}
