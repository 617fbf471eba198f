package com.solnevik.tomo.manager

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.mc.fastkit.ext.app
import com.solnevik.tomo.utils.UserManager

/**
 * Short sound effects from res/raw, played while the user has effects on (the music settings).
 * A screen can switch its own sounds off and on with [setEnabled].
 */
object SoundManager {

    private val switched = HashMap<Int, Boolean>()
    private var current: MediaPlayer? = null

    /** Plays [res] unless effects are off or it was switched off; a new sound replaces the last. */
    fun play(@RawRes res: Int) {
        if (!UserManager.isEffectMusicOn() || switched[res] == false) return
        current?.release()
        current = MediaPlayer.create(app, res)?.apply {
            setOnCompletionListener { it.release(); if (current === it) current = null }
            start()
        }
    }

    /** Switches the sounds [res] on or off. */
    fun setEnabled(res: IntArray, enabled: Boolean) {
        res.forEach { switched[it] = enabled }
    }

    /** Plays on a sound that was cut short (paused) when the app left the foreground. */
    fun resume() {
        current?.takeIf { !it.isPlaying && it.currentPosition > 0 }?.start()
    }
}
