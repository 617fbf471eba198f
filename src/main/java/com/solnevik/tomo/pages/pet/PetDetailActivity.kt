/*
 * Shows one pet's details, loaded by the id passed in the "petId" extra. fetchPetDetail requests
 * the detail off the main thread. On success it passes the pet info to PetManager, whose petData
 * LiveData is observed in observeData to fill the name, avatar and owner cards. It passes the grow
 * logs to LogAdapter. On failure it toasts a message and closes the screen. A one-time guide
 * dialog anchored to the pet name is shown on first visit, and tapping the info card closes that
 * dialog before opening the edit screen.
 */
package com.solnevik.tomo.pages.pet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.dialog.XDialog
import com.mc.fastkit.dialog.XDialogManager
import com.mc.fastkit.dialog.animator.AnimatorItem
import com.mc.fastkit.ext.disableAnimate
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toString
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.GrowLog
import com.solnevik.tomo.bean.pet.PetDetail
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityPetDetailBinding
import com.solnevik.tomo.databinding.ItemPetDetailLogBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.pet.dialog.PetDetailGuideDialog
import com.solnevik.tomo.pages.pet.dialog.PetLogShareDialog
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PetDetailActivity : BaseFrameActivity<ActivityPetDetailBinding>() {
    /**
     * Created lazily on first access, which happens in onCreated when it is attached to the
     * RecyclerView.
     */
    private val logAdapter: LogAdapter by lazy { LogAdapter() }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick {
            finish()
        }
        binding.infoCard.singleClick {
            // The tag must match the one passed to show in showGuideDialog, or the guide is not
            // found and stays up.
            XDialogManager.getInstance().finishDialog("PetDetailGuideDialog")
            startActivity(Intent(this, PetInfoEditActivity::class.java))
        }

        // Posted so it runs after layout; before that, width is 0 and the pivot would land on the
        // left edge instead of the top-right corner.
        binding.tvCardBg2.post {
            binding.tvCardBg2.pivotX = binding.tvCardBg2.width.toFloat()
            binding.tvCardBg2.pivotY = 0f
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = logAdapter
            disableAnimate()
        }

        showGuideDialog()

        // Falls back to -1 when the extra is missing; launch in the companion always supplies it.
        fetchPetDetail(intent.getLongExtra("petId", -1))
    }

    override fun observeData() {
        // The view is not filled from the fetch result directly; it is redrawn whenever petData
        // emits while this activity is active.
        PetManager.getInstance().petData.observe(this) {
            showPetInfo(it)
        }
    }

    private fun showPetInfo(petInfo: PetInfo) {
        binding.tvTitle.text = petInfo.petName
        with(ImageRequest) { binding.ivPetImage.load(petInfo.petAvatar) }
        binding.tvPetName.text = petInfo.petName
        binding.tvPetHoroscope.text = petInfo.constellation
        // birthday is in seconds and is scaled to milliseconds before formatting, e.g. 86400
        // becomes 86400000, one day past the epoch.
        binding.tvPetBirthday.text = (petInfo.birthday * 1000).toDate().toString("yyyy-MM-dd")
        binding.tvPetId.text = petInfo.petCode.toString()

        with(ImageRequest) { binding.ivSelfAvatar.load(petInfo.selfAvatar) }
        binding.tvSelfName.text = petInfo.selfNickName
        // A null or empty nickname shows the not_set string instead of a blank field.
        binding.tvSelfCalled.text = petInfo.userANick.let {
            if (it.isNullOrEmpty())
                getString(R.string.not_set)
            else
                it
        }

        with(ImageRequest) { binding.ivFriendAvatar.load(petInfo.otherAvatar) }
        binding.tvFriendName.text = petInfo.otherNickName
        binding.tvFriendCalled.text = petInfo.userBNick.let {
            if (it.isNullOrEmpty())
                getString(R.string.not_set)
            else
                it
        }
    }

    private fun showPetLogs(logs: List<GrowLog>) {
        logAdapter.submitList(logs)
    }

    private fun fetchPetDetail(petId: Long) {
        lifecycleScope.launch {
            // Error toasts from the request itself stay off; failures are reported below.
            val showErrorToast = false
            // Both branches yield an ApiResponse, so the success check below handles server errors
            // and thrown exceptions the same way.
            val apiResponse: ApiResponse<PetDetail> = try {
                // The request runs on the IO dispatcher; the rest of the block resumes on the
                // lifecycle scope's main thread.
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.getPetDetail(petId)
                }
                // Conditions are evaluated left to right, so apiHandle still runs for every
                // unsuccessful response; the flag is only checked after it.
                if (!response.isSuccess() && !HttpExceptionHandler.apiHandle(response) && showErrorToast) {
                    if (!response.msg.isNullOrEmpty()) {
                        toast(response.msg!!)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e) && showErrorToast) {
                    toast(R.string.tips_net_err)
                }
                // The exception is turned into a failed response so the else branch below can
                // toast its msg and close the screen.
                ApiException.build(e).toResponse()
            }
            // Success also requires non-null data; a null growLogs list leaves the log list empty
            // without failing.
            if (apiResponse.isSuccess() && apiResponse.data != null) {
                PetManager.getInstance().savePetInfo(apiResponse.data!!.petInfo)
                apiResponse.data!!.growLogs?.let {
                    showPetLogs(it)
                }
            } else {
                toast(apiResponse.msg ?: getString(R.string.tips_net_err))
                finish()
            }
        }
    }

    private fun showGuideDialog() {
        // The flag is set only in the show listener, so the guide keeps reappearing until it has
        // actually been shown once.
        if (CacheUtils.isShownPetDetailGuide) {
            return
        }
        // The guide is anchored to the pet name, has a transparent background and ignores back
        // presses and outside touches; the tag passed to show is the one the info card click
        // finishes.
        PetDetailGuideDialog(this).apply { anchor = this@PetDetailActivity.binding.tvPetName }
            .apply { contentGravity = Gravity.TOP }
            .setContentAnimator(listOf(AnimatorItem.Alpha, AnimatorItem.Translate.Bottom))
            .apply { bgColor = Color.TRANSPARENT }
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setOnShowListener(object : XDialog.OnShowListener { override fun onShow(dialog: XDialog<*>) {
                CacheUtils.isShownPetDetailGuide = true
            } })
            .apply { isTouchThrough = true }
            .show("PetDetailGuideDialog")
    }

    /**
     * Binds each GrowLog to an item_pet_detail_log row; the view binding is recreated from the
     * holder's view on every bind.
     */
    private class LogAdapter : BaseQuickAdapter<GrowLog, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_pet_detail_log, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder, position: Int, item: GrowLog?
        ) {
            // A null item returns before binding, so the row keeps whatever a recycled view last
            // showed.
            if (item == null) {
                return
            }
            val binding = ItemPetDetailLogBinding.bind(holder.itemView)
            with(ImageRequest) { binding.ivImage.load(item.pic) }
            binding.tvTitle.text = item.title
            // createTime is in seconds and is scaled by 1000 to milliseconds, then formatted to
            // the minute.
            binding.tvTime.text = "${(item.createTime * 1000).toDate().toString("yyyy-MM-dd HH:mm")}"
            binding.tvContent.text = item.description

            // The listener is replaced on every bind, so a recycled row always shares the item it
            // currently shows.
            binding.root.singleClick {
                PetLogShareDialog(context, item).show()
            }
        }
    }

    companion object {
        /**
         * Writes petId under the same "petId" key that onCreated reads.
         */
        fun launch(context: Context, petId: Long) {
            context.startActivity(
                Intent(context, PetDetailActivity::class.java).apply {
                    putExtra("petId", petId)
                }
            )
        }
    }
}
