/*
 * Plays short raw sounds through one lazily built SoundPool of four streams. load caches the
 * pool's id per resource. A play that comes before its load completes is queued in playOnLoad, and
 * the load-complete listener plays it if the load succeeded. A play is skipped while effects are
 * off or while its resource is switched off.
 */
package com.solnevik.tomo.manager

import android.media.SoundPool
import androidx.annotation.RawRes
import com.mc.fastkit.ext.app
import com.solnevik.tomo.utils.UserManager

/**
 * Short sound effects from res/raw, played while the user has effects on (the music settings).
 * A sound is loaded once ([load] ahead of time, or on its first [play]); a screen can switch its
 * own sounds off and on with [setEnabled].
 */
object SoundManager {

    /**
     * Only an explicit false mutes a resource; a missing key means on.
     */
    private val switched = HashMap<Int, Boolean>()
    private val soundIds = HashMap<Int, Int>()
    /**
     * Holds pool ids whose first play waits for the load to complete; the listener removes each
     * one as its load completes.
     */
    private val playOnLoad = HashSet<Int>()

    private val pool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(4).build().apply {
            setOnLoadCompleteListener { pool, soundId, status ->
                if (playOnLoad.remove(soundId) && status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    /** Loads [res] so that its first [play] sounds at once; returns the pool's sound id. */
    fun load(@RawRes res: Int): Int = soundIds.getOrPut(res) { pool.load(app, res, 1) }

    /** Plays [res] unless effects are off or it was switched off. */
    fun play(@RawRes res: Int) {
        if (!UserManager.isEffectMusicOn() || switched[res] == false) return
        // This is checked before load because load adds the key. A first play must wait for the
        // load-complete callback, since playing an unloaded sound gives no sound.
        val loaded = res in soundIds
        val id = load(res)
        if (loaded) pool.play(id, 1f, 1f, 1, 0, 1f) else playOnLoad += id
    }

    /** Switches the sounds [res] on or off. */
    fun setEnabled(res: IntArray, enabled: Boolean) {
        res.forEach { switched[it] = enabled }
    }

    /** Resumes the sounds paused while the app was in the background. */
    fun resume() {
        pool.autoResume()
    }
}
