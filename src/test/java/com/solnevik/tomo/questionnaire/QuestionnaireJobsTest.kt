/*
 * Checks the questionnaire dialog's three buttons over an ordinary screen. Filling it opens the
 * questionnaire in the web page and clears the remind flag, and closing keeps the flag. Choosing
 * not to be reminded clears the flag without opening anything. The flag is read from MMKV's
 * default store, where an absent key counts as true.
 */
package com.solnevik.tomo.questionnaire

import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.common.QuestionnaireDialog
import com.solnevik.tomo.pages.common.WebActivity
import com.solnevik.tomo.pages.settings.AboutActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The questionnaire reminder (J58) over any screen of the app. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireJobsTest : JobTest() {

    /**
     * The default of true means the reminder stays on until a button writes false.
     */
    private val remind get() = MMKV.defaultMMKV().decodeBool("questionnaire_remind", true)

    private fun showOverScreen() {
        // The About page serves only as a host screen for the dialog.
        QuestionnaireDialog(start(AboutActivity::class.java)).show()
        idle(500)
        // Clearing the started activities here means a later check sees only what a button opens.
        shadowOf(app).clearNextStartedActivities()
    }

    private fun closed() = waitUntil("the dialog to close") { shownDialogOrNull() == null }

    @Test
    fun j58_fillingTheQuestionnaireOpensItsPageAndStopsTheReminder() {
        pairedUsers()
        showOverScreen()
        click(dialogView(R.id.btn_fill_questionnaire))
        idle(500)
        val page = assertStarted(WebActivity::class.java)
        // The page receives its address through the url extra.
        assertTrue(page.getStringExtra("url")!!.startsWith("https://h5.example/h5/questionnaire/"))
        assertFalse(remind)
        closed()
    }

    @Test
    fun rules_closeKeepsTheReminder_notRemindStopsItWithoutAPage() {
        pairedUsers()
        showOverScreen()
        click(dialogView(R.id.btn_close))
        closed()
        assertTrue(remind)

        showOverScreen()
        click(dialogView(R.id.btn_not_remind))
        closed()
        assertFalse(remind)
        // Not-remind opens no page.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
