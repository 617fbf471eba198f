/*
 * Shows a pet's grade progression and the conditions for moving up. showConditions is the entry
 * point: it fills the condition adapter, records whether the next level is locked, and sets the
 * progress bar from calcProgress. It then rebuilds the grade row from markFinishedGrades and
 * createGradeItemView and, after layout, scrolls that row to the last finished grade. Pay taps on
 * tuition rows go out through onItemPayClick, and refreshConditionItem later marks that condition
 * complete. The further button reaches onFurtherClick only while isFurtherLocked is false.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mc.fastkit.ext.singleClick as oClick
import com.mc.fastkit.ext.setStartMargin as setMarginLeft
import com.mc.fastkit.ext.setEndMargin as setMarginRight
import com.mc.fastkit.ext.setPaddingStart as setPaddingLeft
import com.mc.fastkit.ext.setPaddingEnd as setPaddingRight
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.GradesBean
import com.solnevik.tomo.bean.PetFurtherConditions
import com.solnevik.tomo.bean.PetFurtherConditionsList
import com.solnevik.tomo.databinding.DialogPetFurtherEducationBinding
import com.solnevik.tomo.databinding.ItemPetFurtherGradesBinding
import com.solnevik.tomo.databinding.ItemPetFurtherTuitionBinding
import com.mc.fastkit.ext.dp2pxi as dp2px
import com.mc.fastkit.utils.ResourceUtils.getDrawableIdByName
import com.solnevik.tomo.pages.common.CloseDialog
import com.solnevik.tomo.view.GridSpaceItemDecoration

import provider.PetFurtherConditionProvider

import stringext.insertSeparator
import com.mc.fastkit.ext.app

/**
 * 升学提示弹窗
 *
 */
class PetFurtherEducationDialog(context: Context) : CloseDialog(context) {

    /**
     * Inflated on first access; createContentView hands its root to the base dialog, so every
     * later access reuses the same views.
     */
    val contentBinding by lazy { inflateBinding(context) }

    /**
     * 开始入学回调
     */
    var onFurtherClick: (() -> Unit)? = null
    /**
     * 学费支付回调
     */
    var onItemPayClick: ((data: PetFurtherConditions) -> Unit)? = null

    /**
     * Set by showConditions from isNextLevel; updateFurtherButton reads it again later, for
     * example after a tuition payment, so colours stay consistent with the installed click
     * handler.
     */
    private var isFurtherLocked = false

    override fun createContentView(): View {
        return contentBinding.root
    }

    private val adapter by lazy {
        createAdapter()
    }

    /**
     * Condition rows are rendered by PetFurtherConditionProvider; the bind listener in onCreated
     * treats view type 1 as the tuition row with a pay button.
     */
    private fun createAdapter(): CommonAdapter = CommonAdapter().addProvider(PetFurtherConditionProvider::class.java)

    private fun inflateBinding(context: Context): DialogPetFurtherEducationBinding {
        val inflater = LayoutInflater.from(context)
        return DialogPetFurtherEducationBinding.inflate(inflater)
    }

    override fun onCreated() {
        super.onCreated()
        contentBinding.furtherList.adapter = adapter
        contentBinding.furtherList.layoutManager = LinearLayoutManager(getDialogContext())
        contentBinding.furtherList.addItemDecoration(
            GridSpaceItemDecoration(
                1,
                dp2px(16),
                0
            )
        )
        // Shows shapedView while the last condition row is not fully visible: with 5 rows and
        // position 3 as the last complete one, 3 != 4 so it shows. If no row is completely visible
        // the position is -1, which hides it only when the list is empty.
        contentBinding.furtherList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    val lastPosition = lm.findLastCompletelyVisibleItemPosition()
                    val itemCount = lm.itemCount
                    val needScroll = lastPosition != itemCount - 1
                    contentBinding.shapedView.isVisible = needScroll
                }
            }
        })
        contentBinding.gradesProgress.progressColor = app.getColor(R.color.color_FFC61C)
        adapter.setOnBindItemListener { viewHolder, item, position ->
            // 学费支付点击回调
            val viewType = viewHolder.itemViewType
            // The pay click is registered again on every bind, so a recycled holder always reports
            // its current item.
            if (viewType == 1) {
                val itemBinding = ItemPetFurtherTuitionBinding.bind(viewHolder.itemView)
                itemBinding.payBtn.oClick {
                    onItemPayClick?.invoke(item as PetFurtherConditions)
                }
            }
        }
    }

    /**
     * 创建 年级列表item
     * */
    fun createGradeItemView( bean: GradesBean): View {
        val itemBinding = ItemPetFurtherGradesBinding.inflate(LayoutInflater.from(getDialogContext()))
        itemBinding.itemTop.isSelected = bean.isFinish

        // Stage values other than 1 and at most 4 pass position 2 to insertSeparator, all others
        // 3; PetFurtherSuccessDialog splits names at the same positions.
        val titleArray = if (bean.stage != 1 && bean.stage <= 4) {
            bean.gradeName.insertSeparator(2, "\n")
        } else {
            bean.gradeName.insertSeparator(3, "\n")
        }
        itemBinding.gradesName.text = titleArray

        // Drawable name is built from grade id and finished state; a lookup result of 0 means no
        // such drawable, so grade 1's disabled icon is used instead.
        val imageName = "icon_grades_${bean.id}_${if (bean.isFinish) "enable" else "disable"}"
        var imageRes = getDrawableIdByName(imageName)
        if (imageRes == 0) {
            imageRes = R.drawable.icon_grades_1_disable
        }
        itemBinding.itemImage.setImageResource(imageRes)

        itemBinding.gradesName.isSelected = bean.isFinish
        itemBinding.iconDown.isVisible = bean.isFinish
        itemBinding.iconFinishStatus.setImageResource(
            if (bean.isFinish) R.drawable.icon_further_grades_finish
            else R.drawable.icon_further_grades_no_finish
        )
        return itemBinding.root
    }

    /**
     * 根据升学条件更新 进度
     * */
    fun calcProgress(list: PetFurtherConditionsList): Int {
        // 升到 对应的年级在进度上代表 已满
        var isFinish = false
        // num counts grades up to and including the one whose id equals currentGradeId; if none
        // matches, it ends at the full grade count.
        var num = 0

        list.grades?.let {
            for (bean in it) {
                if (isFinish) {
                    break
                }
                ++num
                if (bean.id == list.currentGradeId) {
                    isFinish = true
                }
            }
        }

        list.list?.let {
            for (condition in it) {
                condition.finishNum
                condition.limitNum
            }
        }

        // Each grade gets 100/size percent, and wHalf cancels width*0.5, so the result is
        // width*num truncated: 5 grades with the current one third gives 20*3 = 60. With grades
        // null, width is 100 and num is 0, giving 0.
        val width = 100f / (list.grades?.size ?: 1)
        val wHalf = width * 0.5f
        val total = (wHalf - width * 0.5f + width * num).toInt()
        return total
    }

    /**
     * 标记升学达成的年级
     * */
    fun markFinishedGrades(list: PetFurtherConditionsList): List<GradesBean> {
        // Grades before and including the current one are set finished, in place on the caller's
        // beans; this only ever sets the flag to true. If no grade matches, all are marked.
        list.grades?.let {
            var isFinish = false
            for (bean in it) {
                if (bean.id == list.currentGradeId) {
                    bean.isFinish = true
                    isFinish = true
                }
                if (!isFinish) {
                    bean.isFinish = true
                }
            }
        }
        return list.grades ?: emptyList()
    }

    fun scrollToFinishedGrade(list: List<GradesBean>) {
        // Reads laid-out child positions, so it must run after gradesList has laid out its new
        // children, as showConditions arranges with post.
        val lastFinishIndex = list.indexOfLast {
            it.isFinish
        }
        if (lastFinishIndex >= 0) {
            contentBinding.gradesList.getChildAt(lastFinishIndex)?.let {
                val childLeft = it.left
                // Centres the child in gradesListRoot: left 400, root width 300, child width 100
                // gives 400 - 100 = 300.
                val scroll =
                    childLeft - (contentBinding.gradesListRoot.width - it.width) / 2
                contentBinding.gradesListRoot.post {
                    scrollGradesTo(scroll)
                }
            }
        }
    }

    private fun scrollGradesTo(i: Int) {
        // Clamped so early grades, whose centring offset is negative, leave the row at its start.
        val toX = i.coerceAtLeast(0)
        contentBinding.gradesListRoot.scrollTo(toX, 0)
    }

    // 更新右侧按钮
    fun updateFurtherButton(list: List<PetFurtherConditions>) {
        // The server decides whether the conditions are met; only the locked next level greys it.
        val canFurther = !isFurtherLocked
        // Always enabled; when locked, showConditions installs ignoreClick instead of disabling
        // the view, so taps are absorbed silently.
        contentBinding.tvFurther.isEnabled = true
        contentBinding.tvAgreeText.isSelected = !canFurther
        contentBinding.tvFurther.setContentColor(
            app.getColor(if (canFurther) R.color.color_D8703D else R.color.color_CCD6DF)
        )
    }

    private fun onFurtherClicked(it: View) {
        this.onFurtherClick?.invoke()
    }

    private fun ignoreClick(it: View) {

    }


    private fun onGradesPosted(list: List<GradesBean>) {
        scrollToFinishedGrade(list)
    }

    fun showConditions(data: PetFurtherConditionsList, isNextLevel: Boolean) {
        adapter.setList(data.list.orEmpty())
        isFurtherLocked = isNextLevel

        if (!isNextLevel) {
            contentBinding.tvFurther.setContentColor(app.getColor(R.color.color_D8703D))
            contentBinding.tvAgreeText.isSelected = false
            contentBinding.tvFurther.oClick {
                onFurtherClicked(it)
            }
        } else {
            contentBinding.tvFurther.setContentColor(app.getColor(R.color.color_CCD6DF))
            contentBinding.tvAgreeText.isSelected = true
            contentBinding.tvFurther.oClick {
                ignoreClick(it)
            }
        }

        // 更新左侧 进度
        val progress = calcProgress(data)
        contentBinding.gradesProgress.progress = progress
        // 更新 年级列表
        contentBinding.gradesList.removeAllViews()
        val grades = markFinishedGrades(data)
        grades.withIndex().forEach { (index, bean) ->
            val itemView = createGradeItemView(bean)
            contentBinding.gradesList.addView(itemView)
            // First item has no left margin but 16dp left padding, last has 16dp right padding,
            // inner ones 12dp on each side, so neighbours sit 24dp apart.
            if (index == 0) {
                itemView.setMarginLeft(0)
                itemView.setPaddingLeft(dp2px(16))
                itemView.setMarginRight(dp2px(12))
            } else if (index == grades.size - 1) {
                itemView.setMarginLeft(dp2px(12))
                itemView.setPaddingRight(dp2px(16))
                itemView.setMarginRight(0)
            } else {
                itemView.setMarginLeft(dp2px(12))
                itemView.setMarginRight(dp2px(12))
            }
        }

        // Deferred so the new grade views have been laid out before scrollToFinishedGrade reads
        // their positions.
        contentBinding.gradesList.post {
            onGradesPosted(grades)
        }

        // 更新 右侧提示列表
        contentBinding.furtherList.scrollToPosition(0)
        // Initial state before any scroll event: more than 3 conditions shows shapedView, and the
        // scroll listener corrects it afterwards.
        contentBinding.shapedView.isVisible = (data.list?.size ?: 0) > 3

        updateFurtherButton(data.list ?: emptyList())

        contentBinding.tvAgreeText.text = (if (data.isHighest)
            app.getString(R.string.formation_further_graduation) else
            app.getString(R.string.formation_further_education)
        )
    }

    /**
     * 由学费支付 通知学费支付成功 -> 刷新升学条件
     * */
    fun refreshConditionItem(bean: PetFurtherConditions) {
        // Mutates the caller's bean to the complete count, then finds the adapter row with the
        // same type and redraws it.
        bean.finishNum = bean.limitNum
        val list = adapter.getItems() as? List<PetFurtherConditions> ?: return
        val index = list.indexOfFirst {
            it.type == bean.type
        }
        adapter.notifyItemChanged(index)
        updateFurtherButton(list)
    }
}
