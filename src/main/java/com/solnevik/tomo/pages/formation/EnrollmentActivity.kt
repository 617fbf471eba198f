/*
 * Runs a pet "enrollment" ceremony as a chain of staged dialogs, where each stage ends by
 * animating the shared dialog out and starting the next. The flow starts from the pet's typed
 * greeting and goes slide-in tip, envelope animation, "tell TA" stage, third dialog, then the
 * admission scene or the MoMo-time fallback view, which closes the activity. The pet's speech
 * bubble (`petPrinterText`) and the bottom dialog (`dialogView`) are reused by every stage. Each
 * stage replaces the writer-end listener, the confirm label and the confirm click action. The
 * dialog's height is fixed once, up front, to the tallest of the four tips.
 */
package com.solnevik.tomo.pages.formation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setHeight as setLayoutHeight
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityEnrollmentBinding
import com.solnevik.tomo.databinding.LayoutEnrollmentDialogViewBinding
import com.solnevik.tomo.databinding.LayoutEnrollmentInteraction2Binding
import com.solnevik.tomo.ext.animateIn
import com.solnevik.tomo.ext.animateOut
import com.solnevik.tomo.ext.getParcelableCompat as getParcelableExtraCompat
import com.solnevik.tomo.ext.measureHeight
import com.solnevik.tomo.ext.setLottieAsset as playLottie
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.ext.showScene
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.view.PrinterTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ui.LottieAssets
import dialog.MomoTimeDialogData
import checkout.SceneCheckout as Scene
import com.mc.fastkit.ext.app

/***
 * 入学仪式
 */
class EnrollmentActivity : BaseFrameActivity<ActivityEnrollmentBinding>() {


    /**
     * Four tip texts, indexed 0 to 3, one per stage in order. This is lazy, so its format
     * arguments are read on first access, which is `measureMaxTipHeight` in `onCreated`, after
     * `pet` is assigned. Touching `tips` earlier would freeze an empty pet name into index 3.
     */
    private val tips: ArrayList<String> by lazy {
        arrayListOf(
            app.getString(R.string.formation_enrollment_tips1),
            app.getString(R.string.formation_enrollment_tips2,"MoMo"),
            app.getString(R.string.formation_enrollment_tips3),
            app.getString(R.string.formation_enrollment_tips4,petNameOrEmpty())
        )
    }

    private var pet: PetInfo? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        // Must run before any access to `tips`, because tip 3 and the envelope card read the pet
        // name from here.
        pet = intent?.getParcelableExtraCompat("petDetail", PetInfo::class.java)
        binding.petIcon.playLottie(LottieAssets.pickAsset("petFormation/pet_enrollment.json","petFormation/pet_enrollment_adulthood.json"), true)
        binding.top.setupTitleBar(
            title = "",
            rightIcon = R.mipmap.iv_title_handle_book,
            onRightClick = {
                context.startActivity(Intent(context, GrowthHandbookActivity::class.java))
            },
            onLeftClick = { finish() }
        )

        binding.petPrinterText.printText(
            app.getString(R.string.formation_enrollment_pet_dialog1, getOwnerNameOrEmpty()),
        )
        // When the greeting finishes typing, the first tip dialog slides in. Later stages
        // overwrite this listener.
        binding.petPrinterText.writerEndListener = {
            showSlideInDialog()
        }

        binding.dialogView.printerText.autoHeightMode = PrinterTextView.AutoHeightMode.PARENT

        // The printer text starts at height 0. In PARENT mode it fills the dialog root, whose
        // height is pinned just below.
        binding.dialogView.printerText.setLayoutHeight(0)

        // The height is the maximum over all tips, so the dialog never changes size when its text
        // is swapped between stages.
        binding.dialogView.root.setLayoutHeight(measureMaxTipHeight())
    }

    //入学仪式
    private fun showAdmissionScene(){
        // With a non-null scene, its completion callback closes the activity. A null result falls
        // through to `showMomoTime`, which also finishes on confirm.
        val scene = Scene.create(
            "SCENE_TYPE_ADMISSION",
            true
        ){
            this@EnrollmentActivity.finish()
        }
        val dialogData =
              MomoTimeDialogData(app.getString(R.string.formation_momo_time_title),app.getString(R.string.formation_momo_time_content))
                .also {
                    // A pet in the shell stage gets the shell icon. A null `pet` counts as not in
                    // the shell stage.
                    it.setIcon( if (pet?.isShellStage == true)  R.drawable.formation_momo_time_shell else   R.drawable.formation_momo_time )
                }
        if (scene != null) {
            showScene(
                binding.flCheckOut,
                scene,
                dialogData
            )
        } else {
            showMomoTime()
        }
    }

    private fun  showMomoTime(){
        binding.momoView.visible()
        val dialogData =
              MomoTimeDialogData(app.getString(R.string.formation_momo_time_title),app.getString(R.string.formation_momo_time_content))
                .also {
                    it.setIcon( if (pet?.isShellStage == true)  R.drawable.formation_momo_time_shell else   R.drawable.formation_momo_time )
                }
        binding.momoView.onConfirm = {
            finish()
        }
        binding.momoView.setData(dialogData)
        binding.momoView.show()
    }

    private fun showThirdDialog(){
        binding.enrollmentSecond.gone()
        binding.petPrinterText.printText(app.getString(R.string.formation_enrollment_pet_dialog3))
        // Clears the previous tip so the old text isn't shown while the dialog animates back in.
        binding.dialogView.printerText.printText("")
        binding.petPrinterText.writerEndListener = {
            binding.dialogView.root.animateIn {
                binding.dialogView.printerText.printText(tips[3])
            }
        }
        binding.dialogView.tvAgreeText.text = app.getString(R.string.formation_enrollment)
        binding.dialogView.tvSure.onClick {
            // Stops any typing still in progress before the dialog animates out, so stale text
            // doesn't keep printing.
            binding.dialogView.printerText.skip()
            binding.dialogView.root.animateOut {
                showAdmissionScene()
            }
        }
    }

    private fun playEnvelopeAnimation() {
        binding.top.ivRight.gone()
        binding.top.tvHandBook.gone()

        binding.enrollmentInteractionBg.visible()

        val binding2 =
            LayoutEnrollmentInteraction2Binding.bind(binding.enrollmentSecond.inflate())
        binding2.envelope.addAnimatorUpdateListener { animator ->
            if (animator.animatedFraction >= 0.26f && binding2.envelopContent.visibility != View.VISIBLE) {

                showEnvelopeContent(binding2)
            }
        }
        binding2.envelope.playAnimation()
    }

    private fun showEnvelopeContent(binding2: LayoutEnrollmentInteraction2Binding) {
        binding2.envelopContent.visible()
        binding2.tvPetName.text = petNameOrEmpty()
        val petBirthDay = pet?.birthday ?: 0L
        // The birthday is stored in seconds and converted to milliseconds for formatting. For
        // example, 1,600,000,000 becomes 1,600,000,000,000 ms. A missing birthday becomes 0.
        val formatDate = TimeUtils.milliToYearMonthDay2(petBirthDay * 1000)

        binding2.tvPetGrade.text = getGradesName()
        binding2.tvPetBirthday.text = formatDate

        // The envelope content fades and scales up to full size over 400 ms. Only after that does
        // the dialog slide in with tip 1.
        binding2.envelopContent.animate().alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(400).setInterpolator(FastOutSlowInInterpolator())
            .withEndAction {
                binding.dialogView.root.animateIn {
                    binding.dialogView.printerText.printText(tips[1])
                }
            }
            .start()
        binding.dialogView.printerText.printText("")
        binding.dialogView.tvAgreeText.text = app.getString(R.string.formation_enrollment_register)
        // Rebinds confirm for this stage. Registration advances to the "tell TA" stage.
        binding.dialogView.tvSure.onClick {
            binding.dialogView.printerText.skip()
            binding.dialogView.root.animateOut {
                showTellTaStage()
            }

        }
    }

    private fun showTellTaStage() {
        binding.enrollmentInteractionBg.gone()
        binding.enrollmentSecond.gone()

        // This value is the owner's name, passed to the second pet line.
        val petName = getOwnerNameOrEmpty()
        binding.petPrinterText.printText(
            app.getString(
                R.string.formation_enrollment_pet_dialog2,
                petName
            ),
        )
        binding.dialogView.printerText.printText("")
        // Replaces the listener from `onCreated`, so the next typing end shows tip 2 instead of
        // tip 0.
        binding.petPrinterText.writerEndListener = {
            binding.dialogView.root.animateIn {
                binding.dialogView.printerText.printText(tips[2])
            }
        }
        binding.dialogView.tvAgreeText.text = app.getString(R.string.formation_enrollment_tell_ta)

        binding.dialogView.tvSure.onClick {
            binding.dialogView.printerText.skip()
            binding.dialogView.root.animateOut {
                showThirdDialog()
            }
        }
    }


    /**
     * Inflates a throwaway copy of the dialog and types each tip into it in MAX_HEIGHT mode. It
     * measures each result and returns the largest height, or 0 if `tips` were empty.
     */
    private fun measureMaxTipHeight(): Int {
        val tempBinding = LayoutEnrollmentDialogViewBinding.inflate(LayoutInflater.from(context))
        var maxHeight = 0

        tempBinding.printerText.autoHeightMode = PrinterTextView.AutoHeightMode.MAX_HEIGHT
        tips.forEach { tip ->
            tempBinding.printerText.printText(tip)
            val measuredHeight = tempBinding.root.measureHeight()
            if (maxHeight < measuredHeight) {
                maxHeight = measuredHeight
            }
        }
        return maxHeight
    }

    private fun petNameOrEmpty() = pet?.petName ?: ""

    /**
     * Falls back to an empty string when the extra is absent. `start3` always supplies a value.
     */
    private fun getGradesName() = intent?.getStringExtra("gradesName") ?: ""
    private fun getOwnerNameOrEmpty() = pet?.selfOwnerName ?: ""

    private fun showSlideInDialog() {
        // Offsets the dialog by its own height before `animateIn`, so it starts from below its
        // resting spot.
        binding.dialogView.root.translationY = binding.dialogView.root.height.toFloat()

        binding.dialogView.root.animateIn {
            binding.dialogView.printerText.printText(tips[0])
        }
        binding.dialogView.tvSure.onClick {
            binding.dialogView.printerText.skip()
            binding.dialogView.root.animateOut {
                playEnvelopeAnimation()
            }
        }
    }
    companion object {
        /**
         * Packs the pet and grade name under the keys read back in `onCreated` and
         * `getGradesName`. A null grade name is replaced by the default motivational grade string.
         */
        fun start3(context: Context, petDetail: PetInfo, gradesName: String?) {
            val intent = Intent(context, EnrollmentActivity::class.java)
            intent.putExtra("petDetail", petDetail)
            intent.putExtra("gradesName", gradesName?:app.getString(R.string.formation_classroom_motivational_default_gradle))
            context.startActivity(intent)
        }
    }
}
