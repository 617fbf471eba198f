package interpolator

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The interpolators the app's transitions use. */
object Interpolators {

    /** The standard ease: fast out, slow in. */
    fun create(): TimeInterpolator = FastOutSlowInInterpolator()
}
