/*
 * Tests the school's dialogs and screens one at a time. Each is opened from a bare
 * FragmentActivity the way its caller would, so no hub is needed. loadHome refreshes
 * AppStateManager until UserManager holds the study home. FormationHomeModel then drives the
 * study, grade-up and exam calls, and the tests check their callbacks, cached state and recorded
 * requests. Typed text is awaited with typed, because the printer views reveal their lines over
 * time. Coins are granted through mail rewards before the paid steps.
 */
package com.solnevik.tomo.town

import androidx.fragment.app.FragmentActivity
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.formation.dialog.ClassChooseDialog
import com.solnevik.tomo.pages.formation.dialog.CoinConsumptionDialog
import com.solnevik.tomo.pages.formation.dialog.PetFurtherEducationDialog
import com.solnevik.tomo.pages.formation.dialog.PetFurtherSuccessDialog
import com.solnevik.tomo.model.surePaymentApiCall
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import com.solnevik.tomo.pages.formation.dialog.AttributeItem
import com.solnevik.tomo.pages.formation.dialog.StudyAttributeDialog
import com.solnevik.tomo.databinding.ItemDialogStudyAttributeBinding
import com.solnevik.tomo.databinding.ItemDialogStudyAttributeTipsBinding
import com.solnevik.tomo.databinding.ItemPetFurtherTuitionBinding
import org.robolectric.Robolectric
import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.bean.PetStudyClassBean
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.mail.viewmodel.BackendMailboxViewModel
import com.solnevik.tomo.bean.pet.ExamResult
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.pages.formation.EnrollmentActivity
import com.solnevik.tomo.pages.formation.PetGradesActivity
import com.solnevik.tomo.view.MomoTimeView
import com.solnevik.tomo.view.scene.SceneCheckoutView
import com.solnevik.tomo.model.FormationHomeModel
import com.solnevik.tomo.model.PetHomeState
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school (J42-J45): its dialogs and screens started as their callers start them, on a plain host. */
@RunWith(RobolectricTestRunner::class)
class SchoolJobsTest : JobTest() {

    /** A plain screen to start the school's screens and show its dialogs from, as their hub would. */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Waits for [view] to have typed [text] in full. */
    private fun typed(view: android.widget.TextView, text: String) = waitUntil("typed: $text") { view.text.toString() == text }

    /** A study home loaded from the server, as the school's hub loads it. */
    private fun loadHome() {
        // The refresh requests the study home. The test waits for both the request and its cached
        // result.
        AppStateManager.instance.refresh()
        // Both must hold: the request was sent, and UserManager has stored petStudy.
        waitUntil("study home") { backend.received.any { it.path == "/api/study/home" } && UserManager.petStudyHome().petStudy != null }
    }

    /**
     * J42: the enrollment story types its lines stage by stage (tips, the envelope with the pet's
     * name, telling the partner, enrolling), ends with the admission card and the MoMo time card,
     * whose confirm closes the screen.
     */
    @Test
    fun j42_enrollmentStoryEndsWithTheAdmissionCards() {
        pairedUsers()
        // The egg is chosen and hatched, and the pet is renamed, so its name shows in the story.
        runBlocking { DataStore.apiService.chooseEgg(1); DataStore.apiService.eggBreak("pet.png").data!!.petInfo!!.let { DataStore.apiService.updatePetInfo(it.id, "Momo", "", "") } }
        loadHome()
        // start3 starts the screen from the host. The started intent is then launched to get the
        // activity itself.
        EnrollmentActivity.start3(host(), UserManager.petStudyHome().petDetail!!, "Grade 1")
        val a = start(EnrollmentActivity::class.java, assertStarted(EnrollmentActivity::class.java))
        val box = a.binding.dialogView
        typed(a.binding.petPrinterText, app.getString(R.string.formation_enrollment_pet_dialog1, "Me"))
        typed(box.printerText, text(R.string.formation_enrollment_tips1))
        click(box.tvSure)
        // The envelope's Lottie drawable is set visible before the story's next line is awaited.
        a.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.envelope).drawable.setVisible(true, false)
        typed(box.printerText, app.getString(R.string.formation_enrollment_tips2, "MoMo"))
        // The envelope shows the renamed pet's name.
        assertEquals("Momo", a.findViewById<android.widget.TextView>(R.id.tv_pet_name).text.toString())
        click(box.tvSure)
        typed(box.printerText, text(R.string.formation_enrollment_tips3))
        click(box.tvSure)
        typed(box.printerText, app.getString(R.string.formation_enrollment_tips4, "Momo"))
        click(box.tvSure)

        // After the last stage, the admission card is the first child of the checkout frame.
        val card = a.binding.flCheckOut.getChildAt(0) as SceneCheckoutView
        assertEquals(text(R.string.scene_checkout_admission_title), card.binding.tvTitle.text.toString())
        waitUntil("card button") { card.binding.btnAction.isShown }
        // The click goes to the button's inner clickView.
        click(card.binding.btnAction.clickView)
        val momo = shownDialog().findViewById<MomoTimeView>(R.id.momoView)
        assertEquals(text(R.string.formation_momo_time_title), momo.binding.timeTitle.text.toString())
        click(momo.binding.btn.clickView)
        // Confirming the MoMo time card closes the screen.
        assertTrue(a.isFinishing)
    }

    /** J43: a class is chosen from the grade's classes and started, its question answered wrong then right; the right answer adds to the study's effect. */
    @Test
    fun j43_studyAClassAndAnswerItsQuestion() {
        pairedUsers()
        loadHome()
        val model = FormationHomeModel()
        var started = false
        val choice = ClassChooseDialog(host())
        // Selecting a class starts the study through the model. The callback marks that the
        // question has arrived.
        choice.onClassSelected = { model.startStudy(it) { started = true } }
        choice.show()
        // The dialog is shown before its courses arrive, as the hub shows it.
        model.getStudyClassInfo("1") { choice.showCourses(it) }
        waitUntil("classes listed") { choice.binding.classList.adapter!!.itemCount == 3 }
        click(choice.binding.tvAgreeText)
        waitUntil("question") { started }
        val question = model.petStudyQuestion!!
        // The question was requested for the class with id 1.
        assertEquals("1", backend.received.last { it.path == "/api/study/question" }.query["classId"])

        val answers = mutableListOf<PetStudyAnswerQuestion?>()
        val id = question.studyQuestion!!.id.toString()
        // Option 1 is wrong. A wrong answer clears the model's pending question.
        model.checkAnswer(id, question.studyRecordId.toString(), "1") { _, r -> answers += r }
        waitUntil("wrong answer") { answers.size == 1 }
        assertFalse(answers[0]!!.isRight)
        assertNull(model.petStudyQuestion)
        // Option 2 is right, and the same question id is answered again.
        model.checkAnswer(id, question.studyRecordId.toString(), "2") { _, r -> answers += r }
        waitUntil("right answer") { answers.size == 2 }
        assertTrue(answers[1]!!.isRight)
        assertEquals(listOf("1", "2"), backend.received.filter { it.path == "/api/study/answer" }.map { it.query["optionNum"] })
        // The right answer adds 5 to the study's effect in the stored study home.
        assertEquals(5, UserManager.petStudyHome().petStudy!!.studyDetail!!.effectNum)
    }

    /** J43: the attributes' help lists each attribute (title and text) and its tips line, from its own list; its back button closes it. */
    @Test
    fun j43_attributeHelpListsEachAttribute() {
        val dialog = StudyAttributeDialog(host())
        dialog.show()
        val rows = dialog.binding.rvAttributes
        // This mixes AttributeItem entries with plain string resource ids, and the ids are the
        // tips rows.
        val items = dialog.getAttributeItems()
        waitUntil("rows listed") { rows.adapter?.itemCount == items.size }
        items.forEachIndexed { i, item ->
            rows.scrollToPosition(i)
            idle(50)
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            if (item is AttributeItem) {
                val b = ItemDialogStudyAttributeBinding.bind(row)
                assertEquals(listOf(text(item.titleRes), text(item.contentRes)), listOf(b.tvTitle.text.toString(), b.tvContent.text.toString()))
            } else assertEquals(text(item as Int), ItemDialogStudyAttributeTipsBinding.bind(row).tips.text.toString())
        }
        click(dialog.binding.ivBack)
        waitUntil("closed") { shownDialogOrNull() == null }
    }

    /**
     * J44: the grade-up conditions list the unpaid tuition; its pay button asks for the coins,
     * refused while they fall short (nothing is asked of the server); with the coins of a claimed
     * mail reward it is paid, the server takes it from them and the row shows it done.
     */
    @Test
    fun j44_tuitionNeedsEnoughCoins() {
        val (me, _) = pairedUsers()
        val host = host()
        val model = FormationHomeModel()
        var paid = false
        // The dialog exists only once the pay button is clicked, so its declaration is deferred.
        lateinit var dialog: CoinConsumptionDialog
        val further = PetFurtherEducationDialog(host)
        // Paying the row asks for 50 coins. When the payment succeeds, the row is refreshed.
        further.onItemPayClick = { row ->
            dialog = CoinConsumptionDialog(host, 50, model) { paid = true; further.refreshConditionItem(row) }
            dialog.show()
        }
        further.show()
        model.getPetGradeUp("1") { further.showConditions(it, false) }
        val rows = further.contentBinding.furtherList
        waitUntil("conditions listed") { rows.adapter!!.itemCount == 2 }
        fun tuitionRow(): ItemPetFurtherTuitionBinding {
            rows.scrollToPosition(1)
            idle(100)
            return ItemPetFurtherTuitionBinding.bind(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        }
        click(tuitionRow().payBtn)
        // The title template is filled with the cost, 50.
        assertEquals(text(R.string.formation_coin_consumption_title).format(50), dialog.contentBinding.tvTitle.text.toString())
        click(dialog.contentBinding.tvAgree)
        idle(500)
        // Too few coins gives the insufficient-tuition toast. paid stays false, and no payTuition
        // request is made.
        assertEquals(text(R.string.formation_coin_insufficient_tuition), latestToast())
        assertFalse(paid)
        assertFalse(backend.received.any { it.path == "/api/study/payTuition" })

        var claimed = false
        val mailbox = BackendMailboxViewModel()
        val mail = backend.sendMail(me.userId, 60)
        mailbox.loadMails(20, 1) { mailbox.getRewardReceive(mail) { claimed = true } }
        waitUntil("reward claimed") { claimed }
        // With 60 coins after the claim, the same confirm now goes through.
        click(dialog.contentBinding.tvAgree)
        waitUntil("tuition paid") { paid }
        // 60 - 50 = 10, both on the server and in CoinManager's balance.
        assertEquals(10, backend.coinsOf(me.userId))
        assertEquals(10, CoinManager.instance.coinBalance.value)
        idle(500)
        // Once paid, the row no longer shows its pay button.
        assertFalse(tuitionRow().payBtn.isShown)
    }

    /**
     * J44: further education is refused while the grade-up's conditions fall short; once the
     * grade's classes are studied and its tuition paid, the pet moves to the next grade, which
     * the success card names.
     */
    @Test
    fun j44_furtherEducationMovesToTheNextGrade() {
        val (me, _) = pairedUsers()
        loadHome()
        val host = host()
        val model = FormationHomeModel()
        val further = PetFurtherEducationDialog(host)
        // Further education only opens the success card when the model's call succeeds.
        further.onFurtherClick = { model.petFurther { PetFurtherSuccessDialog(host).show() } }
        further.show()
        model.getPetGradeUp("1") { further.showConditions(it, false) }
        waitUntil("conditions listed") { further.contentBinding.furtherList.adapter!!.itemCount == 2 }
        click(further.contentBinding.tvFurther)
        // Before any class or payment, the conditions fall short and the refusal toast shows.
        waitUntil("refused") { latestToast() == text(R.string.formation_futter_not_satisfied) }

        runBlocking {
            // Three classes of grade 1 are studied and ended, 60 coins are granted and the tuition
            // is paid, all through the API.
            repeat(3) { DataStore.apiService.getStudyQuestion("1"); DataStore.apiService.studyEnd("1") }
            DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 60))
            surePaymentApiCall()
        }
        click(further.contentBinding.tvFurther)
        // The stored study home moves to grade 2.
        waitUntil("moved up") { UserManager.petStudyHome().petStudy!!.gradeId == 2 }
        val card = shownDialog()
        waitUntil("the card") { card.findViewById<android.widget.TextView>(R.id.class_name).text.isNotEmpty() }
        // The card's two text views, joined, name the new grade.
        assertEquals("2nd grade", listOf(R.id.grades_name, R.id.class_name).joinToString("") { card.findViewById<android.widget.TextView>(it).text })
    }

    /**
     * J45: the exam is confirmed (its record kept in the study home) and a blessing for it reaches
     * the server; the grades screen then sends the pair's comment and shows the exam's end card.
     */
    @Test
    fun j45_examIsConfirmedAndBlessed() {
        pairedUsers()
        runBlocking { DataStore.apiService.chooseEgg(1); DataStore.apiService.eggBreak("pet.png") }
        // The pet is refreshed until its id is set, because the grades text uses the cached pet's
        // name.
        PetManager.instance.refresh()
        waitUntil("the pet") { CacheUtils.petInfo.id > 0 }
        loadHome()
        val model = FormationHomeModel()
        var confirmed = false
        // Confirming the exam stores its record id in the study home.
        model.confirmExam { confirmed = true }
        waitUntil("exam confirmed") { confirmed }
        val recordId = UserManager.petStudyHome().petStudy!!.examDetail!!.examRecordId
        assertTrue(recordId > 0)

        var blessed: Boolean? = null
        // The second blessing in the list is sent, and its id is 2.
        model.getBlessing { list -> model.addExamBless(list.list[1], "Good luck") { blessed = it } }
        waitUntil("blessed") { blessed == true }
        val bless = backend.received.last { it.path == "/api/exam/bless" }.query
        // The bless request carries the blessing's id, its text and the exam record.
        assertEquals(listOf("2", "Good luck", "$recordId"), listOf(bless["id"], bless["blessing"], bless["examRecordId"]))
        // The sent blessing is kept as selfBless on the stored exam.
        assertEquals("Good luck", UserManager.petStudyHome().petStudy!!.examDetail!!.selfBless!!.blessing)

        // the result: the grades screen tells it, takes the pair's comment (kept only with a confirmed exam) and ends with the exam's card
        assertEquals(0, comment(recordId + 1).binding.flCheckOut.childCount)
        // The comment for a different exam id showed no end card. This one, for the confirmed
        // exam, does.
        val a = comment(recordId)
        waitUntil("end card") { a.binding.flCheckOut.childCount > 0 }
        assertEquals(text(R.string.scene_checkout_exam_title), (a.binding.flCheckOut.getChildAt(0) as SceneCheckoutView).binding.tvTitle.text.toString())
    }

    /** The grades screen for the exam [examId], brought to its comment, which it sends. */
    private fun comment(examId: Int): PetGradesActivity {
        // start4 is given a result of 1 and the number 3. The started intent is then launched to
        // get the activity itself.
        PetGradesActivity.start4(host(), ExamResult(id = examId, examName = "Exam", result = 1), 3)
        val a = start(PetGradesActivity::class.java, assertStarted(PetGradesActivity::class.java))
        typed(a.binding.petPrinterText, app.getString(R.string.formation_grades_pet_tips, "Me"))
        val box = a.binding.dialogView
        typed(box.printerText, app.getString(R.string.formation_grades_tips, CacheUtils.petInfo.petName))
        // Three confirms move the dialog through its lines to the comment prompt.
        click(box.tvSure)
        click(box.tvSure)
        click(box.tvSure)
        typed(box.printerText, app.getString(R.string.formation_grades_qualified_tips3, CacheUtils.petInfo.petName))
        click(box.inputSureBtn)
        box.inputBlessing.setText("Well done")
        // The comment is sent with the typed text, which is then checked on the request.
        click(box.tvSure)
        waitUntil("comment sent") { backend.received.any { it.path == "/api/exam/comment" && it.query["examId"] == "$examId" } }
        assertEquals("Well done", backend.received.last { it.path == "/api/exam/comment" }.query["content"])
        // Settling lets any end card be added before the caller checks the frame.
        settle()
        return a
    }

    /**
     * The rules the school rests on: a class needs the energy it costs (no request without it);
     * the home's state ranks the exam over answering over studying, and stays "not enrolled"
     * while the pet is still in its enrollment step.
     */
    @Test
    fun studyRules() {
        pairedUsers()
        loadHome()
        val model = FormationHomeModel()
        // The home state is the first value of the last pair the flow replayed.
        fun state() = model.homeState.replayCache.last().first
        waitUntil("home state") { model.homeState.replayCache.isNotEmpty() }
        assertEquals(PetHomeState.STATE_NORMAL, state())

        // Starting this class is refused with the no-energy toast, and no question request is
        // made.
        model.startStudy(PetStudyClassBean("Class 2", "", 2, 20, 600, 1, effectNum = 5, effectRange = 2))
        idle(100)
        assertEquals(text(R.string.formation_start_no_energy), latestToast())
        assertFalse(backend.received.any { it.path == "/api/study/question" })

        model.startStudy(PetStudyClassBean("Class 1", "", 1, 2, 600, 3, effectNum = 5, effectRange = 2))
        // Class 1 starts and the state becomes studying with a question. Marking it answered moves
        // the state to answering.
        waitUntil("studying with a question") { state() == PetHomeState.STATE_STUDY_HAS_QUESTION }
        model.isAnswerQuestion(true)
        waitUntil("answering") { state() == PetHomeState.STATE_STUDY_ANSWER_QUESTION }
        val home = UserManager.petStudyHome()
        // An exam countdown saved into the home ranks the exam above answering.
        home.petStudy!!.examDetail!!.examCountDown = 60
        AppStateManager.instance.saveHome(home)
        waitUntil("exam first") { state() == PetHomeState.STATE_EXAM }

        // An enrollment interaction step makes the state not enrolled, whatever the study shows.
        UserManager.setPetInteraction(PetInteraction(interactionKey = "enroll_step1"))
        AppStateManager.instance.saveHome(home)
        waitUntil("not enrolled") { state() == PetHomeState.STATE_NOT_ENROLLED }
    }
}
