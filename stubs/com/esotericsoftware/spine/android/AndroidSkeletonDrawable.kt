// Stand-in for spine-android's com.esotericsoftware.spine.android.AndroidSkeletonDrawable, which is not served here: only the members this app calls.
package com.esotericsoftware.spine.android

import android.content.Context
import com.esotericsoftware.spine.Animation
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.AnimationStateData
import com.esotericsoftware.spine.Skeleton
import com.esotericsoftware.spine.SkeletonData
import org.json.JSONArray
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File

/** A skeleton with its atlas and its own [AnimationState]; nothing is drawn. */
class AndroidSkeletonDrawable(
    /** The texture atlas. */
    val atlas: AndroidTextureAtlas,
    /** The skeleton's setup data. */
    val skeletonData: SkeletonData,
) {
    /** Mix settings for [animationState]. */
    val animationStateData = AnimationStateData(skeletonData)

    /** Track state of this skeleton. */
    val animationState = AnimationState(animationStateData)

    /** The posed skeleton (its skin). */
    val skeleton = Skeleton(skeletonData)

    /** Advances the animation state by [delta] seconds. */
    fun update(delta: Float) = animationState.update(delta)

    companion object {
        /** Loads atlas and skeleton (`.json` or binary `.skel`) from the app's assets. */
        @JvmStatic
        fun fromAsset(atlasFileName: String, skeletonFileName: String, context: Context): AndroidSkeletonDrawable {
            val atlas = AndroidTextureAtlas.fromAsset(atlasFileName, context)
            val bytes = context.assets.open(skeletonFileName).use { it.readBytes() }
            return AndroidSkeletonDrawable(atlas, readSkeleton(skeletonFileName, bytes))
        }

        /** Loads atlas and skeleton (`.json` or binary `.skel`) from files. */
        @JvmStatic
        fun fromFile(atlasFile: File, skeletonFile: File): AndroidSkeletonDrawable =
            AndroidSkeletonDrawable(
                AndroidTextureAtlas.fromFile(atlasFile),
                readSkeleton(skeletonFile.name, skeletonFile.readBytes()),
            )

        /**
         * Reads bounds and animations from Spine JSON, or only the bounds from the binary header
         * (whose animation names are then unknown, see [SkeletonData.findAnimation]).
         */
        internal fun readSkeleton(name: String, bytes: ByteArray): SkeletonData =
            if (name.endsWith(".json", ignoreCase = true)) readJson(name, String(bytes)) else readBinary(name, bytes)

        // Only the bounds and per-animation durations are read; spine-android's JSON loader also
        // builds bones, slots, skins and timelines.
        private fun readJson(name: String, text: String): SkeletonData {
            val root = JSONObject(text)
            val skeleton = root.optJSONObject("skeleton")
            val anims = root.optJSONObject("animations")
            val list = anims?.keys()?.asSequence()?.map { Animation(it, maxTime(anims.get(it))) }?.toList().orEmpty()
            return SkeletonData(
                name,
                skeleton?.optDouble("width", 0.0)?.toFloat() ?: 0f,
                skeleton?.optDouble("height", 0.0)?.toFloat() ?: 0f,
                list,
            )
        }

        /** The largest "time" key anywhere under [node]: the animation's duration. */
        private fun maxTime(node: Any?): Float = when (node) {
            is JSONObject -> node.keys().asSequence().maxOfOrNull {
                if (it == "time") node.optDouble(it, 0.0).toFloat() else maxTime(node.get(it))
            } ?: 0f
            is JSONArray -> (0 until node.length()).maxOfOrNull { maxTime(node.get(it)) } ?: 0f
            else -> 0f
        }

        // Only the header up to the bounds is read, so animation names stay unknown; a short or
        // malformed file yields zero bounds here, whereas spine-android's binary loader throws.
        private fun readBinary(name: String, bytes: ByteArray): SkeletonData = try {
            DataInputStream(bytes.inputStream()).use { input ->
                input.readLong() // hash
                var len = 0
                var shift = 0
                while (true) {
                    val b = input.readUnsignedByte()
                    len = len or ((b and 0x7f) shl shift)
                    shift += 7
                    if (b and 0x80 == 0) break
                }
                if (len > 1) input.skipBytes(len - 1) // version string
                input.readFloat() // x
                input.readFloat() // y
                SkeletonData(name, input.readFloat(), input.readFloat(), animationsKnown = false)
            }
        } catch (e: Exception) {
            SkeletonData(name, animationsKnown = false)
        }
    }
}
