/*
 * Carries a title and a content line, plus a drawable id that stays 0 until setIcon sets it.
 */
package dialog

import androidx.annotation.DrawableRes

/** What a MoMo time card shows: a [title], a [content] line and a picture ([icon], 0 for none). */
class MomoTimeDialogData(val title: String, val content: String) {

    private var iconRes = 0

    @get:DrawableRes
    val icon: Int get() = iconRes

    fun setIcon(@DrawableRes res: Int) {
        iconRes = res
    }
}
