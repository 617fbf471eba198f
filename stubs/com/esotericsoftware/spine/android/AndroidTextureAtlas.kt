// Stand-in for spine-android's com.esotericsoftware.spine.android.AndroidTextureAtlas, which is not served here: only the members this app calls.
package com.esotericsoftware.spine.android

import android.content.Context
import java.io.File

/** A texture atlas; only its page and region names are read, no texture is loaded. */
class AndroidTextureAtlas(
    /** Atlas name (file name). */
    val name: String,
    /** Lines that name a page image or a region. */
    val regions: List<String> = emptyList(),
) {
    companion object {
        /** Reads the atlas [atlasFileName] from the app's assets. */
        @JvmStatic
        fun fromAsset(atlasFileName: String, context: Context): AndroidTextureAtlas =
            parse(atlasFileName, context.assets.open(atlasFileName).bufferedReader().use { it.readText() })

        /** Reads the atlas in [atlasFile]. */
        @JvmStatic
        fun fromFile(atlasFile: File): AndroidTextureAtlas = parse(atlasFile.name, atlasFile.readText())

        /**
         * No page image is loaded and colon lines are dropped; spine-android loads each page as a
         * bitmap.
         */
        private fun parse(name: String, text: String) = AndroidTextureAtlas(
            name,
            text.lineSequence().map { it.trimEnd() }.filter { it.isNotEmpty() && !it.contains(':') }.toList(),
        )
    }
}
