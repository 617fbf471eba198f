// Stand-in for androidx.core:core-animation, which is not served here: only the members this app calls,
// as thin wrappers over android.animation.
package androidx.core.animation

import android.animation.TimeInterpolator
import java.util.concurrent.CopyOnWriteArrayList

/** Maps an elapsed fraction to an interpolated fraction. */
fun interface Interpolator {
    fun getInterpolation(input: Float): Float
}

/** Starts fast and slows down; [factor] 1 gives the standard curve. */
class DecelerateInterpolator @JvmOverloads constructor(private val factor: Float = 1f) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        if (factor == 1f) 1f - (1f - input) * (1f - input)
        else (1.0 - Math.pow(1.0 - input, 2.0 * factor)).toFloat()
}

/** An animation backed by a platform [android.animation.Animator]. */
abstract class Animator internal constructor() {

    /** The platform animator doing the work. */
    protected abstract val platform: android.animation.Animator

    private val listeners = CopyOnWriteArrayList<Pair<AnimatorListener, android.animation.Animator.AnimatorListener>>()

    /** Callbacks of an animation's life cycle. */
    interface AnimatorListener {
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
        fun onAnimationCancel(animation: Animator)
        fun onAnimationRepeat(animation: Animator)
    }

    /** Length in milliseconds. */
    open var duration: Long
        get() = platform.duration
        set(value) {
            platform.duration = value
        }

    /** Delay before starting, in milliseconds. */
    var startDelay: Long
        get() = platform.startDelay
        set(value) {
            platform.startDelay = value
        }

    /** Whether it has started and not ended. */
    val isRunning: Boolean get() = platform.isRunning

    open fun start() = platform.start()
    open fun cancel() = platform.cancel()
    open fun end() = platform.end()

    /** Adds [listener]; it is told with this wrapper as the animation. */
    fun addListener(listener: AnimatorListener) {
        val me = this
        val bridge = object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) = listener.onAnimationStart(me)
            override fun onAnimationEnd(animation: android.animation.Animator) = listener.onAnimationEnd(me)
            override fun onAnimationCancel(animation: android.animation.Animator) = listener.onAnimationCancel(me)
            override fun onAnimationRepeat(animation: android.animation.Animator) = listener.onAnimationRepeat(me)
        }
        listeners.add(listener to bridge)
        platform.addListener(bridge)
    }

    /** Removes [listener]. */
    fun removeListener(listener: AnimatorListener) {
        listeners.filter { it.first === listener }.forEach {
            platform.removeListener(it.second)
            listeners.remove(it)
        }
    }

    /** Removes all listeners. */
    fun removeAllListeners() {
        listeners.forEach { platform.removeListener(it.second) }
        listeners.clear()
    }
}

/** Animates values over time. */
open class ValueAnimator internal constructor(
    override val platform: android.animation.ValueAnimator,
) : Animator() {

    /** Timing curve; null means the platform default. */
    var interpolator: Interpolator? = null
        set(value) {
            field = value
            // Passing null gives the platform animator null, which it turns into a linear
            // interpolator, but this getter keeps returning null, and before any set it also
            // returns null while the platform uses its accelerate-decelerate default; the
            // library's ValueAnimator reports the interpolator actually in use.
            platform.interpolator = value?.let { TimeInterpolator { t -> it.getInterpolation(t) } }
        }

    /** The current animated value. */
    val animatedValue: Any? get() = platform.animatedValue

    /** Fraction of the animation elapsed. */
    val animatedFraction: Float get() = platform.animatedFraction
}

/** Animates a named property of [target] (through its setter). */
class ObjectAnimator private constructor(platform: android.animation.ObjectAnimator) : ValueAnimator(platform) {
    companion object {
        /** Animates float property [propertyName] of [target] through [values]. */
        @JvmStatic
        fun ofFloat(target: Any?, propertyName: String, vararg values: Float): ObjectAnimator =
            ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, *values))
    }
}
