/*
 * Builds the pairs anew on each read, so the display name follows the current resources each time.
 */
package com.solnevik.tomo.utils

import com.mc.fastkit.ext.app
import com.solnevik.tomo.R

/** Display names of the pet's interactions, by interaction name. */
object InteractionCatalog {
    val list: List<Pair<String, String>>
        get() = listOf("daiji" to app.getString(R.string.standby_action_standby))
}
