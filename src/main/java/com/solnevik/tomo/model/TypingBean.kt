/*
 * hasStyle compares the style with a default SpanStyle by data-class equality, so setting any one
 * field counts as styled.
 */
package com.solnevik.tomo.model

/** How a typed text is styled; null or false leaves that part as it is. */
data class SpanStyle(
    val color: Int? = null,
    val fontSize: Int? = null,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val underline: Boolean = false,
)

/** A text the typewriter types, with its style when [hasStyle]. */
data class TypingBean(val text: String, val style: SpanStyle = SpanStyle()) {
    val hasStyle: Boolean get() = style != SpanStyle()
}
