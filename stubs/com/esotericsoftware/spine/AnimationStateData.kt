// Stand-in for the Spine runtime's com.esotericsoftware.spine.AnimationStateData, which is not served here: only the members this app calls.
package com.esotericsoftware.spine

/** Mix settings between the animations of [skeletonData]. */
class AnimationStateData(val skeletonData: SkeletonData) {
    /** Mix duration used when none is set for a pair. */
    var defaultMix: Float = 0f
}
