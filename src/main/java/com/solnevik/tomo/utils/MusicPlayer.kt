/*
 * Wraps a single MediaPlayer and tracks whether it is prepared and whether playback was asked for.
 * A set*Source call attaches the source and prepares it on the IO dispatcher. It starts the music
 * right away when play-when-ready or an earlier play asked for it. play, pause and stop act on the
 * player only while it is prepared. Call release last, since the MediaPlayer cannot be used after
 * that.
 */
package com.solnevik.tomo.utils

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One piece of music on a MediaPlayer: the source is prepared off the main thread, and it starts
 * once prepared only if play-when-ready is set (or when [play] is called).
 */
class MusicPlayer(private val context: Context) {

    private val player = MediaPlayer()
    private var prepared = false
    /**
     * Defaults to true, so a newly set source starts on its own unless the caller turns this off
     * first.
     */
    private var playWhenReady = true
    /**
     * Remembers a play call made before preparation ends, so prepare can honour it afterwards.
     */
    private var playRequested = false

    fun setVolume(volume: Float) = setVolume(volume, volume)

    fun setVolume(left: Float, right: Float) {
        player.setVolume(left, right)
    }

    fun setLoop(loop: Boolean) {
        player.isLooping = loop
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    /** Plays the raw resource [resId]. */
    suspend fun setResSource(resId: Int) = prepare {
        context.resources.openRawResourceFd(resId).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
    }

    /** Plays the asset at [path]. */
    suspend fun setAssetSource(path: String) = prepare {
        context.assets.openFd(path).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
    }

    /** Plays the file at [path]. */
    suspend fun setPathSource(path: String) = prepare { player.setDataSource(path) }

    /**
     * Any failure, in opening the source or in prepare, is printed and dropped. The player then
     * stays unprepared, so play, pause and stop change nothing on it.
     */
    private suspend fun prepare(setSource: () -> Unit) {
        runCatching {
            withContext(Dispatchers.IO) {
                setSource()
                player.prepare()
            }
            // Set after the IO block returns, so play and pause never touch the player while it is
            // still preparing.
            prepared = true
            if (playWhenReady || playRequested) player.start()
        }.onFailure { it.printStackTrace() }
    }

    /** Starts or resumes; before the source is prepared, it starts once it is. */
    fun play() {
        playRequested = true
        if (prepared && !player.isPlaying) player.start()
    }

    fun pause() {
        playRequested = false
        if (prepared && player.isPlaying) player.pause()
    }

    fun stop() {
        playRequested = false
        // A stopped MediaPlayer has to be prepared again before it can start, which is why
        // prepared is cleared here.
        if (prepared) player.stop()
        prepared = false
    }

    fun release() {
        player.release()
    }
}
