/*
 * A dialog that shows the current user's avatar, nickname and copyable ID, and lets them look up a
 * friend by ID. Depending on showMatchAnimate, it either plays a Lottie intro and pops the content
 * panel in after 1200 ms, or starts the looping animation and shows the panel at once. Typing an
 * 8-character ID or pressing the editor action runs queryFriendInfo; on success this dialog closes
 * and MatchConfirmDialog opens with the returned user. Meanwhile it observes UserManager's user
 * data, and once matchInfo appears it opens MatchSuccessDialog for the other user and dismisses
 * itself.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.mc.fastkit.ext.getNavigationBarHeight
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.KeyboardUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.UserInfo
import com.solnevik.tomo.databinding.DialogMatchBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.ext.copyClipboard
import com.solnevik.tomo.ext.doOnComplete
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description:匹配弹窗(主弹窗)
 */
class MatchDialog(context: Context,private val showMatchAnimate:Boolean):BaseFrameDialog<DialogMatchBinding,MatchDialog>(context) {

    /**
     * Read from CacheUtils on first access, which happens in onCreated when the header is filled.
     */
    private val user by lazy { CacheUtils.getUser() }
    // 点击外部消失
    override var isDismissOnTouchOutside: Boolean = false
    // 监听返回键 按返回键消失
    override var isDismissOnBackPressed: Boolean = false
    override fun onCreated() {
        if(showMatchAnimate){
            showMailFirst()
        }else{
            showMailSecond()
        }
        ImageRequest.load(binding.ivSelfAvatar, user.avatar)
        binding.tvName.text=user.nickname
        binding.tvSelfId.text=user.userId.toString()
        binding.tvSelfId.singleClick {
            context.copyClipboard(binding.tvSelfId.text.toString())
        }
        binding.etFriendId.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checked on every edit, so a lookup fires each time the text reaches exactly 8
                // characters, for example when the eighth digit is typed.
                if(binding.etFriendId.text?.length==8){
                    queryFriendInfo(binding.etFriendId.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Hides the keyboard and queries any non-empty text, whatever its length; returning true
        // consumes the action.
        binding.etFriendId.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideKeyboard(binding.etFriendId)
            if(!binding.etFriendId.text.isNullOrEmpty()){
                queryFriendInfo(binding.etFriendId.text.toString())
            }
            true
        }
        // Observed with this dialog as the lifecycle owner.
        UserManager.instance.userData.observe(this){
            if(it.matchInfo!=null){
                val matchUser=it.matchInfo!!.otherUser
                MatchSuccessDialog(context,matchUser).show()
                dismiss()
            }
        }
    }

    override fun onKeyboardChanged(isShown: Boolean, height: Int) {
        // Shift equals keyboard height minus the gap below the content, plus the navigation bar
        // height; for example, keyboard 800, container 2000, content bottom 1500 and nav bar 100
        // give 800 - 500 + 100 = 400 px.
        val bottomOff=(height-(container.height-binding.contentLayout.bottom)+context.getNavigationBarHeight())
        if(isShown){
            contentView!!.animate().setDuration(150).translationY(-bottomOff.toFloat()).start()
        }else{
            // Slides back to the resting position in 150 ms once the keyboard hides.
            contentView!!.animate().setDuration(150).translationY(0f).start()
        }
    }
    private fun showMailFirst(){
        // After the first full play, the animation restarts from frame 50 and loops forever, so
        // the intro frames play only once.
        binding.ivAnimate.doOnComplete {
            binding.ivAnimate.setMinFrame(50)
            binding.ivAnimate.repeatCount= LottieDrawable.INFINITE
            binding.ivAnimate.playAnimation()
        }
        binding.ivAnimate.playAnimation()
        // The panel starts at 70% scale and grows to full size after the intro has run for 1200
        // ms.
        binding.root.postDelayed(Runnable {
            //显示邮箱
            binding.contentLayout.scaleX=0.7f;
            binding.contentLayout.scaleY=0.7f;
            binding.contentLayout.visible()
            binding.contentLayout.animate()?.scaleX(1f)?.scaleY(1f)?.start()
        },1200)
    }
    private fun showMailSecond(){
        //直接显示邮箱
        binding.ivAnimate.setMinFrame(50)
        binding.ivAnimate.repeatCount= LottieDrawable.INFINITE
        binding.ivAnimate.playAnimation()
        binding.contentLayout.visible()
    }
    //查询朋友ID 信息
    private fun queryFriendInfo(code:String) {
        // Runs in the dialog's lifecycleScope, so it is cancelled with that lifecycle.
        lifecycleScope.launch {
            // 请求失败时不弹出提示，由下方统一处理
            val response: ApiResponse<UserInfo> = try {
                val result=withContext(Dispatchers.IO){
                    DataStore.apiService.queryFriendInfo(code)
                }
                // A non-success result goes to apiHandle but is still returned, so the branch
                // below toasts its msg.
                if(!result.isSuccess){
                    HttpExceptionHandler.apiHandle(result)
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                HttpExceptionHandler.throwableHandle(e)
                // Exceptions become an ApiResponse, so both failure paths share the same toast
                // handling.
                ApiException.build(e).toResponse()
            }
            if(response.isSuccess&&response.data!=null){
                dismiss()
                val userInfo=response.data
                MatchConfirmDialog(context,userInfo!!).show()
            }else{
                // Falls back to the tips_net_err string when the response has no message.
                val tips=response.msg?: context.getString(R.string.tips_net_err)
                tips.toast()
            }
        }
    }
}
