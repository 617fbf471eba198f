// Stand-in for drake Spannable (com.drake.spannable), which is not served here: only the members this app calls.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Returns a copy of this text in which every occurrence of [oldValue] gets what [replacement]
 * returns for it: a span object (or an array / collection of spans) is set over the match, a
 * CharSequence replaces the match, null leaves it alone. Existing spans are kept.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?,
): CharSequence {
    if (oldValue.isEmpty()) return this
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    val matches = Regex(Regex.escape(oldValue), options).findAll(this).toList()
    if (matches.isEmpty()) return this
    val out = SpannableStringBuilder(this)
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = replacement(match)) {
            null -> Unit
            is CharSequence -> out.replace(start, end, result)
            is Array<*> -> result.forEach { span -> span?.let { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            is Collection<*> -> result.forEach { span -> span?.let { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            else -> out.setSpan(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return out
}
