// Stand-in for the Spine runtime's com.esotericsoftware.spine.SkeletonData, which is not served here: only the members this app calls.
package com.esotericsoftware.spine

/**
 * Setup-pose data of a skeleton: its bounds and animations. When the animation names could not be
 * read (binary skeletons), [findAnimation] is lenient and accepts any name with a 1 s duration.
 */
class SkeletonData(
    /** Skeleton name, e.g. the file name. */
    val name: String = "",
    /** Setup-pose bounding-box width. */
    val width: Float = 0f,
    /** Setup-pose bounding-box height. */
    val height: Float = 0f,
    animations: List<Animation> = emptyList(),
    /** Whether [animations] is the complete list read from the file. */
    val animationsKnown: Boolean = true,
) {
    /** The skeleton's animations. */
    val animations: MutableList<Animation> = animations.toMutableList()

    /** The animation called [animationName], or null. */
    fun findAnimation(animationName: String): Animation? =
        animations.firstOrNull { it.name == animationName }
            ?: if (animationsKnown || animationName.isEmpty()) null
            else Animation(animationName, DEFAULT_DURATION).also { animations.add(it) }

    /**
     * Spine's findAnimation returns null for any name not in the skeleton; this duration serves
     * only the stub's lenient lookup of unknown binary animations.
     */
    companion object {
        /** Duration given to animations whose length is unknown. */
        const val DEFAULT_DURATION = 1f
    }
}

/** A named animation of a skeleton. */
class Animation(
    /** Animation name. */
    val name: String,
    /** Length in seconds. */
    var duration: Float,
) {
    override fun toString() = name
}
