/*
 * Home screen that builds a room view from an asset background plus furniture supplied by
 * PetManager, and reacts to user, home and pet data streams. Home data re-adds the default
 * furniture, refreshes the tab red dots and picks between the scale guide and the mail guide. The
 * guides chain together: dismissing the scale guide leads into the mail guide. The mail guide pans
 * the room, overlays a mask with a looping animation and, on tap, opens the letter box. Opening
 * the letter box adds the pet furniture and queues a room move that onResume carries out.
 */
package com.solnevik.tomo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityMainBinding
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.model.CoverImageManager
import com.solnevik.tomo.model.Vector3
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.pet.dialog.CrackGiftDialog
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ViewUtils
import com.solnevik.tomo.view.MaskView
import com.solnevik.tomo.view.home.LetterBoxView
import com.solnevik.tomo.view.home.PetView
import com.solnevik.tomo.widget.PermissionInterceptor
import java.io.InputStream

class MainActivity : BaseFrameActivity<ActivityMainBinding>() {
    /**
     * Taken from the letter box furniture's cover view provider in addDefaultFurniture; while
     * null, showLetterGuide does nothing.
     */
    private var letterBoxView: LetterBoxView? = null
    /**
     * Set whenever pet furniture is added so pet data updates reach the pet drawn in the room;
     * stays null until then.
     */
    private var petView: PetView? = null
    /**
     * Pending furniture index for the room to move to on the next onResume; -1 means nothing is
     * pending, and the value is reset to -1 after the move.
     */
    private var moveToFurnitureIndex = -1
    /**
     * One shared instance, so the same observer registered with observeForever can be removed in
     * onDestroy.
     */
    private val onPetInfoChanged by lazy { PetDataChanged() }

    override fun onCreated(savedInstanceState: Bundle?) {
        HomeManager.getInstance().init()
        initRoom()
        initListener()
        // The flag is set before the request, so the notification permission prompt is not
        // repeated, even after a denial, while the cached flag stays set.
        if (!CacheUtils.hasRequestedNotifyPerm) {
            CacheUtils.hasRequestedNotifyPerm = true
            XXPermissions.with(this).permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(PermissionInterceptor(false)).request(null)
        }
    }

    override fun observeData() {
        super.observeData()
        UserManager.instance.userData.observe(this) {
            // Each emission carrying unBindNotice cancels the match through UserManager.
            if (it.unBindNotice) {
                UserManager.instance.onMatchCanceled()
            }
        }

        HomeManager.getInstance().lastState.observe(this) {
            binding.avatarHome.setLastState(it)
            // Only a non-empty last state shows the status dot; an empty one leaves the dot as
            // handleTabRedDot last set it.
            if (!it.isNullOrEmpty()) {
                binding.ivStatusAlarm.visible()
            }
        }

        HomeManager.getInstance().homeData.observe(this) {
            addDefaultFurniture()
            handleTabRedDot(it!!)
            // The scale guide takes priority when it has not been dismissed and no pet exists (id
            // 0 or below); otherwise the mail guide is tried if its animation has not been shown.
            if (!CacheUtils.isHomeScaleGuideShown && CacheUtils.petInfo.id <= 0) {
                binding.flHomeGuide.visible()
                binding.lottieScaleGuide.playAnimation()
            } else if (!CacheUtils.isShownHomeMailAnimation && CacheUtils.petInfo.id <= 0) {
                //指引
                showLetterGuide()
            }
        }
        // observeForever is not tied to this activity's lifecycle, so updates also arrive while it
        // is stopped; the matching removeObserver is in onDestroy.
        PetManager.instance.petData.observeForever(onPetInfoChanged)
        FlowBus.with<Boolean>("egg_break_success").observe(this) { _, _ ->
            showGiftDialog()
        }

    }

    /**
     * Each tab's red dot depends only on its last id: any positive id shows it, and 0 or a
     * negative id hides it.
     */
    private fun handleTabRedDot(data: HomeInfo) {
        if (data.diaryLastId > 0) {
            binding.ivDiaryAlarm.visible()
        } else {
            binding.ivDiaryAlarm.gone()
        }

        if (data.stateLastId > 0) {
            binding.ivStatusAlarm.visible()
        } else {
            binding.ivStatusAlarm.gone()
        }
    }

    private inner class PetDataChanged : Observer<PetInfo> {
        override fun onChanged(value: PetInfo) {
            onPetDataChange(value)
        }

    }

    /**
     * The status widget always refreshes; the room pet refreshes only once pet furniture has been
     * added.
     */
    private fun onPetDataChange(info: PetInfo) {
        binding.petStatusHome.refreshInfo(info)
        petView?.setData(info)
    }

    override fun onResume() {
        super.onResume()
        binding.loopBgHome.resume()
        // The move queued by the letter box callback runs here and is then cleared, so it happens
        // only once.
        if (moveToFurnitureIndex >= 0) {
            binding.roomView.moveToFurniture(moveToFurnitureIndex)
            moveToFurnitureIndex = -1
        }
    }

    override fun onStop() {
        super.onStop()
        // The looping background pauses while the activity is not visible and resumes in onResume.
        binding.loopBgHome.pause()

    }

    private fun showLetterGuide() {
        // Runs only for a negative pet id once the letter box exists. For id -1, the room anchors
        // to floor point (-7, 0, 7), moves to furniture 14 and puts the mask over the letter box
        // view after 700 ms. Any other negative id just hides the mail.
        if (CacheUtils.petInfo.id < 0 && letterBoxView != null) {
            if (CacheUtils.petInfo.id == -1L) {
                binding.roomView.setFloorAnchorPoint(Vector3(-7f, 0.0f, 7f))
                binding.roomView.moveToFurniture(14)
                binding.root.postDelayed(
                    {
                        showLetterMaskView(letterBoxView!!.view)
                    },
                    700
                )
            } else {
                letterBoxView?.hideMail()
            }
        }


    }

    private fun showLetterMaskView(view: View?) {
        view ?: return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenX = location[0].toFloat()
        val screenY = location[1].toFloat()
        // The rectangle uses the scaled size: a view at x 100 with width 300 and scaleX 0.5 gives
        // right = 100 + 150 = 250.
        val screenRight = screenX + view.width * view.scaleX
        val screenBottom = screenY + view.height * view.scaleY
        val screenRect = RectF(screenX, screenY, screenRight, screenBottom)
        // A full-screen mask (-1 is MATCH_PARENT) drawn around a bitmap copy of the target view at
        // its screen rectangle.
        val maskView = MaskView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -1)
            setTargetRect(ViewUtils.view2Bitmap2(view), screenRect, 0f)
            // Consume clicks so the views underneath cannot be touched
            setOnClickListener {
            }
        }
        binding.root.addView(maskView)
        val mailGuideAnim = LottieAnimationView(this)
        // A tap removes both overlays first, then forwards the click to the letter box.
        mailGuideAnim.singleClick {
            maskView.gone()
            binding.root.removeView(maskView)
            mailGuideAnim.cancelAnimation()
            binding.root.removeView(mailGuideAnim)
            letterBoxView?.onMainClick()
        }
        mailGuideAnim.setAnimation("match/mail_guide.lottie")
        // -1 loops the animation indefinitely; it stops only through cancelAnimation in the click
        // handler.
        mailGuideAnim.repeatCount = -1
        mailGuideAnim.adjustViewBounds = true
        // Placed at the same screen coordinates as the mask rectangle, with its width equal to the
        // view's scaled width and a wrapped height (-2).
        mailGuideAnim.x = location[0].toFloat()
        mailGuideAnim.y = location[1].toFloat()
        mailGuideAnim.layoutParams =
            RelativeLayout.LayoutParams((view.width * view.scaleX).toInt(), -2)
        binding.root.addView(mailGuideAnim)
        mailGuideAnim.playAnimation()

    }

    private fun initListener() {
        // Dismissing the scale guide records it as shown and goes straight into the mail guide.
        binding.flHomeGuide.singleClick {
            binding.flHomeGuide.gone()
            CacheUtils.isHomeScaleGuideShown = true
            binding.lottieScaleGuide.cancelAnimation()
            //指引
            showLetterGuide()
        }

        // Opening either tab clears that tab's red dot locally, without waiting for new home data.
        binding.llStatusHome.singleClick {
            startActivity(Intent(this, StateHomeActivity::class.java))
            binding.ivStatusAlarm.gone()
        }
        binding.llDiaryHome.singleClick {
            startActivity(Intent(this, DiaryHomeActivity::class.java))
            binding.ivDiaryAlarm.gone()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private fun showGiftDialog() {
        // When the dialog's callback runs, the floor anchor is cleared, the room furniture is
        // added and the room moves to furniture 19.
        CrackGiftDialog(this) {
            binding.roomView.clearFloorAnchorPoint()
            binding.roomView.addFurniture(PetManager.instance.roomDefaultFurniture)
            binding.roomView.moveToFurniture(19)
        }.show()

    }

    private fun initRoom() {
        // 1. 设置背景框架
        setupRoomFrame()
        // 2. 添加默认家具
        addDefaultFurniture()
        addWallCoverImages()
    }

    /**
     * 设置房间背景框架
     */
    private fun setupRoomFrame() {
        // 从assets加载背景图片
        val frameBitmap =
            loadBitmapFromAssets("room_background.png") ?: return
        // 设置框架大小
        val frameWidth = frameBitmap.width * 0.47209f
        val frameHeight = frameBitmap.height * 0.7125f
        // The frame size is the bitmap size scaled by fixed factors; for example, a 1000 x 800
        // bitmap gives 472.09 x 570. The early return above covers decodeStream returning null,
        // because a thrown exception yields the gray fallback instead.
        binding.roomView.setBackgroundFrame(frameBitmap, frameWidth, frameHeight, 28f, 28f)
    }


    private fun addDefaultFurniture() {
        // Runs from initRoom and again on each home data emission. The letter box is always added,
        // and its click callback adds the pet furniture, clears the anchor and queues index 19 for
        // onResume.
        PetManager.instance.letterBoxDefaultFurniture.apply {
            letterBoxView = coverViewProvider as LetterBoxView
            letterBoxView?.setOnBoxClickCallback {
                PetManager.instance.petDefaultFurniture.apply {
                    petView = coverViewProvider as PetView
                    binding.roomView.clearFloorAnchorPoint()
                    binding.roomView.addFurniture(this)
                    moveToFurnitureIndex = 19
                }
            }
        }.let {
            binding.roomView.addFurniture(it)
        }
        // There are three cases. An existing pet with petStatus 0 adds both pet and room
        // furniture. No pet with the mail animation not yet shown adds nothing more, so the pet
        // appears only through the letter box callback. Every other case adds the pet furniture
        // alone.
        CacheUtils.petInfo.let {
            if (it.id > 0L && it.petStatus == 0) {
                PetManager.instance.petDefaultFurniture.apply {
                    petView = coverViewProvider as PetView
                }.let { furniture ->
                    binding.roomView.addFurniture(furniture)
                }
                binding.roomView.addFurniture(PetManager.instance.roomDefaultFurniture)
            } else if (!CacheUtils.isShownHomeMailAnimation && it.id<=0) {
                // 邮件动画未展示且没有宠物时，不添加宠物
            } else {
                PetManager.instance.petDefaultFurniture.apply {
                    petView = coverViewProvider as PetView
                }.let { furniture ->
                    binding.roomView.addFurniture(furniture)
                }
            }
        }

    }


    /**
     * 加载墙面图片
     */
    private fun addWallCoverImages() {
        loadBitmapFromAssets("wall2.png")
        loadBitmapFromAssets("wall1.png")
        loadBitmapFromAssets("wall1.png")
        loadBitmapFromAssets("wall1.png")
    }



    /**
     * 从assets加载Bitmap的辅助方法
     */
    private fun loadBitmapFromAssets(fileName: String): Bitmap? {
        // Any exception while opening or decoding the asset returns a 100 x 100 light gray bitmap
        // instead; null can still come back if decodeStream returns null without throwing.
        return try {
            val inputStream: InputStream = assets.open(fileName)
            BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果加载失败，创建一个默认的bitmap
            createDefaultBitmap(100, 100, Color.LTGRAY)
        }
    }

    /**
     * 创建纯色的默认Bitmap
     */
    private fun createDefaultBitmap(width: Int, height: Int, color: Int): Bitmap {
        // An ARGB_8888 bitmap filled with a single color through a canvas.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cover image cache and removes the observer that observeData registered with
        // observeForever, so pet data no longer calls into this activity.
        CoverImageManager.clearCache()
        PetManager.instance.petData.removeObserver(onPetInfoChanged)
    }


}
