/*
 * Bottom-anchored, animated account dialog with two actions, and each action dismisses the dialog
 * before it continues. Logout opens a separate screen. Sign-out first shows a ConfirmDialog. Its
 * positive button starts a coroutine on this dialog's lifecycleScope, which calls
 * CoinManager.requestSignOut and then signOutLocally.
 */
package com.solnevik.tomo.pages.settings.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick as paddingClick
import com.mc.fastkit.widget.ActivityStack
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogAccountCenterBinding
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.pages.settings.LogoutActivity
import kotlinx.coroutines.launch

class AccountCenterDialog(context: Context) :
    BaseFrameDialog<DialogAccountCenterBinding, AccountCenterDialog>(context) {
    init {
        setGravity(Gravity.BOTTOM)
        enableAnimator = true
    }

    override fun onCreated() {
        binding.btnLogout.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnSignOut.paddingClick(::onSignOutClick)
        binding.btnLogout.paddingClick(::onLogoutClick)
    }

    private fun onSignOutClick(view: View) {
        // This dialog closes first, so the confirmation, built on the same context, is the only
        // dialog on screen.
        dismiss()
        showSignOutConfirm()
    }

    private fun onLogoutClick(view: View) {
        dismiss()
        context.startActivity(Intent(context, LogoutActivity::class.java))
    }

    private fun showSignOutConfirm() {
        ConfirmDialog(context)
            .setContent(R.string.confirm_sign_out)
            .setPositive(R.string.confirm)
            .setNegative(R.string.think_again)
            .setOnPositiveClickListener(::onSignOutConfirmed)
            .show()
    }

    private fun onSignOutConfirmed(dialog: BaseFrameDialog<*, *>) {
        signOut()
    }

    private fun signOutLocally() {
        CoinManager.instance.clearLoginData()
        // With no activity on the stack, only the login data is cleared and no login screen is
        // opened.
        if (ActivityStack.instance.top != null) {
            LoginActivity.launch(context)
        }
    }

    // Clears the local login state only after the server accepted the sign-out
    private fun signOut() {
        lifecycleScope.launch {
            // A false result leaves the local login data in place and shows nothing to the user.
            if (CoinManager.instance.requestSignOut()) {
                signOutLocally()
            }
        }
    }
}
