package model

/**
 * A background music: [source] is a raw resource id, an "assets:"-prefixed asset path or a file
 * path; it plays at [volume] (0 to 1), looped if [loop], and starts by itself if [autoPlay].
 */
data class MusicConfig(
    val source: Any?,
    val autoPlay: Boolean = true,
    val loop: Boolean = true,
    val volume: Float = 1f,
)
