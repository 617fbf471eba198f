/*
 * Plays background music tied to a lifecycle owner. setMusicConfig builds a silent, paused player
 * and loads its source in a main-thread coroutine. The callbacks then fade in on resume, fade out
 * and pause on pause, and fade out and release on destroy. Each fade runs on a shared timer for
 * 2000 ms in 10 ms steps.
 */
package com.solnevik.tomo.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mc.fastkit.ext.app
import com.solnevik.tomo.utils.MusicPlayer
import com.solnevik.tomo.utils.RepeatTimer
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.MusicConfig

class ActivityBkMusicImpl : DefaultLifecycleObserver {
    /**
     * Starts from config.autoPlay and is set again by fadeInAndResume; onResume fades in only
     * while it is true.
     */
    private var playOnResume = true
    private var musicConfig: MusicConfig? = null
    private var player: MusicPlayer? = null

    /**
     * The timer is created only when the first fade runs.
     */
    private val configLazy = lazy { RepeatTimer() }
    val helper get() = configLazy.value
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun setMusicConfig(config: MusicConfig?) {
        // A null config is ignored, so any earlier player and config stay in place.
        if (config == null) return
        this.musicConfig = config
        this.playOnResume = config.autoPlay
        // The player starts at volume 0 and not playing, so sound begins only when a fade-in
        // starts it.
        val player = MusicPlayer(app).apply {
            setVolume(0F)
            setLoop(config.loop)
            setPlayWhenReady(false)
        }
        this.player = player
        // A source that is neither an Int nor a String sets no source.
        scope.launch {
            // 音源可以是资源 id、"assets:" 前缀的 assets 路径或其他路径
            when (val m = config.source) {
                is Int -> {
                    player.setResSource(m)
                }

                is String -> {
                    if (m.startsWith("assets:")) {
                        player.setAssetSource(m.removePrefix("assets:"))
                    } else {
                        player.setPathSource(m)
                    }

                }
            }
            // This is checked after the source is set, so the fade-in starts only once a source is
            // in place.
            if (playOnResume) {
                fadeInAndResume()
            }
        }
    }

    /** 淡出并暂停（切后台时调用）。淡出完成后才真正暂停，恢复时音量已归零可直接淡入。 */
    fun fadeOutAndPause() {
        musicConfig?.let { config ->
            helper.start(2000, 10, { currentTime ->
                val volume = currentTime / 2000f * config.volume
                player?.setVolume(volume, volume)
            }, {
                player?.pause()
            })

        }
    }

    /** 淡入并恢复（切前台时调用）。 */
    fun fadeInAndResume() {
        playOnResume = true
        // playOnResume is set before this check, so when music is not allowed the next onResume
        // tries again.
        if (!UserManager.canPlayMusic()) return
        player?.play()
        musicConfig?.let { config ->
            helper.start(2000, 10, { currentTime ->
                val volume = (2000 - currentTime) / 2000f * config.volume
                player?.setVolume(volume, volume)
            })
        }

    }

    /** 淡出并释放播放器（销毁时调用） */
    fun fadeOutAndRelease() {
        musicConfig?.let { config ->
            helper.start(2000, 10, { currentTime ->
                val volume = currentTime / 2000f * config.volume
                player?.setVolume(volume, volume)
            }, {
                // The stop and release run only after the fade. Clearing player makes later fades
                // and plays do nothing.
                player?.let { p ->
                    p.stop()
                    p.release()
                }
                player = null
            })

        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (playOnResume) fadeInAndResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        fadeOutAndPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels the source-loading coroutine if it is still running before the final fade.
        scope.cancel()
        fadeOutAndRelease()
    }
}
