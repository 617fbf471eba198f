// Stand-in for the Spine runtime's com.esotericsoftware.spine.AnimationState, which is not served here: only the members this app calls.
package com.esotericsoftware.spine

/**
 * Plays animations on tracks. Nothing is posed; [update] only advances track times and fires the
 * start, complete, interrupt, end and dispose callbacks.
 */
class AnimationState(val data: AnimationStateData) {
    private val tracks = ArrayList<TrackEntry?>()
    private val listeners = ArrayList<AnimationStateListener>()

    /** Speed multiplier for [update]. */
    var timeScale: Float = 1f

    /** Callbacks for track entries. */
    interface AnimationStateListener {
        /** The entry started playing. */
        fun start(entry: TrackEntry?) {}
        /** Another entry replaced this one. */
        fun interrupt(entry: TrackEntry?) {}
        /** The entry will no longer be applied. */
        fun end(entry: TrackEntry?) {}
        /** The entry is being discarded. */
        fun dispose(entry: TrackEntry?) {}
        /** The entry finished a loop or, if not looping, its full duration. */
        fun complete(entry: TrackEntry?) {}
        /** The entry fired a keyed event. */
        fun event(entry: TrackEntry?, event: Event?) {}
    }

    /** An animation scheduled or playing on a track. */
    class TrackEntry internal constructor(
        /** The track this entry is on. */
        val trackIndex: Int,
        /** The animation played. */
        val animation: Animation,
        /** Whether the animation repeats. */
        var loop: Boolean,
        /** Seconds to wait before starting, for queued entries. */
        var delay: Float,
    ) {
        /** Seconds this entry has played. */
        var trackTime: Float = 0f
        /** Speed multiplier of this entry. */
        var timeScale: Float = 1f
        /** Callbacks for this entry only. */
        var listener: AnimationStateListener? = null
        /** The entry queued after this one. */
        var next: TrackEntry? = null
            internal set
        internal var completions = 0

        /** Whether a non-looping entry has played through. */
        val isComplete: Boolean
            get() = !loop && trackTime >= animation.duration

        override fun toString() = animation.name
    }

    /** Replaces track [trackIndex] with [animationName]; throws if the skeleton lacks it. */
    fun setAnimation(trackIndex: Int, animationName: String, loop: Boolean): TrackEntry =
        setAnimation(trackIndex, find(animationName), loop)

    /** Replaces track [trackIndex] with [animation]. */
    fun setAnimation(trackIndex: Int, animation: Animation, loop: Boolean): TrackEntry {
        val entry = TrackEntry(trackIndex, animation, loop, 0f)
        val old = getCurrent(trackIndex)
        if (old != null) {
            // The replaced entry gets interrupt, end and dispose at once and the entries queued
            // after it are dropped without dispose; Spine keeps it as the entry being mixed from,
            // ends it when that mix is done and disposes its queue.
            notify(old) { it.interrupt(old) }
            finish(old)
        }
        while (tracks.size <= trackIndex) tracks.add(null)
        tracks[trackIndex] = entry
        notify(entry) { it.start(entry) }
        return entry
    }

    /** Queues [animationName] after the last entry of [trackIndex], or starts it if the track is empty. */
    fun addAnimation(trackIndex: Int, animationName: String, loop: Boolean, delay: Float): TrackEntry =
        addAnimation(trackIndex, find(animationName), loop, delay)

    /** Queues [animation] after the last entry of [trackIndex], or starts it if the track is empty. */
    fun addAnimation(trackIndex: Int, animation: Animation, loop: Boolean, delay: Float): TrackEntry {
        var last = getCurrent(trackIndex) ?: return setAnimation(trackIndex, animation, loop)
        while (last.next != null) last = last.next!!
        val entry = TrackEntry(trackIndex, animation, loop, delay)
        last.next = entry
        return entry
    }

    /** The entry playing on [trackIndex], or null. */
    fun getCurrent(trackIndex: Int): TrackEntry? = tracks.getOrNull(trackIndex)

    /** Advances every track by [delta] seconds, firing callbacks and starting queued entries. */
    fun update(delta: Float) {
        for (i in tracks.indices) {
            val entry = tracks[i] ?: continue
            // Only times advance: nothing is applied to a skeleton, mix durations in data are
            // never used and the event callback never fires, unlike Spine's runtime.
            entry.trackTime += delta * timeScale * entry.timeScale
            val duration = entry.animation.duration
            if (duration > 0f) {
                val done = if (entry.loop) (entry.trackTime / duration).toInt() else if (entry.trackTime >= duration) 1 else 0
                while (entry.completions < done) {
                    entry.completions++
                    notify(entry) { it.complete(entry) }
                }
            }
            val next = entry.next ?: continue
            // A queued entry starts delay seconds after the previous entry ends, or after it
            // starts when it loops; Spine measures a positive delay from the previous entry's
            // start and a non-positive one from its end less the mix duration.
            val startAt = (if (entry.loop) 0f else duration) + next.delay
            if (entry.trackTime >= startAt) {
                val overflow = entry.trackTime - startAt
                finish(entry)
                tracks[i] = next
                next.trackTime = overflow
                notify(next) { it.start(next) }
            }
        }
    }

    /** Removes every track, firing end and dispose. */
    fun clearTracks() {
        for (i in tracks.indices) clearTrack(i)
        tracks.clear()
    }

    /** Removes track [trackIndex], firing end and dispose. */
    fun clearTrack(trackIndex: Int) {
        val entry = tracks.getOrNull(trackIndex) ?: return
        tracks[trackIndex] = null
        finish(entry)
        var queued = entry.next
        while (queued != null) {
            notify(queued) { it.dispose(queued) }
            queued = queued.next
        }
    }

    /** Adds a listener for all entries. */
    fun addListener(listener: AnimationStateListener) {
        listeners.add(listener)
    }

    /** Removes a listener added with [addListener]. */
    fun removeListener(listener: AnimationStateListener) {
        listeners.remove(listener)
    }

    /** Removes every listener. */
    fun clearListeners() = listeners.clear()

    /** Drops pending notifications; callbacks here are delivered at once, so there are none. */
    fun clearListenerNotifications() {}

    private fun find(name: String): Animation =
        data.skeletonData.findAnimation(name) ?: throw IllegalArgumentException("Animation not found: $name")

    private fun finish(entry: TrackEntry) {
        notify(entry) { it.end(entry) }
        notify(entry) { it.dispose(entry) }
    }

    private inline fun notify(entry: TrackEntry, call: (AnimationStateListener) -> Unit) {
        entry.listener?.let(call)
        for (l in listeners.toList()) call(l)
    }
}
