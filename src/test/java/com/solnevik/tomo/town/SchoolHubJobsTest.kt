package com.solnevik.tomo.town

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.ExamResult
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ItemPetFurtherTuitionBinding
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.pages.formation.FormationHomeActivity
import com.solnevik.tomo.pages.formation.PetGradesActivity
import com.solnevik.tomo.pages.mail.viewmodel.BackendMailboxViewModel
import com.solnevik.tomo.pages.town.TownMapActivity
import com.solnevik.tomo.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school through its hub, opened from the town map (J40, J43-J45). */
@RunWith(RobolectricTestRunner::class)
class SchoolHubJobsTest : JobTest() {

    /**
     * From the town map's school: a class chosen and started, its question answered; the tuition
     * paid with the coins of a claimed reward; the exam taken, and its result opens the grades.
     */
    @Test
    fun studyPayAndSitTheExamFromTheHub() {
        val (me, _) = pairedUsers()
        val map = start(TownMapActivity::class.java, Intent(app, TownMapActivity::class.java))
        click(map.binding.townSchool)
        val b = start(FormationHomeActivity::class.java, assertStarted(FormationHomeActivity::class.java)).binding
        waitUntil("the study home") { b.schoolName.text.toString() == "School" && b.studyBtn.isShown }

        // J43: a class, and its question answered right
        click(b.studyBtn)
        waitUntil("classes") { (shownDialogOrNull()?.findViewById<RecyclerView>(R.id.class_list))?.adapter?.itemCount == 3 }
        click(dialogView(R.id.tv_agree_text))
        waitUntil("the pet's question") { b.petClassroom.petQuestionIcon.isShown }
        click(b.petClassroom.petQuestionIcon)
        val options = dialogView(R.id.answer_list) as RecyclerView
        waitUntil("options") { options.childCount == 3 }
        click(options.getChildAt(1))
        waitUntil("the answer") { b.petQuestion.tvPetDialog.text.toString() == "Right!" }
        assertEquals("+5", dialogText(R.id.add_attribute_num))
        click(dialogView(R.id.tv_sure))
        waitUntil("back to class") { b.petClassroom.root.isShown && !b.petClassroom.petQuestionIcon.isShown }

        // J44: the tuition, paid with a claimed reward's coins
        var claimed = false
        val mailbox = BackendMailboxViewModel()
        val mail = backend.sendMail(me.userId, 60)
        mailbox.loadMails(20, 1) { mailbox.getRewardReceive(mail) { claimed = true } }
        waitUntil("reward claimed") { claimed }
        click(b.btnFurther)
        val rows = dialogView(R.id.further_list) as RecyclerView
        waitUntil("conditions") { rows.adapter?.itemCount == 2 }
        rows.scrollToPosition(1)
        idle(100)
        click(ItemPetFurtherTuitionBinding.bind(rows.findViewHolderForAdapterPosition(1)!!.itemView).payBtn)
        click(dialogView(R.id.tv_agree))
        waitUntil("tuition paid") { backend.coinsOf(me.userId) == 10 }
        shownDialog().dismiss()

        // J45: the exam taken and prepared for; its result, come with the pet's interaction, opens the grades
        click(b.ivExamSignUp)
        dialogView(R.id.blessing_info)
        val recordId = UserManager.petStudyHome().petStudy!!.examDetail!!.examRecordId
        val result = ExamResult(id = recordId, examName = "Exam", result = 1)
        UserManager.setPetInteraction(PetInteraction(id = 3, interactionKey = "exam_step1", extra = Gson().toJson(result)))
        AppStateManager.instance.refresh()
        waitUntil("the result") { b.ivExam.text.toString() == text(R.string.formation_home_exam_result) }
        click(b.ivExam)
        val grades = assertStarted(PetGradesActivity::class.java)
        assertEquals(result, grades.getParcelableExtra<ExamResult>(PetGradesActivity.EXAM_RESULT))
        assertEquals("3", grades.getStringExtra(PetGradesActivity.INTERACTION_ID))
    }
}
