/*
 * Runs the school through its hub in one flow. It starts from TownMapActivity, taps the school and
 * drives FormationHomeActivity through a class, its question, tuition, grade-up and the exam.
 * Coins come from a mail reward claimed through BackendMailboxViewModel. The class countdowns are
 * completed through DataStore.apiService because the backend does not run them. The study home
 * kept in UserManager supplies the exam record id, and AppStateManager.refresh brings back the
 * result.
 */
package com.solnevik.tomo.town

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.ExamResult
import com.solnevik.tomo.databinding.ItemPetFurtherTuitionBinding
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.pages.formation.FormationHomeActivity
import com.solnevik.tomo.pages.formation.PetGradesActivity
import com.solnevik.tomo.pages.mail.viewmodel.BackendMailboxViewModel
import com.solnevik.tomo.pages.town.TownMapActivity
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school through its hub, opened from the town map (J40, J43-J45). */
@RunWith(RobolectricTestRunner::class)
class SchoolHubJobsTest : JobTest() {

    /**
     * From the town map's school: a class chosen and started, its question answered; the tuition
     * paid with the coins of a claimed reward, and the pet moved up a grade; the exam taken, and its
     * result opens the grades.
     */
    @Test
    fun studyPayAndSitTheExamFromTheHub() {
        val (me, _) = pairedUsers()
        // Choosing an egg gives the pair a pet, which the study home needs.
        runBlocking { DataStore.apiService.chooseEgg(1) } // the pair's pet
        val map = start(TownMapActivity::class.java, Intent(app, TownMapActivity::class.java))
        click(map.binding.townSchool)
        val b = start(FormationHomeActivity::class.java, assertStarted(FormationHomeActivity::class.java)).binding
        // The hub is ready once it shows the school's name and its study button.
        waitUntil("the study home") { b.schoolName.text.toString() == "School" && b.studyBtn.isShown }

        // J43: a class, and its question answered right
        click(b.studyBtn)
        // The class list is filled asynchronously. The agree button starts the chosen class.
        waitUntil("classes") { (shownDialogOrNull()?.findViewById<RecyclerView>(R.id.class_list))?.adapter?.itemCount == 3 }
        click(dialogView(R.id.tv_agree_text))
        waitUntil("the pet's question") { b.petClassroom.petQuestionIcon.isShown }
        click(b.petClassroom.petQuestionIcon)
        // The answer dialog's options are filled after a request, so the test waits for all three.
        val options = dialogView(R.id.answer_list) as RecyclerView
        waitUntil("options") { options.childCount == 3 }
        // The second option is the right one.
        click(options.getChildAt(1))
        waitUntil("the answer") { b.petQuestion.tvPetDialog.text.toString() == "Right!" }
        // A right answer adds 5 to the attribute, as the dialog shows.
        assertEquals("+5", dialogText(R.id.add_attribute_num))
        click(dialogView(R.id.tv_sure))
        waitUntil("back to class") { b.petClassroom.root.isShown && !b.petClassroom.petQuestionIcon.isShown }

        // J44: the tuition paid with a claimed reward's coins; with the grade's classes over, further education
        var claimed = false
        val mailbox = BackendMailboxViewModel()
        val mail = backend.sendMail(me.userId, 60)
        // The mails are loaded first, because the reward is claimed from the loaded list.
        mailbox.loadMails(20, 1) { mailbox.getRewardReceive(mail) { claimed = true } }
        waitUntil("reward claimed") { claimed }
        // the grade's classes end with their countdown, which the stand-in does not run
        runBlocking { repeat(3) { DataStore.apiService.getStudyQuestion("1"); DataStore.apiService.studyEnd("1") } }
        // The grade-up dialog lists two conditions, and tuition is the second.
        click(b.btnFurther)
        val rows = dialogView(R.id.further_list) as RecyclerView
        waitUntil("conditions") { rows.adapter?.itemCount == 2 }
        // The second row may not be laid out yet, so it is scrolled in and given time to bind
        // before its holder is read.
        rows.scrollToPosition(1)
        idle(100)
        click(ItemPetFurtherTuitionBinding.bind(rows.findViewHolderForAdapterPosition(1)!!.itemView).payBtn)
        click(dialogView(R.id.tv_agree))
        // The tuition costs 50 coins: 60 - 50 = 10.
        waitUntil("tuition paid") { backend.coinsOf(me.userId) == 10 }
        click(dialogView(R.id.tv_further))
        // The success card names the next grade across its two views.
        waitUntil("the next grade") { dialogText(R.id.grades_name) + dialogText(R.id.class_name) == "2nd grade" }
        click(dialogView(R.id.tv_further))
        // Moving up shows the advancing view, and tapping it returns to the classroom.
        waitUntil("advancing") { b.petFutter.root.isShown }
        click(b.petFutter.root)
        waitUntil("back to class") { b.petClassroom.root.isShown }

        // J45: the exam taken and prepared for; its result, come with the pet on the next load, opens the grades
        click(b.ivExamSignUp)
        // This checks that the blessing dialog is showing after the exam sign-up.
        dialogView(R.id.blessing_info)
        // The exam record id is kept from the study home, for comparison with the result.
        val recordId = UserManager.petStudyHome().petStudy!!.examDetail!!.examRecordId
        // A refresh brings the pet's state back with the exam result attached.
        AppStateManager.instance.refresh()
        waitUntil("the result") { b.ivExam.text.toString() == text(R.string.formation_home_exam_result) }
        click(b.ivExam)
        val result = assertStarted(PetGradesActivity::class.java).getParcelableExtra<ExamResult>(PetGradesActivity.EXAM_RESULT)!!
        // The grades page gets the result for this exam record, with a result value of 1.
        assertEquals(listOf(recordId, 1), listOf(result.id, result.result))
    }
}
