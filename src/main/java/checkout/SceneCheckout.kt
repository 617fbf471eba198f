/*
 * Builds a scene's end-card data from string resources that are looked up by name at run time.
 * create turns the scene type into a resource key and returns null when no title string exists.
 * Otherwise it fills SceneCheckoutData with the texts, three fixed achievement strings, a success
 * or failure icon, and the caller's close action.
 */
package checkout

import com.mc.fastkit.ext.app
import com.solnevik.tomo.R

/** What a scene's end card shows; [onAction] runs when its button is pressed. */
class SceneCheckoutData(
    val isSuccess: Boolean,
    val title: String,
    val content: String,
    val achievements: List<String>,
    val btnText: String,
    val iconRes: Int,
    val onAction: () -> Unit,
)

/** The end cards of the interaction scenes, by scene type ("SCENE_TYPE_MILK", ...) and outcome. */
object SceneCheckout {

    /**
     * The card of [type]: its title and content are the strings `scene_checkout_<type>_title` and
     * `_content` (`_fail` appended for a failure), the content formatted with [checkoutChildId]
     * (e.g. the hours a hatch scene took off). A type without texts has no card (null).
     */
    fun create(type: String, isSuccess: Boolean = true, checkoutChildId: Int = 0, onClose: () -> Unit): SceneCheckoutData? {
        // For example, SCENE_TYPE_MILK with isSuccess false looks up
        // scene_checkout_milk_title_fail and scene_checkout_milk_content_fail.
        val key = "scene_checkout_" + type.removePrefix("SCENE_TYPE_").lowercase()
        val suffix = if (isSuccess) "" else "_fail"
        fun text(name: String) = app.resources.getIdentifier("${key}_$name$suffix", "string", app.packageName)
        // getIdentifier gives 0 for a missing name. Only the title is checked, so a card exists
        // whenever its title string does.
        if (text("title") == 0) return null
        return SceneCheckoutData(
            isSuccess,
            app.getString(text("title")),
            app.getString(text("content"), checkoutChildId),
            listOf(R.string.scene_checkout_achievement_1, R.string.scene_checkout_achievement_2, R.string.scene_checkout_achievement_3).map { app.getString(it) },
            app.getString(R.string.scene_checkout_btn),
            if (isSuccess) R.mipmap.ic_scene_checkout_achievement else R.mipmap.ic_scene_checkout_achievement_fail,
            onClose,
        )
    }
}
