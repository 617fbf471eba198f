// Stand-in for BlurView (Dimezis, eightbitlab.com.blurview), which is not served here: only the members this app calls.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** Chainable blur settings returned by [BlurView.setupWith]. */
interface BlurViewFacade {
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
    fun setFrameClearDrawable(drawable: Drawable?): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
}

/** A FrameLayout that would blur [blurRoot] behind it; the blur itself is a no-op, the settings are kept. */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    /** The view whose content would be blurred, set by [setupWith]. */
    var blurRoot: ViewGroup? = null
        private set

    /** Drawable painted under the blurred content. */
    var frameClearDrawable: Drawable? = null
        private set

    /**
     * These are kept but never read, because this stub draws no blur, while the library blurs the
     * root's content behind the view.
     */
    private var radius = 16f
    private var enabled = true

    /** Starts blurring [root]; returns this view's settings. */
    fun setupWith(root: ViewGroup): BlurViewFacade = apply { blurRoot = root }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = apply { this.enabled = enabled; invalidate() }

    override fun setFrameClearDrawable(drawable: Drawable?): BlurViewFacade = apply { frameClearDrawable = drawable }

    override fun setBlurRadius(radius: Float): BlurViewFacade = apply { this.radius = radius; invalidate() }
}
