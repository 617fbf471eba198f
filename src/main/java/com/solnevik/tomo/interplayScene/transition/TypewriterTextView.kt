/*
 * Shows queued TypingBean texts one character at a time, building one SpannableStringBuilder that
 * keeps the text of every bean typed so far and is set as the view's text after each step. enqueue
 * adds to the queue and starts playNext only when idle. playNext removes the head and hands it to
 * startTyping, which launches a main-thread coroutine for that bean and calls playNext again when
 * the bean is done, so beans play in order. The shared typing flag and job let skipToNext, reset
 * and detach stop the bean that is typing.
 */
package com.solnevik.tomo.interplayScene.transition

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solnevik.tomo.model.SpanStyle
import com.solnevik.tomo.model.TypingBean

class TypewriterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    interface TypeListener {
        fun onBeanStarted(bean: TypingBean)
        fun onCharTyped(bean: TypingBean)
        fun onBeanFinished(bean: TypingBean)
    }

    var typeListener: TypeListener? = null
    var charDuration: Long = 30  // 每个字间隔

    var curBean: TypingBean? = null

    /**
     * FIFO queue: new beans go to the end and playNext removes index 0.
     */
    private val pendingBeans: MutableList<TypingBean> = mutableListOf()
    /**
     * Only reset clears this, so each bean's characters follow those of the beans before it.
     */
    private val spannedText = SpannableStringBuilder()
    private var job: Job? = null
    /**
     * Set in startTyping and cleared when playNext finds the queue empty, so it stays true between
     * beans and enqueue does not start a second coroutine.
     */
    private var typing = false

    fun enqueue(bean: TypingBean) {
        pendingBeans.add(bean)
        if (!typing) {
            playNext()
        }
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over characters appended later, so each
     * span covers only the range it was given.
     */
    private fun applyStyle(text: SpannableStringBuilder, style: SpanStyle, start: Int, end: Int) {
        style.color?.let {
            text.setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        style.fontSize?.let {
            text.setSpan(AbsoluteSizeSpan(it, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (style.bold) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (style.italic) {
            text.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (style.underline) {
            text.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun reset() {
        pendingBeans.clear()
        job?.cancel()
        spannedText.clear()
        setText("")
        typing = false
    }

    /**
     * If a bean is mid-typing, a newline ends its partial line and its remaining characters are
     * dropped without onBeanFinished; the next queued bean then starts at once.
     */
    fun skipToNext() {
        if (typing) {
            spannedText.append("\n")
        }
        job?.cancel()
        job = null
        typing = false
        playNext()
    }

    override fun append(text: CharSequence?, start: Int, end: Int) {
        super.append(text, start, end)
    }

    private fun playNext() {
        if (pendingBeans.isEmpty()) {
            typing = false
            return
        }

        val bean = pendingBeans.removeAt(0)
        typeListener?.onBeanStarted(bean)
        startTyping(bean)
    }

    fun cancelTyping() {
        job?.cancel()
        skipToNext()
    }

    private fun startTyping(bean: TypingBean) {
        this.curBean = bean
        val chars = bean.text
        // Empty text reports start and finish back to back and moves straight to the next bean
        // without setting typing.
        if (chars.isEmpty()) {
            typeListener?.onBeanFinished(bean)
            playNext()
            return
        }
        typing = true
        val currentSpanStart = spannedText.length
        // Each bean gets its own scope on the main dispatcher, so spans and setText run on the UI
        // thread; delay is the point where cancel() stops the loop.
        job = CoroutineScope(Dispatchers.Main).launch {
            for (i in chars.indices) {
                val char = chars[i]
                // Line breaks are shown at once, without a delay or a char callback
                if (char == '\n') {
                    spannedText.append("\n")
                    showSpannedText()
                    continue
                }
                spannedText.append(char.toString())
                val end = spannedText.length
                // Styles only the character just appended; for example, after growing to length 5
                // the span covers 4..5.
                val start = end - 1
                if (bean.hasStyle) {
                    applyStyle(spannedText, bean.style, start, end)
                }
                showSpannedText()

                typeListener?.onCharTyped(bean)
                delay(charDuration)
            }
            // Reached only if the loop ran to the end, because a cancelled job throws at delay and
            // skips these steps.
            this@TypewriterTextView.curBean = null
            typeListener?.onBeanFinished(bean)
            job = null
            playNext()
        }
    }

    private fun showSpannedText() {
        setText(spannedText)
    }

    /**
     * The queue and text are kept, so a later enqueue or skipToNext resumes from the remaining
     * beans.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        job = null
        typing = false
    }
}
