package ui

import com.solnevik.tomo.utils.CacheUtils

/** Picks the animation that fits the pet's growth stage. */
object LottieAssets {

    /** [childAsset] until the pet reaches the growing stage ("4"), then [growthAsset]. */
    fun pickAsset(childAsset: String, growthAsset: String): String =
        if (CacheUtils.user.petStage == "4") growthAsset else childAsset
}
