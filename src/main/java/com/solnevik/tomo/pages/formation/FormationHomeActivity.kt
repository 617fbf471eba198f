/*
 * Drives the school hub from FormationHomeModel. onCreated sets up the title bar, the loading
 * indicators and the click handlers. It then collects the model's homeState pairs and passes each
 * pair that has a bean to PetStateCollector. The public show and update methods draw each state,
 * and onPetHomeStateChanged records it. homeState and homeBean keep the last pair so the study and
 * further-education buttons act on it. onResume asks AppStateManager for a fresh study home.
 * Questions are answered in a single PetLittleClassroomDialog at a time, and answer results go to
 * QuestionCollector.
 */
package com.solnevik.tomo.pages.formation

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.utils.ResourceUtils.getDrawableIdByName
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.OrnamentItem
import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.bean.PetStudyInfo
import com.solnevik.tomo.bean.pet.ExamResult
import com.solnevik.tomo.bean.pet.InteractionType
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityFormationHomeBinding
import com.solnevik.tomo.databinding.LayoutFormationStudyNumBinding
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.model.AcademicResearchModel
import com.solnevik.tomo.model.FormationHomeModel
import com.solnevik.tomo.model.PetHomeState
import com.solnevik.tomo.pages.formation.dialog.ClassChooseDialog
import com.solnevik.tomo.pages.formation.dialog.CoinConsumptionDialog
import com.solnevik.tomo.pages.formation.dialog.OrnamentListDialog
import com.solnevik.tomo.pages.formation.dialog.PetFurtherEducationDialog
import com.solnevik.tomo.pages.formation.dialog.PetFurtherSuccessDialog
import com.solnevik.tomo.pages.formation.dialog.PetLittleClassroomDialog
import com.solnevik.tomo.pages.formation.dialog.PreparationExamDialog
import com.solnevik.tomo.pages.formation.dialog.StudyAttributeDialog
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.launch

/**
 * The school's hub, opened from the town map: the pet's school, grade and attributes, and one
 * state at a time (enrolment, studying and its question, awaiting the study's result, exam,
 * further education), drawn by [PetStateCollector] from the home model's state.
 */
class FormationHomeActivity : BaseFrameActivity<ActivityFormationHomeBinding>() {

    /**
     * Created on first access by ViewModelLazy, from the store, factory and extras that the three
     * providers give for this activity.
     */
    private val model: FormationHomeModel by ViewModelLazy(
        FormationHomeModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * The research model serves only the loading indicator and the opening of the academic
     * research screen.
     */
    private val researchModel: AcademicResearchModel by ViewModelLazy(
        AcademicResearchModel::class, ViewModelStoreFallback(this), ViewModelFactoryFallback(this),
        CreationExtrasFallback(null, this)
    )

    /** Shows the pet of the state: the answering pet, the advancing pet or the classroom's. */
    val petHelper = PetHelper()

    /**
     * Gates the sign-up button. It is false on each creation and changes only through setAgreed.
     */
    private var agreed = false
    /**
     * Holds the last state drawn. With the initial NOT_ENROLLED state, a tap on the study button
     * does nothing.
     */
    private var homeState = PetHomeState.STATE_NOT_ENROLLED
    private var homeBean = PetStudyHomeBean()
    /**
     * Non-null while a question dialog is open, so showStudyQuestion never stacks a second one;
     * the dismiss listener clears it.
     */
    private var questionDialog: PetLittleClassroomDialog? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        // The title starts empty; updatePetInfo sets it to the school's name.
        binding.formationTop.setupTitleBar(
            "",
            rightIcon = R.mipmap.iv_title_handle_book,
            showRightIcon = true,
            onRightClick = ::openHandbook,
            onBack = { finish() }
        )
        binding.petQuestion.petIcon.loadFromDrawable(PetManager.instance.getSkeletonDrawable(), "daiji")
        // Both models' loading flags drive the loading indicator, each through its own delegate.
        model.loading.observe(this, FunctionObserver(LoadingVisibilityDelegate(this)))
        researchModel.loading.observe(this, FunctionObserver(LoadingVisibilityFunction(this)))
        // An empty text hides the pet's speech bubble.
        model.petDisplayText.observe(this) {
            binding.petClassroom.tvPetDialog.text = it
            binding.petClassroom.petDialog.isVisible = it.isNotEmpty()
        }
        // One collector serves the whole collection. A pair whose bean is null is dropped, so
        // nothing is redrawn for it.
        lifecycleScope.launch {
            val states = PetStateCollector(this@FormationHomeActivity)
            model.homeState.collect { (state, bean) -> bean?.let { states.emit(state to it) } }
        }
        // Answer results go to QuestionCollector, which is passed as the flow's collector.
        lifecycleScope.launch { model.answerQuestionResult.collect(QuestionCollector(this@FormationHomeActivity)) }
        // Choosing an ornament puts it on the classroom widget by id. OrnamentLoader fills this
        // same dialog, and a tap on the widget opens it.
        val ornamentListDialog = OrnamentListDialog(this) { binding.petClassroom.widgetView.setOrnamentById(it.id) }
        lifecycleScope.launch { OrnamentLoader(this@FormationHomeActivity, ornamentListDialog).load() }

        binding.tvAgreeText.onClick { setAgreed(!agreed) }
        binding.schoolBtn.onClick {
            // Prefers the pet from the home bean and falls back to the cached pet when the bean
            // has none.
            if (agreed) EnrollmentActivity.start3(this, homeBean.petDetail ?: CacheUtils.petInfo, homeBean.petStudy?.gradeName)
            else toast(R.string.formation_home_agree_first)
        }
        binding.studyBtn.onClick { onStudyClick() }
        binding.icAttribute.onClick { StudyAttributeDialog(this).show() }
        binding.btnFurther.onClick { showFurtherEducation() }
        // The preparation dialog opens only from the callback of the model's exam confirmation.
        binding.ivExamSignUp.onClick { model.confirmExam { PreparationExamDialog(this, model).show() } }
        binding.ivExamPrepare.onClick { PreparationExamDialog(this, model).show() }
        binding.ivExam.onClick {
            // A tap does nothing unless an exam result can be parsed from the interaction's extra.
            val interaction = UserManager.interaction()
            examResult()?.let { PetGradesActivity.start4(this, it, interaction.id) }
        }
        // Loads the research home data without requesting the interaction and opens the research
        // screen with the result.
        binding.btnAcademic.onClick { researchModel.getResearchHomeData(isNeedRequestInteraction = false) { AcademicResearchActivity.start2(this, it) } }
        binding.btnEduSystem.onClick { openHandbook() }
        binding.petClassroom.widgetView.onClick { ornamentListDialog.show() }
        binding.petClassroom.petQuestionIcon.onClick { model.isAnswerQuestion(true) }
        // A tap on the advancing pet tells the model that the advance has ended.
        binding.petFutter.root.onClick { model.furtherEnd() }
    }

    private fun openHandbook() = startActivity(Intent(this, GrowthHandbookActivity::class.java))

    /** The study home is loaded again whenever the hub shows (back from a class, the grades or enrolment). */
    override fun onResume() {
        super.onResume()
        // Runs on every return, so enrolment, class and exam changes made on other screens show
        // here.
        AppStateManager.instance.refresh()
    }

    /** The result of the exam the pet sat, while the home's interaction carries one. */
    private fun examResult(): ExamResult? = UserManager.interaction()
        .takeIf { it.interactionKey == InteractionType.Exam.Step1.code }?.extra
        ?.let { runCatching { Gson().fromJson(it, ExamResult::class.java) }.getOrNull() }

    /**
     * Acts on the state last drawn. NORMAL loads the classes of the pet's grade and starts the one
     * chosen. AWAITING_INSPECTION collects the study's result. Every other state ignores the tap,
     * as does a missing petStudy.
     */
    private fun onStudyClick() {
        val petStudy = homeBean.petStudy ?: return
        when (homeState) {
            PetHomeState.STATE_NORMAL -> {
                val dialog = ClassChooseDialog(this)
                // The dialog closes only from startStudy's callback.
                dialog.onClassSelected = { model.startStudy(it) { dialog.dismiss() } }
                // The dialog shows only after the classes have loaded, and it is filled right
                // away.
                model.getStudyClassInfo(petStudy.gradeId.toString()) { dialog.show(); dialog.showCourses(it) }
            }
            // Nothing happens when the study has no detail.
            PetHomeState.STATE_AWAITING_INSPECTION -> petStudy.studyDetail?.let { model.studyEnd(it) }
            else -> {}
        }
    }

    /**
     * The dialog opens after the grade-up conditions load. Paying for a condition opens the coin
     * dialog, whose callback refreshes that row. Advancing closes the dialog and shows the success
     * dialog.
     */
    private fun showFurtherEducation() {
        val petStudy = homeBean.petStudy ?: return
        val dialog = PetFurtherEducationDialog(this)
        dialog.onItemPayClick = { row ->
            CoinConsumptionDialog(this, row.limitNum, model) { dialog.refreshConditionItem(row) }.show()
        }
        dialog.onFurtherClick = {
            model.petFurther { dialog.dismiss(); PetFurtherSuccessDialog(this).show() }
        }
        // model.isFurther is passed along with the conditions.
        model.getPetGradeUp(petStudy.gradeId.toString()) { dialog.show(); dialog.showConditions(it, model.isFurther) }
    }

    /** Ticks or clears the agreement to the school's rules that signing up needs. */
    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
        // The agreement text and the sign-up button share the selected look.
        binding.tvAgreeText.isSelected = agreed
        binding.schoolBtn.isSelected = agreed
    }

    /** The school, grade, teacher's comment, attributes and energy of [petStudy]; the pet's interaction of [petDetail]. */
    fun updatePetInfo(petStudy: PetStudyInfo?, petDetail: PetInfo?) {
        // The interaction is stored before the study info is checked, so it is kept even when
        // there is no study info.
        petDetail?.petInteraction?.let { UserManager.setPetInteraction(it) }
        binding.petInfoView.isVisible = petStudy != null
        binding.schoolView.isVisible = petStudy != null
        // Without study info the pet and school views stay hidden and nothing else changes.
        petStudy ?: return
        binding.formationTop.tvTitle.text = petStudy.schoolName
        binding.schoolName.text = petStudy.schoolName
        binding.schoolGrade.text = petStudy.gradeName
        // A grade without its own drawable falls back to grade 1's icon; for example, gradeId 3
        // looks up icon_grades_3_enable.
        binding.schoolIcon.setImageResource(
            getDrawableIdByName("icon_grades_${petStudy.gradeId}_enable").takeIf { it != 0 } ?: R.drawable.icon_grades_1_enable
        )
        binding.petClassroom.classroomTitle.text = petStudy.gradeName
        binding.teacherComment.text = petStudy.teacherComment
        // An empty comment hides its line.
        binding.teacherComment.isVisible = petStudy.teacherComment.isNotEmpty()
        bindAttribute(binding.sports, R.drawable.ic_formation_sports, petStudy.sportLevelTitle, petStudy.getSportNum(), petStudy.attributeMax)
        bindAttribute(binding.art, R.drawable.ic_formation_art, petStudy.artLevelTitle, petStudy.getArtNum(), petStudy.attributeMax)
        bindAttribute(binding.culture, R.drawable.ic_formation_culture, petStudy.cultureLevelTitle, petStudy.getCultureNum(), petStudy.attributeMax)
        val energy = with(binding.energyList) {
            listOf(energyItem1, energyItem2, energyItem3, energyItem4, energyItem5, energyItem6, energyItem7, energyItem8)
        }
        // Eight cells share the energy: 10 of 10 fills all, 5 of 10 the first four.
        val filled = petStudy.energyNum * energy.size / petStudy.energyMax.coerceAtLeast(1).toFloat()
        // Each cell takes its own part of filled. At 2.5, cells 0 and 1 get 100, cell 2 gets 50
        // and the rest get 0. Because energyMax is raised to at least 1, a zero max gives no
        // division by zero.
        energy.forEachIndexed { i, cell -> cell.progress = ((filled - i).coerceIn(0f, 1f) * 100).toInt() }
    }

    private fun bindAttribute(item: LayoutFormationStudyNumBinding, icon: Int, title: String, num: Int, max: Int) {
        item.icStudy.setImageResource(icon)
        item.studyLevel.text = title
        // The text reads, for example, "30/100", and the bar runs over the same range.
        item.studyNum.text = "$num/$max"
        item.progressBar.maxProgress = max
        item.progressBar.progress = num
    }

    /** Not enrolled: the sign-up with its agreement, nothing of a pupil's. */
    fun showEnrollState() {
        // Only the sign-up area shows; the study button and the exam area are hidden.
        binding.schoolBtnRoot.isVisible = true
        binding.studyBtn.isVisible = false
        binding.exam.isVisible = false
        binding.petStatus.setText(R.string.formation_enrollment)
    }

    /** A pupil not studying: the study button, the exam's sign-up or preparation. */
    fun showNormalStateFromPet(bean: PetStudyHomeBean) {
        // Each pupil state starts from showPupil and then sets its own button text and status.
        showPupil(bean)
        binding.studyBtnTxt.setText(R.string.formation_home_study)
        binding.petStatus.setText(R.string.formation_home_free)
    }

    /** The class is over and its result waits: the study button collects it. */
    fun showInspectionStateFromPet(bean: PetStudyHomeBean) {
        showPupil(bean)
        binding.studyBtnTxt.setText(R.string.formation_home_collect)
        binding.petStatus.setText(R.string.formation_home_collect)
    }

    /** The exam is under way: its countdown and its preparation. */
    fun showExamState(bean: PetStudyHomeBean) {
        showPupil(bean)
        // The exam hides the study button that showPupil has just shown.
        binding.studyBtn.isVisible = false
        binding.petStatus.setText(R.string.formation_exam)
        // This replaces the label that showPupil set with the countdown: 125 seconds left reads
        // 02:05, and no study info reads 00:00.
        binding.ivExam.text = countdown(bean.petStudy?.getExamCountDown() ?: 0)
    }

    /** A class runs: its remaining time on the study button; no question shown yet. */
    fun showStudyingStateFromPet(bean: PetStudyHomeBean) {
        showPupil(bean)
        // The question icon stays hidden until showPetQuestion shows it.
        binding.petClassroom.petQuestionIcon.isVisible = false
        binding.studyBtnTxt.text = countdown(bean.petStudy?.getStudyCountDown() ?: 0)
        binding.petStatus.setText(R.string.formation_home_studying)
    }

    /**
     * The exam area shows only when there is an exam. The sign-up shows while examRecordId is 0,
     * and the preparation once a record exists.
     */
    private fun showPupil(bean: PetStudyHomeBean) {
        binding.schoolBtnRoot.isVisible = false
        binding.studyBtn.isVisible = true
        binding.petClassroom.petQuestionIcon.isVisible = false
        val exam = bean.petStudy?.examDetail
        binding.exam.isVisible = exam != null
        binding.ivExamSignUp.isVisible = exam != null && exam.examRecordId == 0
        binding.ivExamPrepare.isVisible = exam != null && exam.examRecordId != 0
        binding.ivExam.setText(R.string.formation_exam)
    }

    /**
     * Minutes are not capped at 59, so 3700 seconds reads 61:40.
     */
    private fun countdown(seconds: Long) = "%02d:%02d".format(seconds / 60, seconds % 60)

    /** The pet has a question: its icon over the classroom, tapped to answer it. */
    fun showPetQuestion() {
        binding.petClassroom.petQuestionIcon.isVisible = true
    }

    /** The question being answered: its title by the answering pet, its options in the classroom dialog. */
    fun showStudyQuestion() {
        // Nothing shows until the model has a question that carries its body.
        val question = model.petStudyQuestion ?: return
        val bean = question.studyQuestion ?: return
        binding.petQuestion.tvPetDialog.text = bean.title
        // The title is refreshed on every call, but a second dialog never opens while one is up.
        if (questionDialog != null) return
        // Each choice is sent to checkAnswer with the question id, the study record id and the
        // option, all as strings, and done receives the result.
        questionDialog = PetLittleClassroomDialog(this, bean) { option, done ->
            model.checkAnswer(bean.id.toString(), question.studyRecordId.toString(), option.toString()) { _, result -> done(result) }
        }.setOnDismissListener {
            questionDialog = null
            // After dismissal the model is told that the pet is no longer answering.
            model.isAnswerQuestion(false)
        }.show()
    }

    /** The pet advances a grade: the advancing pet, tapped when it is done. */
    fun showFurtherState(detail: PetInfo) {
        binding.petFutter.tvPetDialog.text = getString(R.string.formation_home_further_tips, detail.petName)
        binding.petFutter.petDialog.isVisible = true
    }

    /** The state now drawn: the exam's result, once the home's interaction carries one, opens the grades. */
    fun onPetHomeStateChanged(state: PetHomeState) {
        // The bean comes from the model's latest replayed pair; the previous one is kept when
        // there is none.
        homeState = state
        homeBean = model.homeState.replayCache.lastOrNull()?.second ?: homeBean
        // When an exam result exists, the exam area shows its result label in any state.
        if (examResult() != null) {
            binding.exam.isVisible = true
            binding.ivExam.setText(R.string.formation_home_exam_result)
        }
    }

    /** The ornaments the pet can wear; the one in use is on the classroom's widget. */
    fun setOrnaments(ornaments: List<OrnamentItem>) {
        binding.petClassroom.widgetView.ornaments = ornaments
        // When no ornament is in use, the widget keeps what it was showing.
        ornaments.firstOrNull { it.isUse }?.let { binding.petClassroom.widgetView.setOrnamentById(it.id) }
    }

    /**
     * Shows exactly one of the three pet views: the advancing pet for both FLUTER states, the
     * answering pet for STATE_STUDY_ANSWER_QUESTION, and the classroom for any other state.
     */
    inner class PetHelper {
        fun updateState(state: PetHomeState) {
            val further = state == PetHomeState.STATE_STUDY_FLUTER || state == PetHomeState.STATE_NORMAL_FLUTER
            val answering = state == PetHomeState.STATE_STUDY_ANSWER_QUESTION
            binding.petFutter.root.isVisible = further
            binding.petQuestion.root.isVisible = answering
            binding.petClassroom.root.isVisible = !further && !answering
        }
    }
}
