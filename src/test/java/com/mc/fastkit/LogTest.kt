/*
 * Tests logging against a throwaway folder under the app's files dir. setUp points the shared
 * ILogManager config at that folder with two days of retention, and swaps in a printer that
 * records each message as "tag:content". tearDown puts every LogUtils switch and the config back
 * to their defaults, because LogUtils keeps its settings across tests. Checks on saved files poll
 * through waitFor instead of reading the file straight after logging.
 */
package com.mc.fastkit

import com.mc.fastkit.log.ILogManager
import com.mc.fastkit.log.IPrinter
import com.mc.fastkit.log.LogManager
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.log.Printer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The log manager writes one file a day under the log dir and drops files older than saveDays. */
@RunWith(RobolectricTestRunner::class)
class LogTest {

    private lateinit var dir: File
    /**
     * Each printed message as "tag:content", in print order; assertions compare whole lists or
     * sizes.
     */
    private val printed = mutableListOf<String>()

    @Before
    fun setUp() {
        FastKit.init(RuntimeEnvironment.getApplication())
        dir = File(RuntimeEnvironment.getApplication().filesDir, "logs-test")
        // saveDays = 2 is the limit that the file ages in overdueLogsAreDeleted are measured
        // against.
        ILogManager.config = ILogManager.Config(logDir = dir.path, extension = "txt", saveDays = 2)
        LogUtils.setLogManager(LogManager()).setPrinter(object : IPrinter {
            override fun println(priority: Int, tag: String, content: String, stackTrace: StackTraceElement?) {
                printed += "$tag:$content"
            }
        })
    }

    @After
    fun tearDown() {
        // Restores debug on, saving off, the default tag, printer and manager, so later tests
        // start from the same LogUtils state.
        LogUtils.setDebug(true).setSaveLog(false).setTag("LogUtils").setPrinter(Printer()).setLogManager(LogManager())
        ILogManager.config = ILogManager.Config()
    }

    /**
     * Polls every 20 ms for up to 5 s, then asserts once more, so a timeout fails on the condition
     * instead of passing silently.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(what())
    }

    @Test
    fun savedLogsGoToTodaysFile() {
        LogUtils.setDebug(true).setSaveLog(true).setTag("T")
        LogUtils.d("a", 1, intArrayOf(2, 3))
        LogUtils.e2("X", "{\"k\":1}")
        // d joins its arguments with ", " and prints the int array as [2, 3]; e2 takes its own tag
        // and pretty-prints the JSON with two-space indents.
        assertEquals(listOf("T:a, 1, [2, 3]", "X:{\n  \"k\": 1\n}"), printed)

        // The day's file name is yyyyMMdd plus the configured extension.
        val today = File(dir, SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".txt")
        waitFor { today.exists() && today.readText().contains("\"k\": 1") }
        val text = today.readText()
        assertTrue(text, text.contains("a, 1, [2, 3]\n"))
        assertTrue(text, Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d").containsMatchIn(text))

        // With both flags off nothing is printed or saved.
        LogUtils.setDebug(false).setSaveLog(false)
        LogUtils.w("quiet")
        Thread.sleep(100)
        // Still two entries: the quiet warning was neither printed nor saved.
        assertEquals(2, printed.size)
        assertFalse(today.readText().contains("quiet"))

        // A single verbose message is the message, under the set tag.
        LogUtils.setDebug(true).v("m")
        assertEquals("T:m", printed.last())
    }

    @Test
    fun overdueLogsAreDeleted() {
        dir.mkdirs()
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3_600_000L
        val now = System.currentTimeMillis()
        // Ages straddle the limit: old is 3 days + 1 s old and must go, kept is 2 days + 1 s old
        // and stays, and fresh sits in a subfolder and stays too.
        val old = File(dir, "old.txt").apply { writeText("o"); setLastModified(now - 3 * day - 1000) }
        val kept = File(dir, "kept.txt").apply { writeText("k"); setLastModified(now - 2 * day - 1000) }
        val fresh = File(dir, "sub/fresh.txt").apply { parentFile!!.mkdirs(); writeText("f") }
        LogUtils.deleteOverdue()
        waitFor { !old.exists() }
        assertTrue(kept.exists() && fresh.exists())
    }
}
