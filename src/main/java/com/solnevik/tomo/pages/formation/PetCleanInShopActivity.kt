/*
 * Runs a four-step pet washing mini-game: shower, scrub, wipe and blow-dry, followed by a
 * completion panel. Each step shows a guide view. Touching the guide starts the step, and a
 * draggable tool view then follows the finger while staying inside the pet animation's bounds. The
 * shower, scrub and dryer steps advance on accumulated hold time through a main-thread ticker. The
 * wipe step instead erases a water-drop bitmap and advances once enough opaque pixels are gone.
 * finishStep hides the step's views, updates the step list shown in the RecyclerView, and calls
 * the next show*Step method; after step 4 it opens the done panel.
 */
package com.solnevik.tomo.pages.formation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import binder.PetCleanStepBinder
import com.airbnb.lottie.LottieDrawable
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.PetCleanStep
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityPetCleanInShopBinding
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.GridSpaceItemDecoration
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.app

class PetCleanInShopActivity :
    BaseFrameActivity<ActivityPetCleanInShopBinding>() {

    /**
     * Created lazily, so the first access in buildSteps registers the step binder before the
     * adapter is attached to the RecyclerView.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Holds one entry per step. Entries are replaced with copies rather than mutated, and the
     * whole list is pushed to the adapter after every change.
     */
    private val steps = arrayListOf<PetCleanStep>()
    private val handler = Handler(Looper.getMainLooper())

    private var interaction: PetInteraction? = null

    /**
     * Runs from 1 to 4 for the active step. It becomes 5 only in updateStepStates after the last
     * step, when the done panel is shown.
     */
    private var currentStep = 1
    private var isWipeStage = false
    private var isHolding = false
    private var stepFinished = false
    private var progressComplete = false
    /**
     * Set when a press begins. loadStepAnimation's composition listener reads it to avoid
     * restarting the looping playback that the press has taken over.
     */
    private var lottieHeld = false

    /**
     * Only the timed steps read this, through stepDuration. The wipe step never starts the ticker,
     * so it does not set the value.
     */
    private var stepDurationSeconds = 3
    /**
     * Hold time from earlier presses in the current step. Releasing and pressing again resumes
     * progress instead of restarting it.
     */
    private var accumulatedMs = 0L
    private var holdStartTime = 0L
    private var sampleCounter = 0
    private var initialPixelCount = 0
    /**
     * The wipe step recounts opaque pixels only on every sixth move event, because a full recount
     * on each move would be costly.
     */
    private val sampleInterval = 6

    private val mainRect: Rect = Rect()
    private val lottieRect: Rect = Rect()
    private val mainVisibleRect: Rect = Rect()
    private val waterDropRect: Rect = Rect()
    private val touchedViewRect: Rect = Rect()
    private val hitRect: Rect = Rect()

    /**
     * Mutable copy of the water-drop image that the towel erases. It exists only during the wipe
     * step and is recycled when that step ends or the activity is destroyed.
     */
    private var waterBitmap: Bitmap? = null
    private var waterCanvas: Canvas? = null

    /**
     * Distance from the touch point to the tool view's top-left corner at press time. Dragging
     * keeps that grab point under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    /**
     * Null until the dryer step. It caches the last facing direction so the image and wind
     * mirroring are swapped only when the side actually changes.
     */
    private var dryerFacingRight: Boolean? = null

    /**
     * CLEAR mode makes every pixel drawn with this paint fully transparent. That is how circles
     * are erased from the water-drop bitmap.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * The delayed finishStep call is kept here so onDestroy can cancel it if the screen closes
     * during the 300 ms delay.
     */
    private var pendingRunnable: Runnable? = null

    companion object {
        /**
         * Passes the interaction as a Parcelable under "data", the same key onCreated reads back.
         */
        fun start(context: Context, data: PetInteraction) {
            val intent = Intent(context, PetCleanInShopActivity::class.java)
            intent.putExtras(Bundle().apply {
                putParcelable("data", data)
            })
            context.startActivity(intent)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // On API 33 and above the typed getParcelable overload is used. Older versions fall back
        // to the deprecated untyped call.
        interaction = intent?.extras?.let { b ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getParcelable("data", PetInteraction::class.java)
            } else {
                @Suppress("DEPRECATION")
                b.getParcelable<PetInteraction>("data")
            }
        }

        binding.titleBar.setupTitleBar(
            title = "",
            onBack = { notifyFinishAndClose() }
        )

        binding.tvComplete.onClick {
            notifyFinishAndClose()
        }

        // buildSteps must run before showShowerStep, because updateStepProgress looks up entries
        // in steps and silently does nothing if none are found.
        buildSteps()
        showShowerStep()
    }

    private fun buildSteps() {
        steps.clear()
        // Each entry's current flag comes from currentStep. On first creation that value is 1, so
        // only the shower entry is marked current.
        steps += PetCleanStep(
            1,
            "淋浴",
            getString(R.string.pet_clean_hold_to_shower),
            progress = 0,
            done = false,
            completedIcon = R.drawable.ic_pet_watering_completed,
            uncompletedIcon = R.drawable.ic_pet_watering_not_completed,
            current = currentStep == 1
        )
        steps += PetCleanStep(
            2,
            "搓澡",
            getString(R.string.pet_clean_slide_to_scrub),
            progress = 0,
            done = false,
            completedIcon = R.drawable.ic_pet_rub_completed,
            uncompletedIcon = R.drawable.ic_pet_rub_not_completed,
            current = currentStep == 2
        )
        steps += PetCleanStep(
            3,
            "擦干",
            getString(R.string.pet_clean_slide_to_wipe_bubbles),
            progress = 0,
            done = false,
            completedIcon = R.drawable.ic_pet_wipe_completed,
            uncompletedIcon = R.drawable.ic_pet_wipe_not_completed,
            current = currentStep == 3
        )
        steps += PetCleanStep(
            4,
            "吹风",
            getString(R.string.pet_clean_hold_to_blow_dry),
            progress = 0,
            done = false,
            completedIcon = R.drawable.ic_pet_wind_completed,
            uncompletedIcon = R.drawable.ic_pet_wind_not_completed,
            current = currentStep == 4
        )
        binding.rvProgress.apply {
            layoutManager = LinearLayoutManager(this@PetCleanInShopActivity, RecyclerView.HORIZONTAL, false)
            // The item decoration is added every time buildSteps runs. buildSteps is only called
            // from onCreated.
            addItemDecoration(
                GridSpaceItemDecoration(4, 0, 10.dpi)
            )
            adapter = this@PetCleanInShopActivity.adapter
        }
        adapter.setList(steps)
    }

    private fun createAdapter(): CommonAdapter {
        return CommonAdapter().register(PetCleanStepBinder::class.java)
    }

    /**
     * Rewinds the shower-head animation to frame 0 and leaves it still until a press starts it. If
     * the composition is not loaded yet, the rewind is deferred until it is.
     */
    private fun showShowerStep() {
        currentStep = 1
        isWipeStage = false
        stepDurationSeconds = 3
        binding.tvOperation.text = getString(R.string.pet_clean_hold_to_shower)
        binding.lottieShowerHead.visible()
        binding.ivShowerGuide.visible()
        binding.lottieShowerHead.apply {
            setAnimation("petFormation/pet_shower_head.json")
            if (composition != null) {
                setProgress(0f)
            } else {
                addLottieOnCompositionLoadedListener { setProgress(0f) }
            }
        }
        loadStepAnimation(
            resId = if (CacheUtils.petInfo.isShellStage) "petFormation/pet_shower_level2.json" else "petFormation/pet_shower_level3.json",
            step = 1
        )
        resetStepState()
    }

    private fun showScrubStep() {
        currentStep = 2
        isWipeStage = false
        stepDurationSeconds = 3
        binding.tvOperation.text = getString(R.string.pet_clean_slide_to_scrub)
        binding.ivGlove.visible()
        binding.ivGloveGuide.visible()
        loadStepAnimation(
            resId = if (CacheUtils.petInfo.isShellStage) "petFormation/pet_rub_wash_level2.json" else "petFormation/pet_rub_wash_level3.json",
            step = 2
        )
        resetStepState()
    }

    /**
     * Wiping has no timer, so isWipeStage switches the touch handling to erasing. prepareWaterDrop
     * must run before the user can start dragging.
     */
    private fun showWipeStep() {
        currentStep = 3
        isWipeStage = true
        binding.tvOperation.text = getString(R.string.pet_clean_slide_to_wipe_bubbles)
        binding.ivTowel.visible()
        binding.ivTowelGuide.visible()
        loadStepAnimation(
            resId = if (CacheUtils.petInfo.isShellStage) "petFormation/pet_wipe_level2.json" else "petFormation/pet_wipe_level3.json",
            step = 3
        )
        prepareWaterDrop()
        resetStepState()
    }

    /**
     * The dryer image starts facing left and dryerFacingRight is set to match. The wind animation
     * is prepared to loop but stays hidden until a press.
     */
    private fun showDryerStep() {
        currentStep = 4
        isWipeStage = false
        stepDurationSeconds = 5
        binding.tvOperation.text = getString(R.string.pet_clean_hold_to_blow_dry)
        binding.ivDryer.visible()
        binding.ivDryer.setImageResource(R.drawable.ic_pet_clean_dryer_left)
        binding.ivDryerGuide.visible()
        dryerFacingRight = false
        binding.lottieView2.apply {
            setAnimation("petFormation/pet_wind.json")
            repeatCount = LottieDrawable.INFINITE
            scaleX = 1f
            gone()
        }
        loadStepAnimation(
            resId = if (CacheUtils.petInfo.isShellStage) "petFormation/pet_drying_level2.json" else "petFormation/pet_drying_level3.json",
            step = 4
        )
        resetStepState()
    }

    /**
     * Hides the step UI and shows the pet with a completion message. The skin is applied in the
     * load callback, after the skeleton drawable has loaded.
     */
    private fun showDonePanel() {
        val info = CacheUtils.petInfo
        binding.lottieView.gone()
        binding.progressBar.gone()
        binding.tvOperation.gone()
        binding.rvProgress.gone()
        binding.petDialog.visible()
        binding.layoutComplete.visible()
        binding.petView.visible()
        binding.tvPop.text = app.getString(R.string.pet_clean_done_pop, info.selfNickName)
        binding.petView.loadFromDrawable(PetManager.getInstance().getSkeletonDrawable(), "kaixin") {
            info.petStage?.let { binding.petView.setSkin(it) }
        }
    }

    /**
     * Called at the end of every show*Step. It clears per-step progress and state, then installs a
     * fresh touch listener on the root view that drives the new step.
     */
    private fun resetStepState() {
        pressStarted = false
        isHolding = false
        stepFinished = false
        accumulatedMs = 0L
        progressComplete = false
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        updateStepProgress(currentStep, 0)
        binding.main.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first press of a step must land on the visible guide view. That press
                    // hides the guide and sets a bubble message matching the step.
                    if (!pressStarted && isPointInView(currentGuideView, event.rawX, event.rawY)) {
                        binding.petDialog.visible()
                        binding.tvPop.text = when (currentStep) {
                            1 -> app.getString(R.string.pet_clean_water_temp_just_right)
                            2 -> app.getString(R.string.pet_clean_so_much_bubbles)
                            3 -> app.getString(R.string.pet_clean_wiping_text)
                            4 -> app.getString(R.string.pet_clean_drying_text)
                            else -> ""
                        }
                        currentGuideView.gone()
                        pressStarted = true
                        startPress(event.rawX, event.rawY)
                        // Returning true claims the gesture, so the root view goes on to receive
                        // MOVE and UP events for it.
                        true
                    } else if (pressStarted && !isHolding && isPointInView(
                            binding.lottieView,
                            event.rawX,
                            event.rawY
                        )
                    ) {
                        startPress(event.rawX, event.rawY)
                        true
                    } else false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isHolding) {
                        handleRawTouch(event)
                        if (isWipeStage) wipeWaterDrop()
                        true
                    } else false
                }

                // On release the shower head is rewound and the dryer wind is hidden. The timer
                // pauses only for timed steps, because wiping progress comes from erased pixels.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isHolding) {
                        isHolding = false
                        if (currentStep == 1) {
                            binding.lottieShowerHead.pauseAnimation()
                            binding.lottieShowerHead.setProgress(0f)
                        }
                        if (currentStep == 4) hideDryerEffect()
                        if (!isWipeStage) pauseHoldTimer()
                        true
                    } else false
                }

                else -> false
            }
        }
    }

    private fun hideDryerEffect() {
        binding.lottieView2.apply {
            pauseAnimation()
            gone()
        }
    }

    private var pressStarted = false

    /**
     * The grab offset is measured in the root view's coordinates. Example: a touch at rawX 500
     * with the root at left 0 and the tool at x 420 gives touchOffsetX 80.
     */
    private fun startPress(rawX: Float, rawY: Float) {
        binding.main.getGlobalVisibleRect(mainRect)
        touchOffsetX = (rawX - mainRect.left) - currentActionView.x
        touchOffsetY = (rawY - mainRect.top) - currentActionView.y
        if (currentStep == 1) {
            binding.lottieShowerHead.apply {
                if (composition != null) {
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                } else {
                    addLottieOnCompositionLoadedListener {
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                }
            }
        }
        lottieHeld = true
        // During wiping the pet animation keeps looping. For timed steps it is paused, and the
        // ticker then sets its progress by hand to match the hold time.
        if (isWipeStage) {
            binding.lottieView.composition?.endFrame?.let {
                binding.lottieView.setMaxFrame(it.toInt())
            }
        } else {
            binding.lottieView.pauseAnimation()
            binding.lottieView.composition?.endFrame?.let {
                binding.lottieView.setMinAndMaxFrame(0, it.toInt())
            }
            startHoldTimer()
        }
        isHolding = true
        moveOverlayTo(rawX, rawY)
        if (currentStep == 4) playWindAnimation()
    }

    /**
     * Moves the tool view under the finger, minus the grab offset, clamped so it stays inside the
     * pet animation's rectangle. It does nothing until both views are measured and the animation
     * is visible on screen.
     */
    private fun moveOverlayTo(x: Float, y: Float) {
        val actionView = currentActionView
        val width = actionView.width
        val height = actionView.height
        if (width == 0 || height == 0) return
        binding.main.getGlobalVisibleRect(mainRect)
        binding.lottieView.getGlobalVisibleRect(lottieRect)
        if (lottieRect.isEmpty) return
        val minX = (lottieRect.left - mainRect.left).toFloat()
        val minY = (lottieRect.top - mainRect.top).toFloat()
        // Example: a pet rectangle at minX 100 with width 600 and a tool 200 wide gives maxX 500,
        // so the tool's left edge stays between 100 and 500.
        val maxX = minX + lottieRect.width() - width.toFloat()
        val maxY = minY + lottieRect.height() - height.toFloat()
        val targetX = x - mainRect.left - touchOffsetX
        val targetY = y - mainRect.top - touchOffsetY
        actionView.apply {
            this.x = targetX.coerceIn(minX, maxX)
            this.y = targetY.coerceIn(minY, maxY)
        }
        if (currentStep == 4) updateDryerFacing()
    }

    private fun updateDryerFacing() {
        val dryer = binding.ivDryer
        if (dryer.width == 0) return
        val centerX = dryer.x + dryer.width / 2f
        val pigCenterX = binding.lottieView.let { it.x + it.width / 2f }
        // Compares horizontal centres. The dryer faces right when it sits to the right of the pet,
        // and the wind animation is mirrored with scaleX -1 in that case.
        val faceRight = centerX > pigCenterX
        if (dryerFacingRight == faceRight) return
        dryerFacingRight = faceRight
        dryer.setImageResource(
            if (faceRight) R.drawable.ic_pet_clean_dryer_right
            else R.drawable.ic_pet_clean_dryer_left
        )
        binding.lottieView2.scaleX = if (faceRight) -1f else 1f
    }

    /**
     * holdStartTime marks the start of this press only. Any earlier hold time is already in
     * accumulatedMs. Removing the ticker first stops two copies from running at once.
     */
    private fun startHoldTimer() {
        if (stepFinished || isWipeStage) return
        holdStartTime = SystemClock.elapsedRealtime()
        handler.removeCallbacks(progressTicker)
        handler.post(progressTicker)
    }

    private fun pauseHoldTimer() {
        if (isWipeStage) return
        accumulatedMs += SystemClock.elapsedRealtime() - holdStartTime
        handler.removeCallbacks(progressTicker)
    }

    private fun playWindAnimation() {
        binding.lottieView2.apply {
            visible()
            playAnimation()
        }
    }

    /**
     * Re-posts itself every 50 ms while the user holds. Example: a 3 s step with 1500 ms held
     * gives rawProgress 0.5 and progress 50. A value of 4 is shown on the bar as 10, and the step
     * list gets the unclamped value.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            if (!isHolding || isWipeStage) return
            val elapsed = accumulatedMs + (SystemClock.elapsedRealtime() - holdStartTime)
            val rawProgress = (elapsed.toFloat() / stepDuration.toFloat()).coerceIn(0f, 1f)
            val progress = (rawProgress * 100).toInt().coerceIn(0, 100)
            binding.progressBar.progress = if (progress > 0) progress.coerceAtLeast(10) else 0
            binding.lottieView.progress = rawProgress
            updateStepProgress(currentStep, progress)
            if (progress < 100) {
                handler.postDelayed(this, 50L)
                return
            }
            // progressComplete makes sure only one delayed finishStep is scheduled. The 300 ms
            // delay lets the full bar stay visible before the next step appears.
            if (!progressComplete) {
                progressComplete = true
                pendingRunnable = Runnable { finishStep() }
                handler.postDelayed(pendingRunnable!!, 300)
            }
        }
    }

    /**
     * The guard stops a second call, or a call arriving after the activity is finishing, from
     * advancing twice. Each case hides that step's tool and guide, and the wipe step also frees
     * its bitmap.
     */
    private fun finishStep() {
        if (stepFinished || isFinishing || isDestroyed) return
        pendingRunnable = null
        stepFinished = true
        isHolding = false
        handler.removeCallbacks(progressTicker)
        currentActionView.gone()
        when (currentStep) {
            1 -> {
                binding.lottieShowerHead.gone()
                binding.ivShowerGuide.gone()
            }

            2 -> {
                binding.ivGlove.gone()
                binding.ivGloveGuide.gone()
            }

            3 -> {
                binding.ivTowel.gone()
                binding.ivTowelGuide.gone()
                binding.imgWaterDrop.gone()
                waterBitmap?.recycle()
                waterBitmap = null
                waterCanvas = null
            }

            4 -> {
                binding.ivDryer.gone()
                binding.ivDryerGuide.gone()
                hideDryerEffect()
            }
        }
        binding.petDialog.gone()
        binding.progressBar.progress = 100
        updateStepProgress(currentStep, 100)
        markStepCompleted(currentStep)
        val nextStep = currentStep + 1
        // updateStepStates sets currentStep to the next step before the matching show method runs.
        // A nextStep of 5 leads to the done panel.
        updateStepStates(nextStep)
        when (nextStep) {
            2 -> showScrubStep()
            3 -> showWipeStep()
            4 -> showDryerStep()
            5 -> showDonePanel()
        }
    }

    private fun markStepCompleted(stepId: Int) {
        val idx = steps.indexOfFirst { it.step == stepId }
        if (idx < 0) return
        // Sets the stored step to 100 and done. A missing step id is ignored.
        steps[idx] = steps[idx].copy(progress = 100, done = true)
        adapter.setList(steps)
    }

    private fun updateStepProgress(stepId: Int, progress: Int) {
        val idx = steps.indexOfFirst { it.step == stepId }
        if (idx < 0) return
        steps[idx] = steps[idx].copy(progress = progress)
        adapter.setList(steps)
    }

    /**
     * Recomputes every entry: steps before stepId are done, the one equal to it is current. With
     * stepId 5, all four are done and none is current.
     */
    private fun updateStepStates(stepId: Int) {
        currentStep = stepId
        steps.forEachIndexed { index, step ->
            steps[index] = step.copy(
                done = step.step < stepId,
                current = step.step == stepId
            )
        }
        adapter.setList(steps)
    }

    /**
     * Step 1 and any value outside 2 to 4 map to the shower guide. This covers the initial state
     * as well.
     */
    private val currentGuideView: View
        get() = when (currentStep) {
            2 -> binding.ivGloveGuide
            3 -> binding.ivTowelGuide
            4 -> binding.ivDryerGuide
            else -> binding.ivShowerGuide
        }

    /**
     * The view that follows the finger during a step. For step 1 this is the shower-head animation
     * itself.
     */
    private val currentActionView: View
        get() = when (currentStep) {
            2 -> binding.ivGlove
            3 -> binding.ivTowel
            4 -> binding.ivDryer
            else -> binding.lottieShowerHead
        }

    private val stepDuration: Long
        get() = stepDurationSeconds * 1000L

    /**
     * Each step loads a new pet animation. When it loads it loops on its own, unless a press has
     * already begun, in which case only the frame range is set. Step 2 stops one frame before
     * durationFrames.
     */
    private fun loadStepAnimation(resId: String, step: Int) {
        lottieHeld = false
        binding.lottieView.apply {
            setAnimation(resId)
            addLottieOnCompositionLoadedListener { comp ->
                if (lottieHeld) {
                    setMinAndMaxFrame(0, comp.endFrame.toInt())
                } else {
                    if (step == 2) {
                        setMinAndMaxFrame(0, comp.durationFrames.toInt() - 1)
                    } else {
                        setMinAndMaxFrame(0, comp.durationFrames.toInt())
                    }
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
        }
    }

    /**
     * The view's bitmap is copied into a mutable ARGB_8888 bitmap so a Canvas can draw into it.
     * Without a BitmapDrawable no copy is made, and wipeWaterDrop then returns at once.
     */
    private fun prepareWaterDrop() {
        waterBitmap?.recycle()
        val drawable = binding.imgWaterDrop.drawable as? BitmapDrawable ?: run {
            binding.imgWaterDrop.visible()
            return
        }
        binding.imgWaterDrop.visible()
        waterBitmap = drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
        waterCanvas = Canvas(waterBitmap!!)
        // This first count is the baseline that wiping progress is measured against.
        initialPixelCount = countOpaquePixels(waterBitmap!!)
        sampleCounter = 0
        binding.imgWaterDrop.setImageBitmap(waterBitmap)
    }

    /**
     * Only acts while the towel overlaps the water-drop view on screen. The towel centre and a
     * 30f.dp radius are converted from screen pixels to bitmap pixels before erasing.
     */
    private fun wipeWaterDrop() {
        val bitmap = waterBitmap ?: return
        val canvas = waterCanvas ?: return
        val waterView = binding.imgWaterDrop
        binding.main.getGlobalVisibleRect(mainVisibleRect)
        waterView.getGlobalVisibleRect(waterDropRect)
        currentActionView.getGlobalVisibleRect(touchedViewRect)
        if (!Rect.intersects(waterDropRect, touchedViewRect)) return
        // Clear a circle of the water-drop bitmap under the towel's center
        val centerX = (touchedViewRect.left + touchedViewRect.right) / 2f
        val centerY = (touchedViewRect.top + touchedViewRect.bottom) / 2f
        // Example: a view 200 px wide showing a 400 px bitmap, with the towel centre 50 px from
        // the view's left edge, gives relativeX 100. The radius is doubled the same way.
        val relativeX = (centerX - waterDropRect.left) * bitmap.width / waterDropRect.width()
        val relativeY = (centerY - waterDropRect.top) * bitmap.height / waterDropRect.height()
        val radius = 30f.dp * bitmap.width / waterDropRect.width()
        canvas.drawCircle(relativeX, relativeY, radius, clearPaint)
        waterView.invalidate()
        // Recount the remaining pixels only every few moves
        sampleCounter++
        if (sampleCounter < sampleInterval) return
        sampleCounter = 0
        val remainingPixels = countOpaquePixels(bitmap)
        // Example: a baseline of 10000 and 400 remaining gives 96. Since that is at least 95, the
        // step is complete. A zero baseline keeps progress at 0, so the step never completes.
        val progress = if (initialPixelCount > 0) {
            (((initialPixelCount - remainingPixels).toFloat() / initialPixelCount) * 100).toInt().coerceIn(0, 100)
        } else 0
        binding.progressBar.progress = if (progress > 0) progress.coerceAtLeast(10) else 0
        updateStepProgress(currentStep, progress)
        if (progress < 95 || progressComplete) return
        progressComplete = true
        binding.progressBar.progress = 100
        updateStepProgress(currentStep, 100)
        pendingRunnable = Runnable { finishStep() }
        handler.postDelayed(pendingRunnable!!, 300)
    }

    // Samples every second row and column, so the count is scaled by 4
    private fun countOpaquePixels(bitmap: Bitmap): Int {
        var count = 0
        val pixels = IntArray(bitmap.width)
        for (y in 0 until bitmap.height step 2) {
            bitmap.getPixels(pixels, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in 0 until bitmap.width step 2) {
                if (pixels[x] ushr 24 > 0) count++
            }
        }
        return count * 4
    }

    private fun handleRawTouch(event: MotionEvent) {
        moveOverlayTo(event.rawX, event.rawY)
    }

    /**
     * Hidden views never match. The hit test uses the view's visible rectangle on screen, so the
     * raw event coordinates can be compared directly.
     */
    private fun isPointInView(view: View, rawX: Float, rawY: Float): Boolean {
        if (view.visibility != View.VISIBLE) return false
        view.getGlobalVisibleRect(hitRect)
        return hitRect.contains(rawX.toInt(), rawY.toInt())
    }

    /**
     * Cancels the pending finishStep and the ticker so neither runs on views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingRunnable?.let(handler::removeCallbacks)
        waterBitmap?.recycle()
        handler.removeCallbacks(progressTicker)
    }

    /**
     * Posts a Unit event on the "pet_clean_finish" channel before closing. Both the back button
     * and the complete button use this path.
     */
    private fun notifyFinishAndClose() {
        FlowBus.with<Unit>("pet_clean_finish").post(Unit)
        finish()
    }
}
