/*
 * Shows a prompt for one formation that reports the user's choice to the server. Mode decides both
 * the wording and which Flutter page opens. Tapping tvGame reports type 1, closes the dialog and
 * opens a page. Tapping tvCancel reports type 2 and closes it. Each report runs in its own
 * coroutine that keeps going after the dialog is dismissed, and only a successful response calls
 * interactionDoneListener.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.app.Activity
import android.content.Context
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.*
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogGameInteractionBinding
import com.solnevik.tomo.ext.*
import com.solnevik.tomo.flutter.FlutterRouter
import com.solnevik.tomo.utils.CacheUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import kotlin.coroutines.EmptyCoroutineContext

class GameInteractionDialog(
    context: Context,
    val formationId: Int,
    val mode: Int,
    val interactionDoneListener: () -> Unit,
) :
    BaseFrameDialog<DialogGameInteractionBinding, GameInteractionDialog>(context) {

    override fun onCreated() {
        // Mode 2 fills both texts with the pet name. Every other mode sets only the content text
        // and leaves tvGame with its layout text.
        if (mode == 2) {
            binding.dialogContent.text = app.getString(
                R.string.focus_training,
                CacheUtils.petInfo.petName
            )
            binding.tvGame.text = app.getString(
                R.string.help_ta_train, CacheUtils.petInfo.petName
            )
        } else {
            binding.dialogContent.text = app.getString(
                R.string.seam_discover_something,
                CacheUtils.petInfo.petName
            )
        }
        binding.tvGame.singleClick {
            doInteraction(1)
            // Mode 1 opens "/number-puzzle" and any other mode, including 2, opens
            // "/number-focus". The cast needs the dialog's context to be an Activity.
            if (mode == 1) {
                dismiss()
                FlutterRouter.openPage(context as Activity, "/number-puzzle")
            } else {
                dismiss()
                FlutterRouter.openPage(context as Activity, "/number-focus")
            }
        }
        binding.tvCancel.singleClick {
            doInteraction(2)
            dismiss()
        }
    }

    /**
     * 上报用户交互事件
     * @param type 1：交互：2取消
     */
    fun doInteraction(type: Int) {
        // The scope is not bound to the dialog, so the request finishes after dismiss. Because the
        // context is empty, launch uses Dispatchers.Default, and the listener runs on that pool,
        // not the main thread.
        CoroutineScope(EmptyCoroutineContext).launch {
            // errors are only logged, not shown as toasts
            val toast = false
            val res = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.interact(formationId, type)
                }.apply {
                    // apiHandle still runs for every failed response. With toast fixed at false,
                    // this branch never shows a toast.
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this) && toast) {
                        if (!msg.isNullOrEmpty()) {
                            toast(msg!!)
                        }
                    }
                }
            }.getOrElse {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it) && toast) {
                    toast(R.string.tips_net_err)
                }
                // A thrown exception becomes a failed response, so the success check below handles
                // network errors and API errors the same way.
                return@getOrElse ApiException.build(it).toResponse<com.alibaba.fastjson.JSONObject>()
            }
            if(res.isSuccess){
                interactionDoneListener.invoke()
            }else{
                LogUtils.d2("GameInteractionDialog doInteraction:",res.msg)
            }
        }
    }
}
