/*
 * An InputFilter that limits input to letters, digits, a CJK range and emoji-like code points, and
 * caps the length in grapheme clusters rather than UTF-16 chars. filter cleans only the inserted
 * slice. It measures the text that stays outside the replaced range, then keeps the source as it
 * is, returns the cleaned text, or cuts that text to the remaining room. getGraphemeLength
 * measures the length for this filter and for callers. setNickNameFilter installs the filter in
 * place of earlier length filters.
 */
package com.solnevik.tomo.ext

import android.icu.text.BreakIterator
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * 昵称过滤器。
 * 1. 长度：不超过 maxLength
 * 2. 字符： 数字、字母、中文、emoji
 * 3. 多实体emoji按1算
 */
internal class NickNameFilter(val maxLength: Int) : InputFilter {


    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only the inserted slice is checked; the text already in the field went through this
        // filter.
        val input = filterInvalidChars(source.subSequence(start, end))

        // dstart..dend is the part being replaced, so removing it leaves the text that will stay.
        val calcDest = dest.toString().removeRange(dstart, dend)

        val destLength = getGraphemeLength(calcDest)

        // For example, maxLength 10 with 8 graphemes staying gives remain 2.
        val remain = maxLength - destLength
        if (remain <= 0) {
            return ""
        }
        if (getGraphemeLength(input.toString()) <= remain) {
            // Returning null keeps the source. An equal length means no code point was dropped.
            return if (input.length == (end - start)) {
                null
            } else {
                input
            }
        }

        // With remain 2, the input "ab😀c" becomes "ab".
        return cutGrapheme(input.toString(), remain)
    }

    private fun filterInvalidChars(source: CharSequence): StringBuilder {
        val validStrings = StringBuilder()

        var i = 0
        val srcLen = source.length
        while (i < srcLen) {
            // codePointAt joins a surrogate pair into one code point, and charCount is then 2, so
            // i skips both halves.
            val codePoint: Int = Character.codePointAt(source, i)
            val charCount = Character.charCount(codePoint)
            val valid = isLetterDigitOrChinese(codePoint) || isEmoji(codePoint)
            if (valid) {
                // 这个range校验支持emoji等由两个字符以上组成的unicode字符串
                validStrings.append(source.subSequence(i, i + charCount))
            }
            i += charCount
        }
        return validStrings
    }

    private fun isLetterDigitOrChinese(codePoint: Int): Boolean {
        return Character.isLetterOrDigit(codePoint) // 字母或数字
                || (codePoint in 0x4E00..0x9FA5) // 中文
    }

    private fun isEmoji(codePoint: Int): Boolean {
        // getType returns an Int, while the category constants are Bytes.
        val cateGory = Character.getType(codePoint).toByte()
        // Marks, the zero width joiner and skin tone modifiers are kept so that multi-code-point
        // emoji stay whole and still count as one grapheme.
        return cateGory == Character.SURROGATE
                || cateGory == Character.OTHER_SYMBOL
                || cateGory == Character.NON_SPACING_MARK
                || codePoint == 0x200D // zero width joiner
                || codePoint in 0x1F3FB..0x1F3FF // skin tone modifiers
    }

    /**
     * Gives the longest prefix with at most limit graphemes, or the whole text if it has fewer;
     * the caller passes limit ≥ 1.
     */
    private fun cutGrapheme(text: String, limit: Int): String {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)

        var index = 0
        var count = 0
        //使用BreakIterator.next()可以在输入字符串的指定位置分割它
        while (iterator.next() != BreakIterator.DONE) {
            count++
            index = iterator.current()
            if (count == limit) {
                break
            }
        }
        // index is a boundary from BreakIterator, so take never splits a surrogate pair or an
        // emoji sequence.
        return text.take(index)
    }


}

/**
 * Number of user-perceived characters (grapheme clusters): a multi-code-point emoji such as a
 * family or a flag counts as 1. Null counts as 0.
 */
fun getGraphemeLength(text: CharSequence?): Int {
    if (text.isNullOrEmpty()) return 0
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(text.toString())
    var count = 0
    while (iterator.next() != BreakIterator.DONE) {
        count++
    }
    return count
}

/** Receiver form of [getGraphemeLength], e.g. `editText.text.getGraphemeLength()`. */
@JvmName("graphemeLengthOf")
fun CharSequence?.getGraphemeLength(): Int = getGraphemeLength(this)

/**
 * Limits the field to [maxLength] grapheme clusters of letters, digits, Chinese and emoji
 * (see [NickNameFilter]); replaces any earlier nickname or length filter.
 */
fun EditText.setNickNameFilter(maxLength: Int) {
    // A LengthFilter counts UTF-16 chars, so it would cut multi-char emoji that this filter
    // allows.
    filters = filters.filterNot { it is NickNameFilter || it is InputFilter.LengthFilter }
        .toTypedArray() + NickNameFilter(maxLength)
}
