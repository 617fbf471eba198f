/*
 * Exposes mailbox actions to the UI: claiming a mail reward from the server, and loading or
 * marking mail in the local MailRepository. Each method reports back through a callback and runs
 * its work in viewModelScope, so it stops when the ViewModel is cleared. Every method reads the
 * current user id and pair id and passes them to MailRepository. The reward claim updates server
 * state, local mail state and the coin balance, in that order.
 */
package com.solnevik.tomo.pages.mail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.MailRewardReceiveResult
import com.solnevik.tomo.bean.mail.MailPage
import com.solnevik.tomo.bean.mail.MailResult
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.mail.data.MailRepository
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class BackendMailboxViewModel : ViewModel() {
    /**
     * The listener fires only after the server accepts the claim, returns reward data and the
     * local mail record is updated; any failure returns silently after an optional toast.
     */
    fun getRewardReceive(id: Int, listener: () -> Unit) {
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) { DataStore.apiService.rewardReceive(id) }
                // Show the server message for failed responses unless the policy silences it
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                    if (!response.msg.isNullOrEmpty()) showToast(response.msg!!)
                }
                response
            } catch (exception: Throwable) {
                exception.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(exception)) showToast(R.string.tips_net_err)
                // Turning the exception into a failed response lets the success check below treat
                // network errors and server rejections the same way.
                ApiException.build(exception).toResponse<MailRewardReceiveResult>()
            }

            if (!result.isSuccess) {
                return@launch
            }
            val reward = result.data ?: return@launch
            val userId = CacheUtils.userId
            val pairId = UserManager.getPairId()
            // Coins are added only when markRewardReceived returns true, so a false result skips
            // both the coin credit and the listener.
            if (MailRepository.markRewardReceived(userId, pairId, id)) {
                CoinManager.instance.addCoin(reward.goldNum)
                listener.invoke()
            }
        }
    }

    fun loadMails(pageSize: Int, pageIndex: Int, onResult: (MailResult<MailPage>) -> Unit) {
        // Pages are counted from 1, so pageIndex 0 is rejected; an invalid request gets its error
        // callback at once, before any coroutine starts.
        if (pageSize <= 0 || pageIndex <= 0) {
            onResult(MailResult.error("Invalid mail page request"))
            return
        }

        // The user id and pair id are read when the call is made, not later inside the coroutine.
        val userId = CacheUtils.userId
        val pairId = UserManager.getPairId()
        viewModelScope.launch {
            try {
                val mailPage = MailRepository.fetchMailPage(userId, pairId, pageSize, pageIndex)
                onResult(MailResult.success(mailPage))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                onResult(MailResult.error(exception.message ?: "Load local mail list failed"))
            }
        }
    }

    fun markMailRead(mailId: Int, onResult: (MailResult<Unit>) -> Unit) {
        if (mailId <= 0) {
            onResult(MailResult.error("Mail id is invalid"))
            return
        }

        val userId = CacheUtils.userId
        val pairId = UserManager.getPairId()
        viewModelScope.launch {
            try {
                val marked = MailRepository.markRead(userId, pairId, mailId)
                // A missing mail becomes an exception here so that the shared catch below reports
                // it through the error callback.
                if (!marked) throw IllegalStateException("Mail does not exist")
                onResult(MailResult.success(Unit))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                onResult(MailResult.error(exception.message ?: "Mark mail read failed"))
            }
        }
    }
}
