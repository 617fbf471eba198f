/*
 * Centered, animated dialog with switches for background music and sound effects, shown inside the
 * CloseDialog frame through createContentView. On creation each switch icon is drawn from the flag
 * stored in UserManager. Each click flips the stored flag and then reads it back to redraw. The
 * icon therefore follows what UserManager holds, not a copy kept in this dialog.
 */
package com.solnevik.tomo.pages.settings.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.singleClick as paddingClick
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.DialogMusicEffectBinding
import com.solnevik.tomo.pages.common.CloseDialog
import com.solnevik.tomo.utils.UserManager

class MusicEffectDialog(context: Context) : CloseDialog(context) {
    init {
        setGravity(Gravity.CENTER)
        enableAnimator = true
    }

    /**
     * Lazy, so createContentView and onCreated share one inflated binding, whichever of them uses
     * it first.
     */
    private val musicBinding by lazy {
        DialogMusicEffectBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreated() {
        super.onCreated()
        updateBgMusicIcon(UserManager.isMusicOn())
        updateEffectMusicIcon(UserManager.isEffectMusicOn())
        musicBinding.switchBgMusic.paddingClick(::onBgMusicClick)
        musicBinding.switchEffectMusic.paddingClick(::onEffectMusicClick)
    }

    override fun createContentView(): View {
        return musicBinding.root
    }

    private fun onBgMusicClick(view: View) {
        // The flag is read again after writing, so the icon shows the value UserManager actually
        // holds.
        UserManager.setBackgroundMusic(!UserManager.isMusicOn())
        updateBgMusicIcon(UserManager.isMusicOn())
    }

    private fun onEffectMusicClick(view: View) {
        UserManager.setEffectMusic(!UserManager.isEffectMusicOn())
        updateEffectMusicIcon(UserManager.isEffectMusicOn())
    }

    /**
     * The switch_open drawable means on and switch_close means off; the effect switch below uses
     * the same pair.
     */
    private fun updateBgMusicIcon(isOn: Boolean) {
        if (isOn) {
            musicBinding.switchBgMusic.setImageResource(R.drawable.switch_open)
        } else {
            musicBinding.switchBgMusic.setImageResource(R.drawable.switch_close)
        }
    }

    private fun updateEffectMusicIcon(isOn: Boolean) {
        if (isOn) {
            musicBinding.switchEffectMusic.setImageResource(R.drawable.switch_open)
        } else {
            musicBinding.switchEffectMusic.setImageResource(R.drawable.switch_close)
        }
    }
}
