/*
 * Confirms to the server that a match was canceled and then restarts the app at the match screen.
 * The confirm button calls matchCanceledConfirm on the IO dispatcher. Failed responses and thrown
 * errors are both turned into an ApiResponse, and a toast is shown wherever HttpExceptionHandler
 * does not handle the error. On success, the user's match info and unbind notice are cleared and
 * the user is saved, pet data is cleared, and MatchActivity is opened in a fresh task.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogMatchCanceledBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.login.MatchActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchCanceledDialog(context: Context) :
    BaseFrameDialog<DialogMatchCanceledBinding, MatchCanceledDialog>(context) {

    override var isDismissOnBackPressed: Boolean = false

    override var isDismissOnTouchOutside: Boolean = false

    override fun onCreated() {
        binding.tvConfirm.singleClick {
            lifecycleScope.launch {
                val response: ApiResponse<Boolean> = try {
                    val result = withContext(Dispatchers.IO) {
                        DataStore.apiService.matchCanceledConfirm()
                    }
                    // A toast appears only when the call failed, apiHandle did not consume the
                    // failure, and the server message is non-empty.
                    if (!result.isSuccess() && !HttpExceptionHandler.apiHandle(result)) {
                        val msg = result.msg
                        if (!msg.isNullOrEmpty()) {
                            toast(msg)
                        }
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // The exception is converted into a response so that the success check below
                    // covers both paths in the same way.
                    if (!HttpExceptionHandler.throwableHandle(e)) {
                        toast(R.string.tips_net_err)
                    }
                    ApiException.build(e).toResponse()
                }
                // On any failure the dialog stays open, because it cannot be dismissed otherwise,
                // and the user can tap confirm again.
                if (response.isSuccess()) {
                    CacheUtils.user.apply {
                        this.matchInfo = null
                        this.unBindNotice = false
                    }.let { UserManager.getInstance().save(it) }
                    PetManager.getInstance().clearData()

                    //跳转到匹配页
                    val intent = Intent(context, MatchActivity::class.java)
                    // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so
                    // MatchActivity becomes the only screen and back cannot return to pages that
                    // depended on the old match.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)

                    dismiss()
                }
            }
        }
    }


}
