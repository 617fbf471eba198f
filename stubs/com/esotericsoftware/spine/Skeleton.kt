// Stand-in for the Spine runtime's com.esotericsoftware.spine.Skeleton, which is not served here: only the members this app calls.
package com.esotericsoftware.spine

/** The posed instance of a skeleton; here only the chosen skin is kept (nothing is drawn). */
class Skeleton(
    /** The skeleton's setup data. */
    val data: SkeletonData,
) {
    /** Name of the skin set by [setSkin], or null for the default skin. */
    var skinName: String? = null
        private set

    /** Shows the skin called [skinName] (a pet's stage, e.g. "3"). */
    fun setSkin(skinName: String) {
        // Accepts any name, unlike Spine, which throws for an unknown skin.
        this.skinName = skinName
    }

    /** Resets the slots to the setup pose; nothing to reset without drawing. */
    fun setSlotsToSetupPose() {}
}
