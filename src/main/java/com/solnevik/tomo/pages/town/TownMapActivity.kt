/*
 * Shows the town map screen: on creation it logs an analytics event, puts a random mayor message
 * in the dialogue text, wires the building taps and slides the dialogue panel into place. The
 * building taps open the formation home page, the main page or the Flutter bank page, close this
 * screen, or replace the dialogue text with a fixed string. The last shown message index is stored
 * in the companion object, so it outlives a single activity and lets the next visit in the same
 * process avoid repeating it.
 */
package com.solnevik.tomo.pages.town

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityTownMapBinding
import com.solnevik.tomo.flutter.FlutterRouter
import com.solnevik.tomo.pages.formation.FormationHomeActivity
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent

class TownMapActivity : BaseFrameActivity<ActivityTownMapBinding>() {

    companion object {
        /**
         * Starts at -1 so the first pick excludes no index.
         */
        private var lastMessageIndex: Int = -1

        fun start(context: Context) {
            context.startActivity(Intent(context, TownMapActivity::class.java))
        }
    }

    /**
     * Backs the isImmersive() override and is changed only through setImmersive, so the base class
     * reads whatever was last set, false by default.
     */
    private var isImmersive: Boolean = false

    override fun isImmersive(): Boolean = isImmersive


    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "小镇地图")
        showMayorMessage()
        bindClickListeners()
        showDialogueView()
    }

    override fun setImmersive(isImmersive: Boolean) {
        this.isImmersive = isImmersive
    }

    fun bindClickListeners() {
        binding.btnBack.onClick { finish() }
        binding.townSchool.onClick {
            startActivity(Intent(this, FormationHomeActivity::class.java))
        }
        binding.townMall.onClick {
            MainActivity.launch(this)
        }
        // The home building closes this screen just like the back button.
        binding.townHome.onClick { finish() }
        binding.townBank.onClick {
            FlutterRouter.openPage(
                this, "/bank", hashMapOf(
                    "from" to "android",
                    "fromScene" to 3
                )
            )
        }
        binding.townHrMarket.onClick {
            binding.townDialogueText.setText(R.string.town_hr_market_building)
        }
        binding.townAirport.onClick {
            binding.townDialogueText.setText(R.string.town_airport_planning)
        }
    }

    fun showMayorMessage() {
        val messages = resources.getStringArray(R.array.town_mayor_messages)
        // On an empty array the dialogue keeps whatever text it already had.
        if (messages.isEmpty()) return

        //choose next message and avoid the same one
        val index = (messages.indices).filter { it != lastMessageIndex }.randomOrNull() ?: 0
        // With three messages and last index 1, the candidates are [0, 2]; with one message the
        // filter leaves nothing, randomOrNull gives null and index falls back to 0, so that
        // message repeats.
        lastMessageIndex = index
        binding.townDialogueText.setText(messages[index])
    }

    fun showDialogueView() {
        binding.townDialogueView.visible()
        // Animates to translationY 0 over 600 ms, slowing near the end, so the slide is only seen
        // if the view starts away from its resting offset.
        binding.townDialogueView
            .animate()
            .translationY(0f)
            .setDuration(600)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
